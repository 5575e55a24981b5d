package com.welrazo.piaoxingqiu.show.view.showdetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.show.databinding.ShowActivityDetailBinding

/**
 * Holds the detail page's title-bar helper.
 */
class TabHelperHolder {

    /**
     * Fades the title bar in as the list scrolls away from the poster, shows the anchor tabs once
     * it is opaque, and passes anchor tab clicks to the listener.
     */
    class TabHelper(private val binding: ShowActivityDetailBinding) {
        private var listener: TabChangeListener? = null
        private var scrolled = 0
        private var dark = false

        interface TabChangeListener {
            fun onTabChangeSelect(pos: Int)
            fun onStatusBarModeChange(dark: Boolean)
        }

        fun setOnTabChangeSelectListener(listener: TabChangeListener?) {
            this.listener = listener
        }

        fun onScrolled(recyclerView: RecyclerView, dy: Int) {
            scrolled = if (recyclerView.canScrollVertically(-1)) (scrolled + dy).coerceAtLeast(0) else 0
            val fraction = (scrolled.toFloat() / dp2px(FADE_DISTANCE_DP)).coerceIn(0f, 1f)
            binding.titleBar.background?.mutate()?.alpha = (fraction * 255).toInt()
            binding.stlAnchor.visibility = if (fraction >= 1f) View.VISIBLE else View.GONE
            val nowDark = fraction > 0.5f
            if (nowDark != dark) {
                dark = nowDark
                listener?.onStatusBarModeChange(dark)
            }
        }

        fun onTabClicked(position: Int) {
            listener?.onTabChangeSelect(position)
        }

        companion object {
            private const val FADE_DISTANCE_DP = 120
        }
    }
}
