/*
 * Serves the home page's data for the current city through HomeApiService. Most calls unwrap the
 * response body with RxTransformers.getData and deliver it on the main thread. refreshData also
 * caches the floors that getFloorList returns. The city is read anew for each request.
 */
package com.welrazo.piaoxingqiu.home.main.model

import android.content.Context
import com.welrazo.piaoxingqiu.app.entity.api.ApproachingOrderEn
import com.welrazo.piaoxingqiu.app.entity.api.NewUserCouponEn
import com.welrazo.piaoxingqiu.app.entity.api.ShopExteriorEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.internal.HomeNotices
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.app.network.BaseFilterParams
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.site.SiteManager
import com.welrazo.piaoxingqiu.app.util.AppUtils
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.entity.api.FloorBean
import com.welrazo.piaoxingqiu.home.main.adapter.HomeTitleOneBinder
import io.reactivex.rxjava3.core.Observable

open class HomeModelImpl(private val context: Context) : HomeModel {
    /**
     * Protected so that subclasses send requests through the same service.
     */
    protected val service: HomeApiService = HttpClient.instance.create(HomeApiService::class.java)

    /**
     * Written only when a floors request succeeds. It is null before the first success, and a
     * failed refresh keeps the previous list.
     */
    private var floors: List<FloorBean>? = null

    /**
     * Read on every request, so a city change applies to the next call. If no current site is set,
     * !! throws a NullPointerException.
     */
    protected val cityId: String
        get() = SiteManager.getInstance().currentSite!!.getCityId()

    override fun getShowCategoryData(): Observable<ShopExteriorEn> =
        service.getShopExterior(cityId).compose(RxTransformers.getData()).compose(RxTransformers.toMainThread())

    override fun getFloorList(): List<FloorBean>? = floors

    /**
     * Built anew from the string resource on each call.
     */
    override fun getShowListTitle(): Any =
        HomeTitleOneBinder.HomeTitleOneEn(FloorBean.titled(context.getString(R.string.home_hot_show_title)))

    override fun getNewUserCoupon(): Observable<NewUserCouponEn> =
        service.getNewUserCoupon().compose(RxTransformers.getData()).compose(RxTransformers.toMainThread())

    override fun getNotices(): Observable<HomeNotices> =
        service.getNotices(AppUtils.getVersionName()).compose(RxTransformers.getData()).compose(RxTransformers.toMainThread())

    override fun getApproachingShowOrder(): Observable<List<ApproachingOrderEn>> =
        service.getApproachingOrders().compose(RxTransformers.getData()).compose(RxTransformers.toMainThread())

    /**
     * The cache is written inside map, before the switch to the main thread. The stream emits
     * whether the list is non-empty, so 0 floors store an empty list and emit false.
     */
    override fun refreshData(params: BaseFilterParams): Observable<Boolean> =
        service.getFloors(cityId).compose(RxTransformers.getData())
            .map { list -> floors = list; list.isNotEmpty() }
            .compose(RxTransformers.toMainThread())

    /**
     * Unlike the other calls, this one has no getData, so the caller gets the whole ApiResponse.
     * Only the offset and length of params are sent.
     */
    override fun loadingHotShows(params: BaseFilterParams): Observable<ApiResponse<List<ShowEn>>> =
        service.getHotShows(cityId, params.offset, params.length).compose(RxTransformers.toMainThread())
}
