package com.welrazo.piaoxingqiu.home.main.model

import android.content.Context
import com.welrazo.piaoxingqiu.app.entity.api.ApproachingOrderEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.internal.HomeNotices
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.app.network.BaseFilterParams
import com.welrazo.piaoxingqiu.app.network.NetworkException
import io.reactivex.rxjava3.core.Observable

/** The older home page's data, under the names its presenter reads. */
class ShowHomeModel(context: Context) : HomeModelImpl(context) {
    /** Loads the floors; true when there are any. [refreshing]: the user pulled to refresh. */
    fun getHomeFloors(refreshing: Boolean): Observable<Boolean> = refreshData(BaseFilterParams())
        .onErrorResumeNext { e: Throwable ->
            // This page tells server failures by the older exception type.
            Observable.error(if (e is NetworkException) com.welrazo.piaoxingqiu.app.network2.NetworkException(e.getCode(), e.getMsg()) else e)
        }

    fun getRecommendShows(params: BaseFilterParams): Observable<ApiResponse<List<ShowEn>>> = loadingHotShows(params)

    fun getRecommendTitleItem(): Any = getShowListTitle()

    fun getApproachingOrders(): Observable<List<ApproachingOrderEn>> = getApproachingShowOrder()

    fun getHomeNotices(): Observable<HomeNotices> = getNotices()
}
