/*
 * Builds the payment body from the stored orderId plus the chosen type and transaction ids, and
 * runs both WebApi calls on the io scheduler, delivering answers on the main thread.
 */
package com.welrazo.piaoxingqiu.home.webview.model

import android.content.Context
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.welrazo.piaoxingqiu.app.entity.PaymentType
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.entity.api.PaymentEn
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.app.network.HttpClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class WebModelImpl(context: Context?) : WebModel {

    /**
     * Read when loadPay builds its body, so it must be set before that call.
     */
    override var orderId: String? = null

    /**
     * The Retrofit service is created on the first call, not at construction.
     */
    private val api: WebApi by lazy { HttpClient.instance.create(WebApi::class.java) }

    override fun loadPay(type: PaymentType?, transactionIds: JsonArray?): Observable<ApiResponse<PaymentEn>> {
        val body = JsonObject()
        body.addProperty("orderId", orderId)
        // Gson writes a JSON null when the type is null.
        body.addProperty("paymentType", type?.name)
        // Missing ids are sent as an empty array, never as null.
        body.add("transactionIds", transactionIds ?: JsonArray())
        return api.pay(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun loadingOrderDetailByTransOID(transOID: String?): Observable<ApiResponse<OrderEn>> =
        api.getOrderByTransaction(transOID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
