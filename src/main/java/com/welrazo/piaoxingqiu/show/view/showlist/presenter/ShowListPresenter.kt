package com.welrazo.piaoxingqiu.show.view.showlist.presenter

import android.content.Intent
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.api.HomeCategoryEn
import com.welrazo.piaoxingqiu.app.entity.internal.ShowFilterParam
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.show.data.BaseShowModel
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterEn
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterTypeEnum
import com.welrazo.piaoxingqiu.show.event.FilterChangedEvent
import com.welrazo.piaoxingqiu.show.view.search.SearchActivity
import com.welrazo.piaoxingqiu.show.view.search.presenter.SearchPresenter
import com.welrazo.piaoxingqiu.show.view.showlist.ShowListView
import org.greenrobot.eventbus.EventBus

/**
 * The show tab: the categories of the city (a page each), the hot keyword of the search bar, and
 * the date and sort filter every page lists by.
 */
class ShowListPresenter(view: ShowListView) : BasePresenter2<ShowListView, BaseShowModel>(view, BaseShowModel(view.context)) {
    /** The filter the pages list by. */
    val showFilter = ShowFilterParam.Filter()

    /** The page chosen by a push, -1 while none has been applied. */
    var position = -1

    private var categories: List<HomeCategoryEn> = emptyList()
    private var hotKeyword: String? = null

    fun loadData() {
        val cityId = model.siteEn.getCityId()
        uiView.setSiteName(model.siteEn.cityName)
        compositeDisposable.add(model.apiService.getShowCategories(cityId)
            .compose(RxTransformers.getData<List<HomeCategoryEn>>())
            .compose(RxTransformers.toMainThread())
            .subscribe({ list ->
                categories = list
                uiView.notifyViewDataSetChanged(list)
            }) { })
        compositeDisposable.add(model.apiService.getHotInfo(cityId)
            .compose(RxTransformers.getData())
            .compose(RxTransformers.toMainThread())
            .subscribe({ list ->
                hotKeyword = list.firstOrNull()?.title
                uiView.setSearchBarShow(hotKeyword)
            }) { })
    }

    /** A filter was chosen: every page reloads with it. */
    fun onFilterChange(type: ApiFilterTypeEnum, apiFilterEn: ApiFilterEn) {
        when (type) {
            ApiFilterTypeEnum.SHOW_DATE -> {
                showFilter.startDate = apiFilterEn.getStartDateStr()
                showFilter.endDate = apiFilterEn.getEndDateStr()
            }
            ApiFilterTypeEnum.SHOW_SORT -> showFilter.sortBy = apiFilterEn.showSort
            else -> return
        }
        EventBus.getDefault().post(FilterChangedEvent(showFilter))
    }

    /** A push opens a category with a filter: dates in milliseconds, as strings. */
    fun setCurrentItemByPush(showType: String?, startTime: String?, endTime: String?, sortBy: String?) {
        val index = categories.indexOfFirst { it.categoryCode == showType }
        if (index < 0) return
        position = index
        uiView.setCurrentItem(index)
        showFilter.startDate = startTime ?: ""
        showFilter.endDate = endTime ?: ""
        showFilter.sortBy = sortBy ?: ""
        uiView.setFilterView(startTime?.toLongOrNull() ?: 0, endTime?.toLongOrNull() ?: 0, sortBy)
        EventBus.getDefault().post(FilterChangedEvent(showFilter))
    }

    fun toSiteActivity() {
        FlutterRouterUtils.toCityPicker(context)
    }

    fun toSearchActivity() {
        context.startActivity(Intent(context, SearchActivity::class.java).putExtra(SearchPresenter.EXTRA_PLACEHOLDER, hotKeyword))
    }
}
