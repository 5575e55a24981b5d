/*
 * A serializable search suggestion that turns its type string into an icon and its name and
 * location into HTML-parsed text for display.
 */
package com.welrazo.piaoxingqiu.show.entity.api

import android.text.Html
import android.text.Spanned
import android.text.TextUtils

import androidx.annotation.DrawableRes
import androidx.annotation.NonNull

import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.AssociateDateType

import java.io.Serializable

data class AssociateShowEn(
    val associateDataId: String? = null,
    val associateKeyword: String? = null,
    val associateDataType: String? = null,
    val showName: String? = null,
    val showId: String? = null,
    val cityName: String? = null,
    val venueName: String? = null,
    val showDate: String? = null
) : Serializable {

    @DrawableRes
    fun getAssociateIcon(): Int {
        // History is checked first; a null or unrecognised type falls back to the artist icon.
        return when {
            this.isHistory() -> {
                R.drawable.ic_show_search_history_icon
            }
            this.isArtist() -> {
                R.drawable.ic_show_search_artist_icon
            }
            this.isCategory() -> {
                R.drawable.ic_show_search_category_icon
            }
            this.isVenue() -> {
                R.drawable.ic_show_search_venue_icon
            }
            else -> {
                R.drawable.ic_show_search_artist_icon
            }
        }
    }


    @NonNull
    fun getAssociateTitle(): CharSequence {
        // Parsing as HTML turns any markup in showName into styled spans; a null name gives empty
        // text.
        val spanned: Spanned = Html.fromHtml(showName ?: "")
        return spanned
    }


    @NonNull
    fun getAssociateVenue(): CharSequence {
        // Example: city "A" and venue "B" give "A · B"; only city "A" gives "A"; neither gives "".
        val venue =
            if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(venueName)) {
                "$cityName · $venueName"
            } else if (!TextUtils.isEmpty(cityName)) {
                cityName ?: ""
            } else {
                venueName ?: ""
            }
        return Html.fromHtml(venue)
    }

    fun isShowVenue(): Boolean {
        // True whenever getAssociateVenue would return non-empty text.
        return !TextUtils.isEmpty(cityName) || !TextUtils.isEmpty(venueName)
    }

    /**
     * Type checks compare against enum constant names, so a null type matches none of them.
     */
    fun isCategory(): Boolean = associateDataType == AssociateDateType.SHOW_CATEGORY.name

    fun isArtist(): Boolean = associateDataType == AssociateDateType.ARTIST.name

    fun isVenue(): Boolean = associateDataType == AssociateDateType.VENUE.name

    fun isHistory(): Boolean = associateDataType == AssociateDateType.HISTORY.name


}
