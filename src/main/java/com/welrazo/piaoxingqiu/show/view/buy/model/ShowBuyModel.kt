/*
 * Wraps each buying endpoint so that the request runs on the IO scheduler and its result arrives
 * on the main thread. The API is created through the shared HttpClient on first use.
 */
package com.welrazo.piaoxingqiu.show.view.buy.model

import com.google.gson.JsonObject
import com.weltavan.android.baseapp.model.IBaseModel
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.show.entity.req.CalculatePriceReq
import com.welrazo.piaoxingqiu.show.entity.req.ComboActivityPriceReq
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/** The buying screens' requests, answered on the main thread. */
class ShowBuyModel : IBaseModel {
    private val api: ShowBuyApi by lazy { HttpClient.instance.create(ShowBuyApi::class.java) }

    fun sessions(showId: String?, date: String?) = api.getSessions(showId, date).onMain()

    fun seatPlans(sessionId: String?) = api.getSeatPlans(sessionId).onMain()

    fun calculatePrice(req: CalculatePriceReq) = api.calculatePrice(req).onMain()

    /**
     * The body is a JSON object with a single seatPlanId property; saleRemind sends an empty
     * object.
     */
    fun lackRegister(sessionId: String?, seatPlanId: String?) =
        api.lackRegister(sessionId, JsonObject().apply { addProperty("seatPlanId", seatPlanId) }).onMain()

    fun saleRemind(sessionId: String?) = api.saleRemind(sessionId, JsonObject()).onMain()

    fun comboActivity(comboActivityId: String?) = api.getComboActivity(comboActivityId).onMain()

    fun comboPrice(req: ComboActivityPriceReq) = api.getComboPrice(req).onMain()

    /**
     * Nothing is requested until the returned Observable is subscribed.
     */
    private fun <T : Any> Observable<T>.onMain(): Observable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
