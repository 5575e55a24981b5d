/*
 * Models one search hit that may be an artist, venue or show, adding artist fields to those
 * inherited from ShowEn. The is* checks match searchType against SearchResultType names, and two
 * helpers format the fan and show counts for display.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.SearchResultType
import com.welrazo.piaoxingqiu.app.ext.getColor
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.util.SpanUtils

data class SearchDataEn(
        val searchType: String? = null,
        val artistName: String? = null,
        val artistEnglishName: String? = null,
        val artistBrief: String? = null,
        val artistIntroduce: String? = null,
        val artistIcon: String? = null,
        val artistBackgroundUrl: String? = null,
        val artistId: String? = null,
        val favoriteCount: String? = null,
        val iconUrl: String? = null
): ShowEn() {
    /**
     * A null searchType equals no enum name, so every is* check returns false for it.
     */
    fun isArtist(): Boolean {
        return searchType.equals(SearchResultType.ARTIST.name)
    }

    fun isVenue(): Boolean {
        return searchType.equals(SearchResultType.VENUE.name)
    }

    fun isShow(): Boolean {
        return searchType.equals(SearchResultType.SHOW.name)
    }

    /**
     * Null or empty gives "0"; the !! is reached only after isEmpty has ruled out null.
     */
    fun getFansNum(): String {
        return if (TextUtils.isEmpty(favoriteCount)) "0" else favoriteCount!!
    }

    fun getShowsCountString(): CharSequence {
        // A count of zero or less returns the plain no-show string instead of styled text.
        return if (showCountInVenue > 0) {
            SpannableStringBuilder().apply {
                SpanUtils.setSpan(this, getString(R.string.search_show_count), AbsoluteSizeSpan(12, true))
                // The count sits between two 12dp labels, padded with spaces, at 22dp bold in the
                // reverse text color.
                SpanUtils.setSpan(this, " $showCountInVenue ", AbsoluteSizeSpan(22, true),
                        StyleSpan(Typeface.BOLD), ForegroundColorSpan(getColor(R.color.color_text_reverse_1)))
                SpanUtils.setSpan(this, getString(R.string.search_show_count_desc), AbsoluteSizeSpan(12, true))
            }
        } else {
            getString(R.string.no_show)
        }
    }
}
