/*
 * Lets the user pull down while the scroll is at the top to enlarge zoomView, then animates it
 * back on release. The view's measured size is captured on the first usable touch as the base
 * size. Drag distance, scaled by scaleRatio, is added to the width. The height grows in
 * proportion, and a negative left margin keeps the view centred. The size change stops once it
 * would pass scaleTimes.
 */
package com.welrazo.piaoxingqiu.app.widgets

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView

class ZoomScrollView : NestedScrollView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var zoomView: View? = null //缩放的子View

    /**
     * The Y position where the current zoom drag began. It is reset on each move until zooming
     * starts.
     */
    private var startY: Float = 0f
    private var originalWidth = 0 //图片原始宽
    private var originalHeight = 0 //图片原始高
    private var isZooming = false
    var scaleRatio = .6f //scrollView滑动距离与图片的比例
    var scaleTimes = 2f //图片放大倍数
    var replyRatio = .4f // 图片回弹速率

    private fun startReplyAnimation() {
        with(zoomView) {
            // Growth is the current width minus the base width. For example, 100px of growth with
            // replyRatio 0.4 gives a 40 ms animation back down to zero.
            val distance = (this!!.measuredWidth - originalWidth).toFloat()
            val anim = ObjectAnimator.ofFloat(distance, 0f)
                .setDuration((distance * replyRatio).toLong())
            anim.addUpdateListener {
                updateZoomFromAnimator(it)
            }
            anim.start()
        }
    }

    private fun updateZoomFromAnimator(animator: ValueAnimator) {
        setZoom(animator.animatedValue as Float)
    }

    /**
     * rate is extra width in pixels. With base 400x300 and rate 100, the width becomes 500, the
     * height 375, and the left margin -50. With scaleTimes 2, any rate above 400 returns early and
     * leaves the last size in place.
     */
    private fun setZoom(rate: Float) {
        if (((originalWidth + rate) / (originalWidth * 1.0)).toFloat() > scaleTimes)
            return
        with(zoomView?.layoutParams) {
            this!!.width = (originalWidth + rate).toInt()
            height = (originalHeight * ((originalWidth + rate) / originalWidth)).toInt()
            ((this) as ViewGroup.MarginLayoutParams).setMargins(-(width - originalWidth) / 2, 0, 0, 0)
            zoomView!!.layoutParams = this
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Turns off the overscroll effect for this view.
        overScrollMode = OVER_SCROLL_NEVER
    }


    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The size is read lazily, since zoomView may not be measured yet when the touch arrives.
        // A zero size is re-read on the next event.
        if (originalHeight <= 0 || originalWidth <= 0) {
            originalWidth = zoomView?.measuredWidth ?: 0
            originalHeight = zoomView?.measuredHeight ?: 0
        }

        // Without a zoom target or a measured size, touches are handled as ordinary scrolling.
        if (zoomView == null || originalWidth <= 0 || originalHeight <= 0) {
            return super.onTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                // Until zooming starts, a drag only becomes a zoom when the content is scrolled to
                // the top. Each such move re-anchors startY, so the first move gives distance 0.
                if (!isZooming) {
                    if (scrollY != 0) {
                        return super.onTouchEvent(ev)
                    }
                    startY = ev.y
                }
                val distance = ((ev.y - startY) * scaleRatio).toInt()
                // A negative distance means the finger moved above the anchor, so that move
                // scrolls normally.
                if (distance < 0) {
                    //往上滑动
                    return super.onTouchEvent(ev)
                }
                isZooming = true
                setZoom(distance.toFloat())
                return true
            }
            // Releasing or cancelling ends the zoom and shrinks the view back. The event still
            // goes to the scroll view below.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isZooming = false
                startReplyAnimation()
            }
        }
        return super.onTouchEvent(ev)
    }
}
