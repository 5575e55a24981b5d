package com.welrazo.piaoxingqiu.home.main.g

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import com.welrazo.piaoxingqiu.home.databinding.FragmentHomeBinding

/**
 * The home page's top background (behind the search bar and the tabs): the banner's colour while
 * the first page shows its banner at the top, else none.
 */
class BannerController(private val binding: FragmentHomeBinding) {
    private var bannerVisible = false
    private var firstPage = true
    @ColorInt
    private var color = Color.TRANSPARENT

    fun onBannerVisibilityChanged(visible: Boolean) {
        bannerVisible = visible
        apply()
    }

    fun setBannerBackgroundColor(@ColorInt color: Int) {
        this.color = color
        apply()
    }

    fun onViewPageSelectedChanged(isFirstPage: Boolean) {
        firstPage = isFirstPage
        apply()
    }

    private fun apply() {
        val show = bannerVisible && firstPage
        binding.bgIv.visibility = if (show) View.VISIBLE else View.INVISIBLE
        if (show) binding.bgIv.setBackgroundColor(color)
    }
}
