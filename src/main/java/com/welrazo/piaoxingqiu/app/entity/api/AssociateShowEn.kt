/*
 * A Gson-mapped search suggestion whose associateDataType string picks the row icon, and whose
 * optional relationShow supplies the title suffix and the city and venue line. The type checks
 * compare that string with AssociateDateType constant names. isShowVenue tells whether
 * getAssociateVenue will return non-empty text.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.text.Html
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.AssociateDateType
import java.io.Serializable

data class AssociateShowEn(

    @SerializedName("associateDataId")
    val associateDataId: String? = null,

    @SerializedName("associateKeyword")
    val associateKeyword: String? = null,
    @SerializedName("showKeyword")
    val showKeyword: String? = null,
    @SerializedName("associateDataType")
    val associateDataType: String? = null,
    @SerializedName("relationShow")
    val relationShow: ArtistRelationShow? = null

) : Serializable {

    /**
     * The keyword and show name are joined with a space and parsed as HTML, so markup in either is
     * rendered as styled text; a missing relationShow adds only the space.
     */
    fun getAssociateTitle(): CharSequence {
        return Html.fromHtml(showKeyword + " " + (relationShow?.showName ?: ""))
    }

    /**
     * Checks run in order and the first match wins; a null or unknown type falls back to the
     * artist icon.
     */
    fun getAssociateIcon(): Int {
        return when {
            isHistory() -> R.drawable.ic_show_search_history_icon
            isArtist() -> R.drawable.ic_show_search_artist_icon
            isCategory() -> R.drawable.ic_show_search_category_icon
            isVenue() -> R.drawable.ic_show_search_venue_icon
            else -> R.drawable.ic_show_search_artist_icon
        }
    }

    /**
     * With city "A" and venue "B" this gives "A · B"; with only a city it gives "A"; otherwise the
     * venue, or "" when both are empty or relationShow is null.
     */
    fun getAssociateVenue(): String {
        return if (!TextUtils.isEmpty(relationShow?.cityName) && !TextUtils.isEmpty(relationShow?.venueName))
            "${relationShow?.cityName} · ${relationShow?.venueName}"
        else if (!TextUtils.isEmpty(relationShow?.cityName))
            relationShow?.cityName ?: ""
        else
            relationShow?.venueName
            ?: ""
    }

    fun isHistory(): Boolean {
        // The match is an exact, case-sensitive string comparison, so a null type is never
        // history.
        return associateDataType == AssociateDateType.HISTORY.name
    }

    fun isArtist(): Boolean {
        return associateDataType == AssociateDateType.ARTIST.name
    }

    fun isCategory(): Boolean {
        return associateDataType == AssociateDateType.SHOW_CATEGORY.name
    }

    fun isVenue(): Boolean {
        return associateDataType == AssociateDateType.VENUE.name
    }

    fun isShowVenue(): Boolean {
        return !TextUtils.isEmpty(relationShow?.cityName) || !TextUtils.isEmpty(relationShow?.venueName)
    }
}
