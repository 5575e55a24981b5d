package com.priberel.piaoxinqiu.coupon.mvp.model

import com.google.gson.JsonObject
import com.welrazo.piaoxingqiu.app.entity.ExchangeCouponEn
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO
import com.welrazo.piaoxingqiu.app.entity.request.PreOrderCouponReq
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The coupon calls: the user's coupons by status, the coupons of a show, the coupons usable for
 * an order being made, and obtaining a coupon (by exchange code or on a show).
 */
interface CouponApi {
    @GET("coupon/coupons")
    fun getCoupons(
        @Query("status") status: String?,
        @Query("offset") offset: Int,
        @Query("length") length: Int
    ): Observable<ApiResponse<List<CouponVO>>>

    @GET("coupon/shows/{showId}/coupons")
    fun getShowCoupons(@Path("showId") showId: String?): Observable<ApiResponse<List<CouponVO>>>

    @POST("coupon/preorder_coupons")
    fun getPreOrderCoupons(@Body req: PreOrderCouponReq?): Observable<ApiResponse<List<CouponVO>>>

    /** Body: obtainType (an ObtainTypeEnum name) and couponCode, or couponId and showId. */
    @POST("coupon/obtain")
    fun obtainCoupon(@Body body: JsonObject): Observable<ApiResponse<ExchangeCouponEn>>
}
