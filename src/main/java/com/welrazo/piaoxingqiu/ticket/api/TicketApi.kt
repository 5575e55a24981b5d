package com.welrazo.piaoxingqiu.ticket.api

import com.welrazo.piaoxingqiu.app.entity.api.AgreementEn
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.entity.request.EIdReq
import com.welrazo.piaoxingqiu.app.entity.request.EIdRes
import com.welrazo.piaoxingqiu.app.entity.request.TicketCabinReq
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.ticket.entity.api.PresentNotice
import com.welrazo.piaoxingqiu.ticket.entity.api.TicketCabinEn
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The ticket wallet's requests. */
interface TicketApi {
    /** The user's tickets, a page of them. */
    @GET("ticket/tickets")
    fun getTicketList(@Query("offset") offset: Int, @Query("length") length: Int): Observable<ApiResponse<List<TicketCabinEn>>>

    /** Tickets given to the user that wait to be accepted (data null when none). */
    @GET("ticket/present_notice")
    fun getPresentNotice(): Observable<ApiResponse<PresentNotice>>

    /** One ticket with its codes, found by its orders or by session and entrance method. */
    @POST("ticket/detail")
    fun getTicketDetail(@Body req: TicketCabinReq): Observable<ApiResponse<TicketCabinEn>>

    /** The orders behind a ticket. */
    @GET("ticket/orders")
    fun getTicketOrders(@Query("orderIds") orderIds: String): Observable<ApiResponse<List<OrderEn>>>

    /** The e-ID (face check) agreement. */
    @GET("ticket/eid/agreement")
    fun getEidAgreement(): Observable<ApiResponse<AgreementEn>>

    /** Starts the e-ID check of an entrance code; answers the authentication page. */
    @POST("ticket/eid/auth")
    fun identityAuth(@Body req: EIdReq): Observable<ApiResponse<EIdRes>>
}
