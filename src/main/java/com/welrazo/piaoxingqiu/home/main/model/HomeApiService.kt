package com.welrazo.piaoxingqiu.home.main.model

import com.welrazo.piaoxingqiu.app.entity.api.ApproachingOrderEn
import com.welrazo.piaoxingqiu.app.entity.api.CitySiteListEn
import com.welrazo.piaoxingqiu.app.entity.api.NewUserCouponEn
import com.welrazo.piaoxingqiu.app.entity.api.SearchResultEn
import com.welrazo.piaoxingqiu.app.entity.api.ShopExteriorEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowListResultEn
import com.welrazo.piaoxingqiu.app.entity.internal.HomeNotices
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.home.entity.api.FloorBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The server paths of the home pages. */
interface HomeApiService {
    /** The home categories of the city and the search bar's hot keyword. */
    @GET("home/categories")
    fun getShopExterior(@Query("cityId") cityId: String): Observable<ApiResponse<ShopExteriorEn>>

    @GET("home/floors")
    fun getFloors(@Query("cityId") cityId: String): Observable<ApiResponse<List<FloorBean>>>

    @GET("home/hot_shows")
    fun getHotShows(@Query("cityId") cityId: String, @Query("offset") offset: Int, @Query("length") length: Int): Observable<ApiResponse<List<ShowEn>>>

    /** The shows of a category: categoryCode, backendCategoryCode or tagId, cityId, offset, length, sortType, startDate, endDate. */
    @GET("home/shows")
    fun getShows(@QueryMap params: Map<String, String>): Observable<ApiResponse<SearchResultEn>>

    /** The same shows, read as the older show list reads them. */
    @GET("home/shows")
    fun getShowListResult(@QueryMap params: Map<String, String>): Observable<ApiResponse<ShowListResultEn>>

    /** The user's home notice cards: system notice, unpaid order, logistics, version update. */
    @GET("home/notices")
    fun getNotices(@Query("version") version: String): Observable<ApiResponse<HomeNotices>>

    @GET("home/new_user_coupon")
    fun getNewUserCoupon(): Observable<ApiResponse<NewUserCouponEn>>

    @GET("home/approaching_orders")
    fun getApproachingOrders(): Observable<ApiResponse<List<ApproachingOrderEn>>>

    @GET("home/cities")
    fun getCities(): Observable<ApiResponse<CitySiteListEn>>
}
