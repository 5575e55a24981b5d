package com.welrazo.piaoxingqiu.show.data

import com.google.gson.JsonObject
import com.welrazo.piaoxingqiu.app.entity.ExchangeCouponEn
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO
import com.welrazo.piaoxingqiu.app.entity.api.GrabStrategyEn
import com.welrazo.piaoxingqiu.app.entity.api.HomeCategoryEn
import com.welrazo.piaoxingqiu.app.entity.api.NoticeEn
import com.welrazo.piaoxingqiu.app.entity.api.ReservationStatusEn
import com.welrazo.piaoxingqiu.app.entity.api.ReserveResponse
import com.welrazo.piaoxingqiu.app.entity.api.SearchResultEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowDetailEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowDetailTipsEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.api.TypeEn
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.show.entity.api.AssociateShowEn
import com.welrazo.piaoxingqiu.show.entity.api.HotBuyingShowEn
import com.welrazo.piaoxingqiu.show.entity.api.HotInfoEn
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The server paths of the show pages: search, show lists, show detail, hot and recommended shows,
 * grab strategy and the shows of a coupon.
 */
interface ShowApiService {
    /** The show categories of a city, for the search and list filters. */
    @GET("show/backend_categories")
    fun getBackendCategories(@Query("cityId") cityId: String?): Observable<ApiResponse<List<TypeEn>>>

    /** The category tabs of the show list. */
    @GET("show/categories")
    fun getShowCategories(@Query("cityId") cityId: String?): Observable<ApiResponse<List<HomeCategoryEn>>>

    @GET("search/associate")
    fun getAssociateList(@Query("keyword") keyword: String?, @Query("cityId") cityId: String?): Observable<ApiResponse<List<AssociateShowEn>>>

    @GET("search/hot")
    fun getHotInfo(@Query("cityId") cityId: String?): Observable<ApiResponse<List<HotInfoEn>>>

    @GET("search")
    fun search(
        @QueryMap params: Map<String, String>,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("offset") offset: Int,
        @Query("length") length: Int
    ): Observable<ApiResponse<SearchResultEn>>

    @GET("show/list")
    fun getShowList(@QueryMap params: Map<String, String>, @Query("offset") offset: Int, @Query("length") length: Int): Observable<ApiResponse<SearchResultEn>>

    @GET("show/detail/{showId}")
    fun getShowDetail(@Path("showId") showId: String?): Observable<ApiResponse<ShowDetailEn>>

    @GET("show/detail/{showId}/tips")
    fun getShowDetailTips(@Path("showId") showId: String?): Observable<ApiResponse<ShowDetailTipsEn>>

    @GET("show/detail/{showId}/recommends")
    fun getRecommendShows(@Path("showId") showId: String?): Observable<ApiResponse<List<ShowEn>>>

    @GET("show/detail/{showId}/notices")
    fun getShowNotices(@Path("showId") showId: String?): Observable<ApiResponse<List<NoticeEn>>>

    /** The coupons that can be claimed on a show, each marked whether the user has it. */
    @GET("coupon/shows/{showId}/coupons")
    fun getShowCoupons(@Path("showId") showId: String?): Observable<ApiResponse<List<CouponVO>>>

    /** Body: obtainType "SHOW_OBTAIN", couponId and showId. */
    @POST("coupon/obtain")
    fun obtainCoupon(@Body body: JsonObject): Observable<ApiResponse<ExchangeCouponEn>>

    /** The user's reservations of the show (sale reminder, out-of-stock registration). */
    @GET("show/detail/{showId}/reservations")
    fun getReservations(@Path("showId") showId: String?): Observable<ApiResponse<List<ReservationStatusEn>>>

    /** Body: reservationType ("reservation" or "oos"). */
    @POST("show/detail/{showId}/reservations")
    fun reserve(@Path("showId") showId: String?, @Body body: JsonObject): Observable<ApiResponse<ReserveResponse>>

    @DELETE("show/detail/{showId}/reservations")
    fun cancelReserve(@Path("showId") showId: String?, @Query("reservationType") type: String?): Observable<ApiResponse<ReserveResponse>>

    @GET("show/hot_buy")
    fun getHotBuyShows(@Query("cityId") cityId: String?, @Query("offset") offset: Int, @Query("length") length: Int): Observable<ApiResponse<List<HotBuyingShowEn>>>

    @GET("show/recommends")
    fun getRecommendList(@Query("cityId") cityId: String?, @Query("offset") offset: Int, @Query("length") length: Int): Observable<ApiResponse<List<ShowEn>>>

    /** How far the user has prepared for a show's sale: reminder, audience, address. */
    @GET("show/detail/{showId}/grab_strategy")
    fun getGrabStrategy(@Path("showId") showId: String?): Observable<ApiResponse<GrabStrategyEn>>

    /** The shows a coupon can be used for. */
    @GET("coupon/{couponId}/shows")
    fun getCouponShows(@Path("couponId") couponId: String?, @Query("offset") offset: Int, @Query("length") length: Int): Observable<ApiResponse<List<ShowEn>>>
}
