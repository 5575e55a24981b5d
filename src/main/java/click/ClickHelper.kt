package click

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Tells a tap from a drag on a view that also scrolls or plays: a press released near where it
 * went down, before a long press, is a tap. consumeTouch says whether the view's own touch
 * handling is skipped.
 */
class ClickHelper {

    @SuppressLint("ClickableViewAccessibility")
    fun setOnClickListener(view: View, consumeTouch: Boolean, onClick: (View) -> Unit) {
        val slop = ViewConfiguration.get(view.context).scaledTouchSlop
        var downX = 0f
        var downY = 0f
        var downTime = 0L
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    downTime = event.eventTime
                }
                MotionEvent.ACTION_UP -> {
                    val near = Math.abs(event.x - downX) <= slop && Math.abs(event.y - downY) <= slop
                    if (near && event.eventTime - downTime < ViewConfiguration.getLongPressTimeout()) {
                        onClick(v)
                    }
                }
            }
            consumeTouch
        }
    }
}
