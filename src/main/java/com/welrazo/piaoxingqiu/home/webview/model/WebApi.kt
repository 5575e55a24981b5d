/*
 * Retrofit declarations of the web page's two server calls; each answer comes wrapped in
 * ApiResponse as an RxJava Observable, and WebModelImpl adds the threading.
 */
package com.welrazo.piaoxingqiu.home.webview.model

import com.google.gson.JsonObject
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.entity.api.PaymentEn
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The server paths of [WebModelImpl].
 */
interface WebApi {
    /** Body: orderId, paymentType (a PaymentType name) and transactionIds. */
    @POST("order/payment")
    fun pay(@Body body: JsonObject): Observable<ApiResponse<PaymentEn>>

    /**
     * The transaction id becomes the last path segment, e.g. order/transaction/T1.
     */
    @GET("order/transaction/{transactionOID}")
    fun getOrderByTransaction(@Path("transactionOID") transactionOID: String?): Observable<ApiResponse<OrderEn>>
}
