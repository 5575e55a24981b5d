/*
 * Drives combo buying for the combo activity id given in the intent. init loads the combo and
 * selects its first show. Picking a show lists its sessions, picking a session fills the shared
 * ticket adapter with its seat plans, and each count change asks for a new price. Counts live on
 * the seat plan objects themselves, across every show and session of the combo, so chosenPlans
 * walks the whole combo to find them; the price request and the order parameters are both built
 * from that walk.
 */
package com.welrazo.piaoxingqiu.show.view.activity.presenter

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.calendar.YearMonthDay
import com.welrazo.piaoxingqiu.app.entity.SeatPickType
import com.welrazo.piaoxingqiu.app.entity.api.ChannelShowEn
import com.welrazo.piaoxingqiu.app.entity.api.ComboTypeEnum
import com.welrazo.piaoxingqiu.app.entity.api.SeatPlanEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn
import com.welrazo.piaoxingqiu.app.entity.internal.ComboModelParam
import com.welrazo.piaoxingqiu.app.entity.internal.SeatPlanParam
import com.welrazo.piaoxingqiu.app.entity.internal.SessionParam
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.entity.api.ComboActivitiesEn
import com.welrazo.piaoxingqiu.show.entity.api.ComboActivityPrice
import com.welrazo.piaoxingqiu.show.entity.req.ComboActivityPriceReq
import com.welrazo.piaoxingqiu.show.entity.req.SeatPlanReq
import com.welrazo.piaoxingqiu.show.view.activity.ComboBuyView
import com.welrazo.piaoxingqiu.show.view.activity.ComboListDialog
import com.welrazo.piaoxingqiu.show.view.activity.adapter.ComboTicketAdapter
import com.welrazo.piaoxingqiu.show.view.buy.model.ShowBuyModel
import com.welrazo.piaoxingqiu.show.view.buy.presenter.sessionDays

/**
 * Combo buying: the combo's shows, for each a session (by day) and counts per price level, within the
 * session's and the combo's limits; the price comes from the server, then the order page.
 */
class ComboBuyPresenter(view: ComboBuyView) : BasePresenter2<ComboBuyView, ShowBuyModel>(view, ShowBuyModel()) {
    private var comboActivityId: String? = null
    private var combo: ComboActivitiesEn? = null
    private var currentShow: ChannelShowEn? = null
    /**
     * The price of the latest answered request. It is nulled when a new request starts, so next
     * won't go on with a stale price.
     */
    private var price: ComboActivityPrice? = null
    /**
     * Numbers the price requests; a response counts only if its number is still the latest.
     */
    private var priceRequest = 0
    /**
     * One adapter for all sessions: showSeatPlans swaps its data, and increase takes the current
     * session from it.
     */
    private val ticketAdapter = ComboTicketAdapter()

    fun init(intent: Intent) {
        comboActivityId = intent.getStringExtra("comboActivityId")
        ticketAdapter.onItemClickListener = object : ComboTicketAdapter.QuantityChangeListener {
            override fun onIncrease(seatPlan: SeatPlanEn) = increase(seatPlan)
            override fun onDecrease(seatPlan: SeatPlanEn) = decrease(seatPlan)
        }
        uiView.setSeatplanAdapter(ticketAdapter)
        uiView.showSession(false)
        uiView.showSeatPlan(false)
        uiView.showCountAndPriceView(false)
        showLoadingDialog()
        model.comboActivity(comboActivityId).subscribe(object : ResponseSubscriber<ComboActivitiesEn>() {
            override fun onSuccess(data: ComboActivitiesEn?) {
                hideLoadingDialog()
                // A null body only hides the dialog, and the sections stay hidden as init left
                // them.
                data?.let { onComboLoaded(it) }
            }

            override fun onFailure(code: Int, message: String?) {
                hideLoadingDialog()
                ToastUtils.show(message)
            }
        })
    }

    private fun onComboLoaded(en: ComboActivitiesEn) {
        combo = en
        uiView.setActivityInfo(en)
        uiView.setLimitView(en.isFixedPrice(), en.limitation?.toInt() ?: 0)
        // With no shows, the session section stays hidden.
        en.comboActivityShowItemVOS?.firstOrNull()?.let { selectShow(it) }
    }

