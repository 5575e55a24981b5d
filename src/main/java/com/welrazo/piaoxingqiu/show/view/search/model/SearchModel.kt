/*
 * Supplies the search page with data: backend categories with an all entry forced to the front,
 * associated shows for typed keywords, hot info and paged search results. Each of these is fetched
 * for the current city and delivered on the main thread. Search history lives in a companion list
 * shared by every instance. getHistoryKeyword reloads that list from SearchManager when the login
 * state changes, and add and delete edit only the list. Nothing reaches storage until
 * saveHistoryKeyword or clearHistoryKeyword runs.
 */
package com.welrazo.piaoxingqiu.show.view.search.model

import android.content.Context
import com.weltavan.android.utility.utils.ArrayUtils
import com.weltavan.android.utility.utils.StringUtils
import com.welrazo.piaoxingqiu.app.SearchManager
import com.welrazo.piaoxingqiu.app.entity.ShowTypeEnum
import com.welrazo.piaoxingqiu.app.entity.api.HistoryKeywordEn
import com.welrazo.piaoxingqiu.app.entity.api.SearchResultEn
import com.welrazo.piaoxingqiu.app.entity.api.TypeEn
import com.welrazo.piaoxingqiu.app.ext.withDefault
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.app.network.BaseFilterParams
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers as RxUtils
import com.welrazo.piaoxingqiu.app.site.LocationManager
import com.welrazo.piaoxingqiu.app.user.UserManager
import com.welrazo.piaoxingqiu.show.data.BaseShowModel
import com.welrazo.piaoxingqiu.show.entity.api.AssociateShowEn
import com.welrazo.piaoxingqiu.show.entity.api.HotInfoEn
import io.reactivex.rxjava3.core.Observable as g0

/**
 *
 *Description:搜索页面model
 */

