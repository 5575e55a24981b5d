package com.welrazo.piaoxingqiu.order.api

import com.welrazo.piaoxingqiu.app.entity.TicketSeatVo
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.entity.api.PaymentEn
import com.welrazo.piaoxingqiu.app.entity.api.PriceDetailEn
import com.welrazo.piaoxingqiu.app.entity.request.MakePayVerifyCodeReq
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.order.entity.api.AddressEn
import com.welrazo.piaoxingqiu.order.entity.api.EnsureOrderEn
import com.welrazo.piaoxingqiu.order.entity.api.PaymentTypeEn
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The order service: pre-order, create, list, detail, cancel and pay.
 */
interface OrderApi {
    /** The confirm form of the chosen tickets: prices, deliveries, audiences needed, agreement. */
    @POST("order/pre_order")
    fun preOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): Single<ApiResponse<EnsureOrderEn>>

    /** The seats the chosen tickets take. */
    @POST("order/ticket_seats")
    fun ticketSeats(@Body params: Any): Single<ApiResponse<TicketSeatVo>>

    /** The price items again, with the fee of the chosen delivery. */
    @POST("order/service_fee")
    fun serviceFee(@Body params: Map<String, @JvmSuppressWildcards Any?>): Single<ApiResponse<ArrayList<PriceDetailEn>>>

    @GET("order/addresses")
    fun addresses(): Single<ApiResponse<ArrayList<AddressEn>>>

    @POST("order/create")
    fun createOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): Single<ApiResponse<OrderEn>>

    @GET("orders")
    fun orders(@Query("offset") offset: Int, @Query("length") length: Int): Single<ApiResponse<ArrayList<OrderEn>>>

    @GET("order/{orderId}")
    fun orderDetail(@Path("orderId") orderId: String?): Single<ApiResponse<OrderEn>>

    @POST("order/{orderId}/cancel")
    fun cancelOrder(@Path("orderId") orderId: String?): Single<ApiResponse<Any>>

    @GET("order/{orderId}/payment_types")
    fun paymentTypes(@Path("orderId") orderId: String?): Single<ApiResponse<ArrayList<PaymentTypeEn>>>

    /** Starts paying the transactions with a payment product; the answer is what the payment app takes. */
    @POST("order/pay")
    fun pay(@Body params: Map<String, @JvmSuppressWildcards Any?>): Single<ApiResponse<PaymentEn>>

    /** Sends the SMS code that a points payment is confirmed with. */
    @POST("order/pay/verification_code")
    fun makePayVerificationCode(@Body req: MakePayVerifyCodeReq): Single<ApiResponse<Any>>
}
