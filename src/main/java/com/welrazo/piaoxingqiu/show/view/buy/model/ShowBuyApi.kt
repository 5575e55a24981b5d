package com.welrazo.piaoxingqiu.show.view.buy.model

import com.google.gson.JsonObject
import com.welrazo.piaoxingqiu.app.entity.api.CalculatePriceEn
import com.welrazo.piaoxingqiu.app.entity.api.SeatPlanEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.show.entity.api.ComboActivitiesEn
import com.welrazo.piaoxingqiu.show.entity.api.ComboActivityPrice
import com.welrazo.piaoxingqiu.show.entity.req.CalculatePriceReq
import com.welrazo.piaoxingqiu.show.entity.req.ComboActivityPriceReq
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The buying endpoints of the show module: sessions, seat plans, prices, registrations, combos. */
interface ShowBuyApi {
    /** The show's sessions, all or (date yyyy-MM-dd) those of one day. */
    @GET("show/shows/{showId}/sessions")
    fun getSessions(@Path("showId") showId: String?, @Query("date") date: String?): Observable<ApiResponse<List<ShowSessionEn>>>

    @GET("show/sessions/{sessionId}/seat_plans")
    fun getSeatPlans(@Path("sessionId") sessionId: String?): Observable<ApiResponse<List<SeatPlanEn>>>

    @POST("show/price/calculate")
    fun calculatePrice(@Body req: CalculatePriceReq): Observable<ApiResponse<CalculatePriceEn>>

    /** Lack-of-ticket registration for a seat plan (body: seatPlanId). */
    @POST("show/sessions/{sessionId}/lack_register")
    fun lackRegister(@Path("sessionId") sessionId: String?, @Body body: JsonObject): Observable<ApiResponse<Any>>

    /** On-sale reminder for a session not yet on sale. */
    @POST("show/sessions/{sessionId}/sale_remind")
    fun saleRemind(@Path("sessionId") sessionId: String?, @Body body: JsonObject): Observable<ApiResponse<Any>>

    @GET("show/combo_activities/{comboActivityId}")
    fun getComboActivity(@Path("comboActivityId") comboActivityId: String?): Observable<ApiResponse<ComboActivitiesEn>>

    @POST("show/combo_activities/price")
    fun getComboPrice(@Body req: ComboActivityPriceReq): Observable<ApiResponse<ComboActivityPrice>>
}
