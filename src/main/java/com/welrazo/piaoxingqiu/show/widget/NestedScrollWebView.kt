/*
 * A WebView that acts as a nested-scrolling child for vertical drags. On each MOVE it first offers
 * the delta to the parent as a pre-scroll. It then works out how much the WebView itself can take,
 * clamped at scrollY 0, and offers the rest to the parent. While the parent or a window shift
 * takes part of a gesture, the WebView gets one CANCEL and further moves are withheld from it; a
 * later move with no nested activity is replayed as a DOWN. Window shifts build up in
 * nestedOffsetY, so every event in the gesture stays in one coordinate frame. Nested scrolling
 * starts disabled, and the NestedScrollingChild methods delegate to NestedScrollingChildHelper.
 */
package com.welrazo.piaoxingqiu.show.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.MotionEventCompat
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import kotlin.math.max

class NestedScrollWebView : WebView, NestedScrollingChild {
    private var downX = 0f
    private var downY = 0f

    private var nestedScrollHelper: NestedScrollingChildHelper? = null
    /**
     * Sum of the window shifts reported during the current gesture; it is added to each incoming
     * event and reset on DOWN.
     */
    private var nestedOffsetY = 0
    private var lastDownEvent: MotionEvent? = null
    private var lastMotionY = 0
    /**
     * Reused across events; index 1 holds the vertical value written by the helper.
     */
    private val windowOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)
    /**
     * True once the WebView has been sent a CANCEL because the parent or window took part of the
     * drag; it is cleared on DOWN and when a DOWN is replayed.
     */
    private var swallowTouch = false

    constructor(context: Context) : super(context) {
        initNestedScrolling()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initNestedScrolling()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initNestedScrolling()
    }

    private fun initNestedScrolling() {
        nestedScrollHelper = NestedScrollingChildHelper(this)
        // While disabled, the helper's dispatch calls return false, so every MOVE goes straight to
        // the WebView.
        isNestedScrollingEnabled = false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val actionMasked: Int = MotionEventCompat.getActionMasked(event)
        if (actionMasked == MotionEvent.ACTION_DOWN) nestedOffsetY = 0 // 按下后，重置nestdY
        // Read before the shift below, so lastMotionY deltas use raw view coordinates and window
        // shifts are handled separately.
        val eventY = event.y.toInt() // 点击Y值
        event.offsetLocation(0f, nestedOffsetY.toFloat()) // 所有的event都加上nestdY
        // Copy taken after that shift, so vtev carries this gesture's earlier offsets and MOVE adds
        // the new window shifts to it.
        val vtev = MotionEvent.obtain(event) // 保存event副本
        when (actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastMotionY = eventY // 按下时点击y值
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL) // 按下开始进行NestedScroll
                val down = super.onTouchEvent(event) // 直接调用WebView
                swallowTouch = false// 上次事件有没被吞
                downX = event.x
                downY = event.y
                lastDownEvent = MotionEvent.obtain(event)
                vtev.recycle()
                return down
            }
            MotionEvent.ACTION_MOVE -> {
                // A positive delta means the finger moved up, asking for content further down.
                var deltaY = lastMotionY - eventY
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, windowOffset)) { // 按下后预先滚动
                    deltaY -= scrollConsumed[1] // parent消耗的
                    vtev.offsetLocation(0f, windowOffset[1].toFloat()) // 偏移
                    nestedOffsetY += windowOffset[1] // offset叠加
                }
                val oldY = scrollY // 滚动前scrollY
                // Removes the pre-scroll window shift. If the view moved up by 10 (offset -10),
                // the same screen point now reads 10 lower, so lastMotionY becomes eventY + 10 and
                // a still finger gives a delta of 0.
                lastMotionY = eventY - windowOffset[1] // 上次偏移后的y值
                // Nothing scrolls here; the WebView scrolls only when super.onTouchEvent gets the
                // event. For example, oldY 30 and deltaY -50 give newScrollY 0, dyConsumed -30 and
                // dyUnconsumed -20 for the parent.
                val newScrollY = max(0, oldY + deltaY) // 滚动后scrollY
                val dyConsumed = newScrollY - oldY // WebView刚滚消耗的
                val dyUnconsumed = deltaY - dyConsumed  // 不够的递归Parent继续滚动
                if (dispatchNestedScroll(
                        0,
                        dyConsumed,
                        0,
                        dyUnconsumed,
                        windowOffset
                    )
                ) { // 剩余的交给parent滚动
                    lastMotionY -= windowOffset[1] // 更新上次的y值
                    vtev.offsetLocation(0f, windowOffset[1].toFloat()) // 偏移
                    nestedOffsetY += windowOffset[1] // offset叠加
                }
                val down: Boolean
                // The event reaches the WebView only when the parent consumed nothing and the view
                // did not move; otherwise it is withheld and false is returned at the end.
                if (scrollConsumed[1] == 0 && windowOffset[1] == 0) { // parent和child都没有滚动前提下
                    // The WebView was cancelled earlier in this gesture, so this move is resent as
                    // a DOWN to start a fresh gesture at the current point.
                    if (swallowTouch) { // 上次事件吞了，先尝试发个DOWN事件给WebView
                        swallowTouch = false
                        vtev.action = MotionEvent.ACTION_DOWN
                        super.onTouchEvent(vtev)
                        down = false
                    } else down = super.onTouchEvent(vtev)
                    vtev.recycle()
                    return down
                } else {
                    if (!swallowTouch) { //如果滚动了，发个CANCEL停止WebView事件
                        swallowTouch = true
                        // A synthetic CANCEL at (0,0) with zero times, sent once per swallowed
                        // stretch.
                        val cancelEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                        super.onTouchEvent(cancelEvent)
                        cancelEvent.recycle()
                    }
                }
            }
            // These end the nested scroll and pass the shifted event through; other actions, such
            // as POINTER_UP, fall through and return false.
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                stopNestedScroll()
                vtev.recycle()
                return super.onTouchEvent(event)
            }
        }
        vtev.recycle()
        return false
    }

    /**
     * Each NestedScrollingChild method below forwards to the helper created in the constructors.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollHelper!!.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollHelper!!.isNestedScrollingEnabled
    }

    override fun startNestedScroll(@ViewCompat.ScrollAxis axes: Int): Boolean {
        return nestedScrollHelper!!.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        nestedScrollHelper!!.stopNestedScroll()
    }

    override fun hasNestedScrollingParent(): Boolean {
        return nestedScrollHelper!!.hasNestedScrollingParent()
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollHelper!!.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return nestedScrollHelper!!.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return nestedScrollHelper!!.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedScrollHelper!!.dispatchNestedPreFling(velocityX, velocityY)
    }

    companion object {
        const val TAG = "NestedScrollWebView"
    }
}
