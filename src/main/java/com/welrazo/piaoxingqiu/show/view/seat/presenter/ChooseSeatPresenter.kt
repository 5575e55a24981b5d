/*
 * initArgs reads the buy screen's order item from the launch extras, and the presenter then waits
 * for the seat page to call confirmTickets with its JSON. A confirmation that parses, has seats
 * and keeps within the session's limit replaces orderItemPost with a seat order item and opens the
 * order page. Anything else shows a toast and leaves orderItemPost as it was.
 */
package com.welrazo.piaoxingqiu.show.view.seat.presenter

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.internal.ChoseSeatHybridEn
import com.welrazo.piaoxingqiu.app.entity.internal.IOrderItemPost
import com.welrazo.piaoxingqiu.app.entity.internal.SeatItemPost
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.view.seat.ChooseSeatView

/**
 * The seat page: orderItemPost is the show, session and plan picked on the buy screen; once the page
 * confirms seats it becomes the seat order item (SeatItemPost) the order page gets.
 */
class ChooseSeatPresenter(view: ChooseSeatView) : BasePresenter2<ChooseSeatView, IBaseModel>(view, null) {
    var orderItemPost: IOrderItemPost? = null
        private set

    fun initArgs(extras: Bundle?) {
        orderItemPost = extras?.getSerializable("ensure:buy:orderitem") as? IOrderItemPost
    }

    fun confirmTickets(data: String) {
        // If initArgs found no order item, confirmations are ignored.
        val picked = orderItemPost ?: return
        val chosen = try {
            Gson().fromJson(data, ChoseSeatHybridEn::class.java)
        } catch (e: JsonParseException) {
            // Malformed JSON becomes null, so the quantity below is 0 and the empty-seat toast
            // shows.
            null
        }
        val qty = chosen?.getQty() ?: 0
        if (qty <= 0) return ToastUtils.show(R.string.show_choose_seat_empty)
        val limitation = picked.showSessionEn?.limitation ?: 0
        // A limit of 0 means no limit; with a limit of 4, 5 seats are refused and 4 pass.
        if (limitation in 1 until qty) return ToastUtils.show(getString(R.string.show_buy_limit, limitation))
        orderItemPost = SeatItemPost(picked.showEn).apply {
            showSessionEn = picked.showSessionEn
            seatPlanEn = picked.seatPlanEn
            setChoseSeat(chosen)
        }
        uiView.navigateToOrder()
    }
}
