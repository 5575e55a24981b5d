/*
 * Turns a poster URL and a size choice into a cropped image URL or Uri. A singleton, created
 * lazily, reads two dimension resources and the screen width once when it is built. The
 * companion's static methods map a POSTER size to a pixel width through that singleton. They then
 * pass the URL and the width to AppManager's getCropUrl.
 */
package com.welrazo.piaoxingqiu.app.helper

import android.net.Uri
import com.weltavan.android.utility.utils.app.MobileUtils
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.util.StringUtil

class PosterImageHelper protected constructor() {

    /**
     * This and the next two widths are read once, at construction, so the application from
     * AppDelegate must exist before the first get().
     */
    private val bigWidth = AppDelegate.getApplication().resources
        .getDimensionPixelOffset(R.dimen.show_poster_big_width)
    private val normalWidth = AppDelegate.getApplication().resources.getDimensionPixelOffset(
        R.dimen.show_poster_normal_width
    )
    private val screenWidth =
        MobileUtils.getScreenDisplayMetrics(AppDelegate.getApplication()).widthPixels

    enum class POSTER {
        BIG, NORMAL, ORIGIN, SMALL
    }

    private fun getPosterWidth(poster: POSTER?): Int {
        if (null == poster) {
            return 0
        }
        // A null size maps to 0. ORIGIN uses the full screen width. BIG and NORMAL ask for twice
        // their dimension, so a dimension of 150 px requests 300. SMALL is fixed at 120.
        return when (poster) {
            POSTER.ORIGIN -> screenWidth
            POSTER.BIG -> bigWidth * 2
            POSTER.NORMAL -> normalWidth * 2
            POSTER.SMALL -> 120
        }
    }

    companion object {
        private var posterImageHelper: PosterImageHelper? = null

        fun getPosterImageHelper(): PosterImageHelper? {
            return posterImageHelper
        }

        fun setPosterImageHelper(helper: PosterImageHelper?) {
            posterImageHelper = helper
        }

        /**
         * Creation is double-checked under a class lock. After setPosterImageHelper(null), the
         * next call builds a fresh instance with freshly read widths.
         */
        fun get(): PosterImageHelper {
            if (null == posterImageHelper) {
                synchronized(PosterImageHelper::class.java) {
                    if (null == posterImageHelper) {
                        posterImageHelper = PosterImageHelper()
                    }
                }
            }
            return posterImageHelper!!
        }

        fun getPosterUri(posterUrl: String?): Uri {
            return getPosterUri(posterUrl, POSTER.ORIGIN)
        }

        fun getPosterUri(posterUrl: String?, poster: POSTER?): Uri {
            return Uri.parse(
                StringUtil.getNotEmptyString(
                    AppManager.get().getCropUrl(posterUrl, get().getPosterWidth(poster))
                )
            )
        }

        fun getPosterUrl(posterUrl: String?, poster: POSTER?): String {
            return AppManager.get().getCropUrl(posterUrl, get().getPosterWidth(poster))
        }
    }
}
