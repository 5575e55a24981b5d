/*
 * Holds the show id and, once loaded, its detail. Each request reads showId at the moment it is
 * called and is moved to the main thread by the main() helper. showId can be set directly before
 * the first load, and setDetail updates it from the loaded detail.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail

import com.google.gson.JsonObject
import com.welrazo.piaoxingqiu.app.entity.api.ShowDetailEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.show.data.BaseShowModel
import io.reactivex.rxjava3.core.Observable

/**
 * The show of the detail page and its requests; every request answers on the main thread.
 */
class ShowDetailModel : BaseShowModel(null) {
    var showId: String? = null
    private var detail: ShowDetailEn? = null

    fun setDetail(detail: ShowDetailEn) {
        this.detail = detail
        // A detail with a null or empty id keeps the id already set.
        if (!detail.getShowId().isNullOrEmpty()) showId = detail.getShowId()
    }

    fun getDetail(): ShowDetailEn? = detail

    /**
     * The same detail object, returned as a ShowEn.
     */
    fun getShowEn(): ShowEn? = detail

    /** Latitude and longitude of the venue, or null before the detail has loaded. */
    fun getLatLng(): List<String>? = detail?.let { listOf(it.venueLat.toString(), it.venueLng.toString()) }

    private fun <T : Any> Observable<T>.main(): Observable<T> = compose(RxTransformers.toMainThread<T>())

    fun loadDetail() = apiService.getShowDetail(showId).main()

    fun loadTips() = apiService.getShowDetailTips(showId).main()

    fun loadRecommends() = apiService.getRecommendShows(showId).main()

    fun loadNotices() = apiService.getShowNotices(showId).main()

    fun loadCoupons() = apiService.getShowCoupons(showId).main()

    /**
     * Sends obtainType SHOW_OBTAIN together with the coupon id and the current show id.
     */
    fun obtainCoupon(couponId: String?) = apiService.obtainCoupon(JsonObject().apply {
        addProperty("obtainType", "SHOW_OBTAIN")
        addProperty("couponId", couponId)
        addProperty("showId", showId)
    }).main()

    fun loadReservations() = apiService.getReservations(showId).main()

    fun reserve(type: String) = apiService.reserve(showId, JsonObject().apply { addProperty("reservationType", type) }).main()

    fun cancelReserve(type: String) = apiService.cancelReserve(showId, type).main()
}