class SearchModel(context: Context) : BaseShowModel(
    context
), SearchDataModel {


    companion object { //搜索状态

        /**
         * Shared newest-first keyword list, capped at 10 by addHistoryKeyword; getHistoryKeyword
         * returns this very object, so callers edit the cache directly.
         */
        private var historyKeywords: MutableList<HistoryKeywordEn> =
            ArrayList()

        // null until the first read, so the history saved on the device is read once in any login state
        private var lastLoginState: Boolean? = null

    }

    private var searchResult: SearchResultEn? =
        null

    /**
     * Prepends the SearchAll category unless it is already first: null gives [SearchAll], [A, B]
     * gives [SearchAll, A, B], and [SearchAll, A] comes back unchanged as a mutable copy.
     */
    private fun withDefaultCategory(list: List<TypeEn>?): MutableList<TypeEn> {
        val mutableList = list.withDefault(emptyList()).toMutableList()
        if (mutableList.isEmpty() || mutableList[0].name != ShowTypeEnum.SearchAll.categoryCode) {
            val typeEn = TypeEn()
            typeEn.displayName = ShowTypeEnum.SearchAll.title
            typeEn.name = ShowTypeEnum.SearchAll.categoryCode
            mutableList.add(0, typeEn)
        }
        return mutableList;
    }

    override fun getBackendCategories(): g0<List<TypeEn>> {
        // getData unwraps the response body before the default category is added, and the list
        // reaches subscribers on the main thread.
        return apiService.getBackendCategories(siteEn.getCityId())
            .compose(RxUtils.getData<List<TypeEn>>())
            .map { withDefaultCategory(it) }
            .compose(RxUtils.toMainThread<List<TypeEn>>())
    }

    override fun getHistoryKeyword(): MutableList<HistoryKeywordEn> {
        // Because lastLoginState can be null, the first call always loads; any later login or
        // logout reloads the stored list and drops unsaved in-memory edits.
        if (lastLoginState != UserManager.get().isHasLogined) {
            lastLoginState = UserManager.get().isHasLogined
            historyKeywords.clear()
            historyKeywords.addAll(SearchManager.get().getHistorySearch())
        }
        return historyKeywords
    }

    override fun clearHistoryKeyword(): Boolean {
        historyKeywords.clear()

        SearchManager.get().clearHistorySearch()
        return true
    }

    override fun deleteHistoryKeyword(keyword: HistoryKeywordEn) {
        // getHistoryKeyword reloads only when the login state changed; otherwise it hands back the
        // same shared list.
        if (ArrayUtils.isEmpty(historyKeywords)) {
            historyKeywords = getHistoryKeyword()
        }
        // Only the first entry with an equal keyword string is removed; the break is required
        // because removing from the list while the for loop keeps iterating would throw
        // ConcurrentModificationException.
        for (item in historyKeywords) {
            if (item.keyword == keyword.keyword) {
                historyKeywords.remove(item)
                break
            }
        }
    }

    override fun addHistoryKeyword(keyword: HistoryKeywordEn) {
        if (ArrayUtils.isEmpty(historyKeywords)) {
            historyKeywords = getHistoryKeyword()
        }
        // Removing an existing copy first moves a repeated keyword to the front instead of listing
        // it twice.
        deleteHistoryKeyword(keyword)

        // An empty keyword still runs the delete above but is never inserted.
        if (StringUtils.isNotEmpty(keyword.keyword)) {
            historyKeywords.add(0, keyword)
        }
        // Trims from the tail: with 10 stored entries, adding a new one makes 11, and removeAt(10)
        // discards the oldest.
        while (historyKeywords.size > 10) {
            historyKeywords.removeAt(10)
        }
    }

    override fun saveHistoryKeyword(): Boolean {
        // Writes the current in-memory list to storage and always reports true.
        SearchManager.get().saveHistorySearch(historyKeywords)
        return true
    }

    override fun getResultEn(): SearchResultEn? {
        return searchResult
    }

    class SearchFilterParams : BaseFilterParams() {

        private val pageType = "SEARCH_PAGE"

        /**
         * Unlike the filters below it accepts null, which getParams sends as an empty string.
         */
        var keyWord: String? = ""

        /**
         * Null assignments are ignored, so the previous value is kept; an empty value clears the filter.
         */
        var showType: String? = ""
            set(value) {
                if (value == null) return
                field = value
            }

        var sortBy: String? = ""
            set(value) {
                if (value == null) return
                field = value
            }

        var startDate: String? = ""
            set(value) {
                if (value == null) return
                field = value
            }

        var endDate: String? = ""
            set(value) {
                if (value == null) return
                field = value
            }

        //重置数据
        fun resetParams() {
            keyWord = ""
            showType = ""
            sortBy = ""
            startDate = ""
            endDate = ""
        }

        //返回接口查询参数
        fun getParams(cityId: String): MutableMap<String, String> {
            // LinkedHashMap keeps the keys in insertion order, and the same city id fills both
            // cityId and siteCityId; with keyWord "a" and the rest reset, the map is
            // pageType=SEARCH_PAGE, cityId, siteCityId, keyword=a and four empty values.
            val params: MutableMap<String, String> =
                LinkedHashMap()
            params.put("pageType", pageType)
            params.put("cityId", cityId)
            params.put("siteCityId", cityId)
            params.put("keyword", keyWord ?: "")
            params.put("backendCategoryCode", showType ?: "")
            params.put("sortType", sortBy ?: "")
            params.put("startDate", startDate ?: "")
            params.put("endDate", endDate ?: "")
            return params
        }
    }

    /**
     * 异步加载 关键词
     */
    override fun loadAssociateShows(keywords: String?): g0<List<AssociateShowEn>> {
        var cityId: String = ""
        cityId = siteEn.getCityId()


        // The keyword text, possibly null, is passed on as it is, together with the current city
        // id.
        return apiService
            .getAssociateList(
                keywords, cityId
            )
            .compose(RxUtils.getData<List<AssociateShowEn>>()).compose(RxUtils.toMainThread<List<AssociateShowEn>>())
    }

    /**
     * 异步刷新数据
     */
    override fun loadingHotInfoData(): g0<List<HotInfoEn>> {
        var cityId: String = ""
        cityId = siteEn.getCityId()
        return apiService
            .getHotInfo(cityId)
            .compose(RxUtils.getData<List<HotInfoEn>>()).compose(RxUtils.toMainThread<List<HotInfoEn>>())
    }

    /**
     * 异步刷新数据
     */
    override fun loadingData(params: BaseFilterParams): g0<ApiResponse<SearchResultEn>> {
        // Precondition: callers must pass a SearchFilterParams, or this cast throws
        // ClassCastException.
        val filterParams = params as SearchFilterParams

        var cityId = siteEn.getCityId()

        // A missing latitude or longitude is sent as 0.0, and offset and length from
        // BaseFilterParams select the page; unlike the other loaders there is no getData step, so
        // subscribers receive the whole ApiResponse.
        return apiService
            .search(
                filterParams.getParams(cityId),
                LocationManager.getInstance().getLatitude()?.toDouble() ?: 0.0,
                LocationManager.getInstance().getLongitude()?.toDouble() ?: 0.0,
                filterParams.offset,
                filterParams.length
            )
            .compose(RxUtils.toMainThread<ApiResponse<SearchResultEn>>())
    }

}
