/*
 * A ViewPager fills this FrameLayout. setPages gives it an adapter that builds each page through
 * the caller's function, and a page listener passes every selection to onPageSelected. Turning is
 * a Runnable on the main-thread Handler that reposts itself while the turning flag is set.
 * startTurning, stopTurning and detaching from the window switch it on and off.
 */
package com.welrazo.piaoxingqiu.app.widgets.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A row of pages that turns by itself every [turningInterval] ms while started, wrapping from the
 * last page to the first. Pages come from [setPages]; [onPageSelected] hears each page shown.
 */
class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val viewPager = ViewPager(context)
    var turningInterval = 3000L
    var onPageSelected: ((Int) -> Unit)? = null
    /**
     * Page count kept for the wrap in turn; only setPages sets it.
     */
    private var count = 0
    private var turning = false
    private val handler = Handler(Looper.getMainLooper())
    private val turn = object : Runnable {
        override fun run() {
            if (!turning) return
            // For example, with 3 pages on page 2, (2 + 1) % 3 = 0 scrolls back to the first page.
            // With fewer than 2 pages the runnable only reschedules.
            if (count >= 2) viewPager.setCurrentItem((viewPager.currentItem + 1) % count, true)
            handler.postDelayed(this, turningInterval)
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onPageSelected?.invoke(position)
            }
        })
    }

    /** Shows count pages, page i made by [pageOf]; the first page is selected. */
    fun setPages(count: Int, pageOf: (ViewGroup, Int) -> View) {
        this.count = count
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = count

            // instantiateItem returns the page view itself, so the view is its own key.
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                pageOf(container, position).also { container.addView(it) }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        if (count > 0) onPageSelected?.invoke(0)
    }

    val currentItem: Int
        get() = viewPager.currentItem

    fun startTurning() {
        // Keeps turn from being posted twice, which would turn the pages twice per interval.
        if (turning) return
        turning = true
        handler.postDelayed(turn, turningInterval)
    }

    fun stopTurning() {
        turning = false
        handler.removeCallbacks(turn)
    }

    override fun onDetachedFromWindow() {
        // Stops the reposting while detached. Turning does not restart when the view is attached
        // again.
        stopTurning()
        super.onDetachedFromWindow()
    }
}
