/*
 * Holds the category and optional filter for a show list query, and turns them into a string map
 * of request parameters for one city. getParamsMap always writes the category, city, site city and
 * page type. It adds the sort and date keys only when the filter and that field are non-null.
 */
package com.welrazo.piaoxingqiu.home.main.entity

import com.weltavan.android.common.annotation.DoNotStrip
import com.welrazo.piaoxingqiu.app.entity.ShowTypeEnum
import com.welrazo.piaoxingqiu.app.network.BaseFilterParams
import java.io.Serializable

@DoNotStrip
class ShowFilterParam : BaseFilterParams() {
    var categoryCode: String? = null
    var filter: Filter? = null

    /** The category, by the name the older show list reads it. */
    val type: String?
        get() = categoryCode

    private val pageType = "ALL_PAGE"

    fun getParamsMap(cityId: String): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        // With no category, the SearchAll constant's name is sent.
        params["categoryCode"] = categoryCode ?: ShowTypeEnum.SearchAll.name
        filter?.let {
            it.sortBy?.let { sortBy ->
                params["sortType"] = sortBy
            }
            it.startDate?.let { startDate ->
                params["startDate"] = startDate
            }
            it.endDate?.let { endDate ->
                params["endDate"] = endDate
            }
        }
        params["cityId"] = cityId
        // The same city id fills both city keys.
        params["siteCityId"] = cityId
        params["pageType"] = pageType
        return params
    }

    class Filter : Serializable {
        /**
         * These default to empty strings, which are non-null, so a default Filter still sends
         * empty sortType, startDate and endDate.
         */
        var sortBy: String? = ""
        var startDate: String? = ""
        var endDate: String? = ""
    }

}
