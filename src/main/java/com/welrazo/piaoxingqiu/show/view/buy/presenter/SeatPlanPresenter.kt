/*
 * Loads the preview for the show read from the intent's show extra. loadingData fetches all
 * sessions, fills the day list and picks again, by id, the session held from before. A day pick
 * reloads only that day's sessions, and a picked session loads its seat plans into one adapter
 * created on first use. A counter and an identity check drop responses overtaken by a newer day or
 * session.
 */
package com.welrazo.piaoxingqiu.show.view.buy.presenter

import android.content.Intent
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.calendar.YearMonthDay
import com.welrazo.piaoxingqiu.app.entity.api.SeatPlanEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.view.buy.ShowBuyPreviewView
import com.welrazo.piaoxingqiu.show.view.buy.adapter.ShowBuyPreviewPriceAdapter
import com.welrazo.piaoxingqiu.show.view.buy.model.ShowBuyModel

/**
 * Seat-plan preview of a show not yet on sale: its sessions (by day) and the price levels of the
 * session picked, read only; the bottom button only says the show isn't on sale yet.
 */
class SeatPlanPresenter(view: ShowBuyPreviewView) : BasePresenter2<ShowBuyPreviewView, ShowBuyModel>(view, ShowBuyModel()) {
    private var show: ShowEn? = null
    /**
     * The session whose plans are shown; it is kept across reloads and matched again by id.
     */
    private var session: ShowSessionEn? = null
    private var priceAdapter: ShowBuyPreviewPriceAdapter? = null
    /**
     * True while the full session request runs, so showLoadingDialogDelay opens the dialog only if
     * that request is still pending.
     */
    private var loading = false
    private var dayRequest = 0

    fun init(intent: Intent) {
        show = intent.getSerializableExtra("buy:show") as? ShowEn
    }

    fun showLoadingDialogDelay() {
        if (loading) showLoadingDialog()
    }

    /** Runs on every resume, so the screen shows the current sessions. */
    fun loadingData() {
        val showId = show?.getShowId()
        // Without a show id, nothing is requested.
        if (showId.isNullOrEmpty()) return ToastUtils.show(R.string.show_buy_no_show)
        loading = true
        model.sessions(showId, null).subscribe(object : ResponseSubscriber<List<ShowSessionEn>>() {
            override fun onSuccess(data: List<ShowSessionEn>?) {
                loading = false
                hideLoadingDialog()
                val list = data.orEmpty().toMutableList()
                uiView.initBuyDayList(list, sessionDays(list), null)
                uiView.showSession(list.isNotEmpty())
                showSessions(list)
                // The bottom view is shown after every successful load, labeled with the
                // not-yet-on-sale text.
                uiView.showBottomView(true)
                uiView.setReservationStatus(getString(R.string.not_yet_on_sale))
            }

            override fun onFailure(code: Int, message: String?) {
                loading = false
                hideLoadingDialog()
                ToastUtils.show(message)
            }
        })
    }

    fun loadingDatasWithSelectedYearMonthDay(yearMonthDay: YearMonthDay?) {
        // For example, picking day A and then day B sends requests 1 and 2, and a late answer for
        // A is dropped; failures show a toast either way. A null day sends no date, which asks for
        // every session.
        val request = ++dayRequest
        model.sessions(show?.getShowId(), dayParam(yearMonthDay)).subscribe(object : ResponseSubscriber<List<ShowSessionEn>>() {
            override fun onSuccess(data: List<ShowSessionEn>?) {
                if (request != dayRequest) return
                showSessions(data.orEmpty().toMutableList())
            }

            override fun onFailure(code: Int, message: String?) {
                ToastUtils.show(message)
            }
        })
    }

    private fun showSessions(list: MutableList<ShowSessionEn>) {
        // The new list holds new objects, so the old pick is found by id and the flag is set on
        // the new object. With no match, the plan list is hidden.
        val picked = list.firstOrNull { it.sessionId == session?.sessionId }
        picked?.isSelect = true
        uiView.notifyShowTime(list)
        if (picked != null) loadingSeatplans(picked) else {
            session = null
            uiView.showSeatPlan(false)
        }
    }

    fun loadingSeatplans(sessionEn: ShowSessionEn) {
        session = sessionEn
        model.seatPlans(sessionEn.sessionId).subscribe(object : ResponseSubscriber<List<SeatPlanEn>>() {
            override fun onSuccess(data: List<SeatPlanEn>?) {
                // A response for a session that is no longer current is ignored.
                if (session !== sessionEn) return
                // The adapter is created and handed to the view once; later loads only reset its
                // data.
                val adapter = priceAdapter ?: ShowBuyPreviewPriceAdapter(sessionEn, null).also {
                    priceAdapter = it
                    uiView.setSeatplanAdapter(it)
                }
                adapter.resetList(sessionEn, data)
                uiView.showSeatPlan(true)
            }

            override fun onFailure(code: Int, message: String?) {
                ToastUtils.show(message)
            }
        })
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
