package com.welrazo.piaoxingqiu.order.api

import com.welrazo.piaoxingqiu.app.entity.api.MyAudienceEn
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The user's audiences as an order of a show may take them: enabled when their id type fits the
 * show's.
 */
interface AudienceApi {
    @GET("order/audiences")
    fun getAudience(@Query("showId") showId: String?, @Query("idTypes") idTypes: String?): Single<ApiResponse<ArrayList<MyAudienceEn>>>
}
