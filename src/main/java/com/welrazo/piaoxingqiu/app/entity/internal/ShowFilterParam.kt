/*
 * Builds the query map for a city's show list from category and filter settings. Tag categories
 * are queried by tagId, and all others by backend category code, which defaults to the SearchAll
 * name. Optional filter fields are added only when non-null, while both city keys and the page
 * type are always set.
 */
package com.welrazo.piaoxingqiu.app.entity.internal

import com.welrazo.piaoxingqiu.app.entity.ShowTypeEnum
import com.welrazo.piaoxingqiu.app.entity.api.HomeCategoryEn
import com.welrazo.piaoxingqiu.app.network.BaseFilterParams
import java.io.Serializable

class ShowFilterParam : BaseFilterParams() {

    private val pageType = "ALL_PAGE"
    //类别信息
    var categoryCode :String? = null
    var categoryType: HomeCategoryEn.CategoryTypeEnum? = null
    var tagId : String? = null

    var filter: Filter? = null

    fun getParamsMap(cityId: String): Map<String, String> {
        val params = mutableMapOf<String, String>()
        if (categoryType == HomeCategoryEn.CategoryTypeEnum.TAG) {
            // tagId must be set whenever categoryType is TAG, or the !! throws
            // NullPointerException.
            params["tagId"] = tagId!!
        } else {
            params["backendCategoryCode"] = categoryCode ?: ShowTypeEnum.SearchAll.name
        }
        filter?.sortBy?.let { params["sortType"] = it}
        filter?.startDate?.let { params["startDate"] = it}
        filter?.endDate?.let { params["endDate"] = it}
        params["cityId"] = cityId
        params["siteCityId"] = cityId
        params["pageType"] = pageType
        return params
    }

    class Filter : Serializable {
        /**
         * These fields default to an empty string, not null, so a new Filter still sends empty
         * sortType, startDate and endDate values.
         */
        var sortBy: String? = ""
        var startDate: String? = ""
        var endDate: String? = ""
    }
}
