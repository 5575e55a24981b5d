package com.welrazo.piaoxingqiu.home.webview.model

import com.google.gson.JsonArray
import com.welrazo.piaoxingqiu.app.entity.PaymentType
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.entity.api.PaymentEn
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import io.reactivex.rxjava3.core.Observable

/**
 * The server calls of a web page: paying an order the page created, and the order of a
 * transaction. Answers arrive on the main thread.
 */
interface WebModel {
    /** The order being paid, as the page named it. */
    var orderId: String?

    fun loadPay(type: PaymentType?, transactionIds: JsonArray?): Observable<ApiResponse<PaymentEn>>

    fun loadingOrderDetailByTransOID(transOID: String?): Observable<ApiResponse<OrderEn>>
}