    /**
     * Rebuilds the show names so that the bold, colored name follows the new pick. Session flags
     * live on the show's own objects, so going back to a show restores the session picked there.
     * With none picked, the plans and the seat button are hidden.
     */
    private fun selectShow(show: ChannelShowEn) {
        currentShow = show
        uiView.setShowDesc(buildShowDesc())
        val sessions = show.sessions.orEmpty()
        uiView.initBuyDayList(sessions, sessionDays(sessions), null)
        uiView.notifySessionData(show, sessions)
        uiView.showSession(true)
        val picked = sessions.firstOrNull { it.isSelect }
        if (picked != null) showSeatPlans(show, picked) else {
            uiView.showSeatPlan(false)
            uiView.setChooseSeatVisible(false)
        }
    }

    /** "演出：" and the show names, each tappable; the current one in bold. */
    private fun buildShowDesc(): CharSequence {
        val builder = SpannableStringBuilder(getString(R.string.show_combo_shows))
        combo?.comboActivityShowItemVOS.orEmpty().forEachIndexed { index, show ->
            if (index > 0) builder.append("  |  ")
            val start = builder.length
            builder.append(show.showName ?: "")
            // Spans compare shows by identity: tapping the current name does nothing, while
            // tapping another name selects that show, which rebuilds this text.
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (show !== currentShow) selectShow(show)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The color is chosen when the text is drawn, against whichever show is
                    // current at that moment.
                    ds.color = ContextCompat.getColor(context, if (show === currentShow) R.color.color_major else R.color.color_text_1)
                }
            }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (show === currentShow) builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    fun onSelectDayChanged(yearMonthDay: YearMonthDay?) {
        val show = currentShow ?: return
        // A null day keeps every session of the show; otherwise only the sessions that start on
        // that date are kept.
        val sessions = show.sessions.orEmpty().filter { yearMonthDay == null || YearMonthDay(it.beginDateTime).equalsYearMonthDay(yearMonthDay) }
        uiView.notifySessionData(show, sessions)
    }

    fun onSelectSessionChanged(channelShow: ChannelShowEn, session: ShowSessionEn) {
        // Only one session of this show stays flagged. Counts already set on other sessions remain
        // and still add to the total and the price.
        channelShow.sessions?.forEach { it.isSelect = it === session }
        showSeatPlans(channelShow, session)
    }

    private fun showSeatPlans(show: ChannelShowEn, session: ShowSessionEn) {
        ticketAdapter.setData(session, session.seatPlans)
        uiView.showSeatPlan(true)
        // The seat button shows only when the show supports seat picking and the session can be
        // bought.
        uiView.setChooseSeatVisible(show.seatPickType == SeatPickType.SUPPORT_SEAT.name && session.isCanBuy)
    }

    private fun increase(seatPlan: SeatPlanEn) {
        val session = ticketAdapter.mRelateSession
        val limitation = combo?.limitation?.toInt() ?: 0
        // The checks run in order: the session must be buyable, then the combo limit applies, then
        // the session's own increase check. limitation in 1..totalQty() means a set limit is
        // already reached. With limit 4 and 4 tickets counted the tap is refused; with limit 0 the
        // range is empty and never refuses.
        when {
            !session.isCanBuy -> ToastUtils.show(R.string.show_buy_session_cannot_buy)
            limitation in 1..totalQty() -> ToastUtils.show(getString(R.string.combo_activity_buy_notice, limitation.toString()))
            !session.increase(seatPlan) -> ToastUtils.show(R.string.show_combo_plan_limit)
            else -> quantityChanged()
        }
    }

    private fun decrease(seatPlan: SeatPlanEn) {
        // Unlike increase, no session or limit check runs before the plan is changed.
        seatPlan.onDecrease()
        quantityChanged()
    }

    private fun quantityChanged() {
        // Both the plan list and the session list are redrawn before a new price is requested.
        ticketAdapter.notifyDataSetChanged()
        uiView.notifySessionDataSetChanged()
        calculatePrice()
    }

    /**
     * Every seat plan with a count above zero, paired with its session, across all shows and
     * sessions of the combo, not only the current one.
     */
    private fun chosenPlans(): List<Pair<ShowSessionEn, SeatPlanEn>> =
        combo?.comboActivityShowItemVOS.orEmpty().flatMap { show ->
            show.sessions.orEmpty().flatMap { session -> session.seatPlans.orEmpty().filter { it.qty > 0 }.map { session to it } }
        }

    private fun totalQty(): Int = chosenPlans().sumOf { it.second.qty }

    private fun calculatePrice() {
        // For example, two quick taps send requests 1 and 2. If request 1 answers after request 2,
        // its number no longer matches and it is ignored, whether it succeeds or fails.
        val request = ++priceRequest
        val chosen = chosenPlans()
        price = null
        // With nothing chosen, no request is sent and the price view is reset.
        if (chosen.isEmpty()) return uiView.setComboPrice(false, 0, null, null, null)
        // One entry per chosen plan, with its count and original price.
        val req = ComboActivityPriceReq(comboActivityId ?: "", chosen.map { SeatPlanReq(it.second.getSeatPlanId(), it.second.qty, it.second.originalPrice) })
        model.comboPrice(req).subscribe(object : ResponseSubscriber<ComboActivityPrice>() {
            override fun onSuccess(data: ComboActivityPrice?) {
                if (request != priceRequest || data == null) return
                price = data
                uiView.setComboPrice(data.canOrder, totalQty(), data.originalPrice, data.discountRuleDesc, data.discountPriceInfo)
            }

            override fun onFailure(code: Int, message: String?) {
                if (request == priceRequest) ToastUtils.show(message)
            }
        })
    }

    fun next() {
        // Checks run in order: something must be counted, a price must have been answered for the
        // latest change, and then the server's canOrder must hold. Each failed check only shows a
        // toast.
        if (totalQty() == 0) return ToastUtils.show(R.string.show_combo_choose_ticket)
        val current = price ?: return ToastUtils.show(R.string.show_combo_price_loading)
        if (!current.canOrder) return ToastUtils.show(current.canNotOrderReason)
        FlutterRouterUtils.toComboSingleConfirm(buildComboParam(), activity)
    }

    /** The chosen sessions of every show, with their seat plans and counts, under the current show's fields. */
    private fun buildComboParam(): ComboModelParam {
        // Sessions without counted plans are dropped, so the order page gets only sessions that
        // have tickets.
        val sessions = combo?.comboActivityShowItemVOS.orEmpty().flatMap { show ->
            show.sessions.orEmpty().mapNotNull { session ->
                val plans = session.seatPlans.orEmpty().filter { it.qty > 0 }.map {
                    SeatPlanParam(it.getSeatPlanId(), it.comboBaseId, it.channelTicketId, it.comboBaseItemPriceVoList, it.seatPlanName,
                        comboActivityId, it.originalPrice, it.comboActivityItemId, combo?.activityName, it.qty, ComboTypeEnum.COMBO_ACTIVITY)
                }
                if (plans.isEmpty()) null else SessionParam(session.limitation, session.sessionId, session.sessionName, plans)
            }
        }
        return ComboModelParam(currentShow?.showName, currentShow?.venueName, null, currentShow?.showId, sessions.toMutableList())
    }

    /** Seat picking for the combo, on the plan selected in the current session. */
    fun onChooseSeat() {
        // Returns without doing anything when the current show has no picked session.
        val session = currentShow?.sessions?.firstOrNull { it.isSelect } ?: return
        // Without a selected plan, the session's first plan is used; a session with no plans does
        // nothing.
        val plan = session.seatPlans?.firstOrNull { it.isSelect } ?: session.seatPlans?.firstOrNull() ?: return
        FlutterRouterUtils.toComboPickSeat(currentShow?.showId, session.sessionId, plan.getSeatPlanId(), comboActivityId, REQUEST_PICK_SEAT, activity)
    }

    /** The combo's description: the combo list dialog. */
    fun onActivityClick() {
        val en = combo ?: return
        // The dialog gets a list holding only this combo.
        ComboListDialog.newInstance(arrayListOf(en)).show(uiView.activityFragmentManager, ComboListDialog::class.java.simpleName)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    companion object {
        const val REQUEST_PICK_SEAT = 259
    }
}
