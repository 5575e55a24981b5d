/*
 * Runs the pick-ticket screen for one show. init reads the show, or builds one from a bare id, and
 * loads its sessions. A day pick reloads the sessions for that day, a session pick loads its seat
 * plans, and a plan pick sets the count and asks the server for the price. orderItem gathers the
 * session, plan, count and price and is passed to the order or seat page, while session, seatPlan
 * and count survive reloads and are matched again by id. refreshBottom works out the bottom button
 * again after each change.
 */
package com.welrazo.piaoxingqiu.show.view.buy.presenter

import android.content.Intent
import com.chenenyu.router.Router
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.calendar.YearMonthDay
import com.welrazo.piaoxingqiu.app.entity.api.CalculatePriceEn
import com.welrazo.piaoxingqiu.app.entity.api.SeatPlanEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowBuyTipInfoEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn
import com.welrazo.piaoxingqiu.app.entity.internal.CommonTipsEn
import com.welrazo.piaoxingqiu.app.entity.internal.OrderItemPost
import com.welrazo.piaoxingqiu.app.route.LoginRouteInterceptor
import com.welrazo.piaoxingqiu.app.user.UserManager
import com.welrazo.piaoxingqiu.app.widgets.dialog.CommonTipsDialog
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.entity.req.CalculatePriceReq
import com.welrazo.piaoxingqiu.show.entity.req.SeatPlanParam
import com.welrazo.piaoxingqiu.show.view.buy.ShowBuyView
import com.welrazo.piaoxingqiu.show.view.buy.adapter.ShowBuyPriceAdapter
import com.welrazo.piaoxingqiu.show.view.buy.model.ShowBuyModel
import com.welrazo.piaoxingqiu.show.view.seatmap.SeatMapActivity

/**
 * Pick ticket: the show's sessions (by day), the seat plans of the picked session, the count within
 * the limit with the price from the server, then the order page, the seat page, or the lack-of-ticket
 * registration / on-sale reminder of a session that can't be bought.
 */
class ShowBuyPresenter(view: ShowBuyView) : BasePresenter2<ShowBuyView, ShowBuyModel>(view, ShowBuyModel()) {
    private var show: ShowEn? = null
    /**
     * Carries the show, session, plan, count and last price to the next page; it is built from the
     * show in init.
     */
    private var orderItem = OrderItemPost(null)
    private var sessions: List<ShowSessionEn> = emptyList()
    private var session: ShowSessionEn? = null
    private var seatPlans: MutableList<SeatPlanEn> = ArrayList()
    private var seatPlan: SeatPlanEn? = null
    private var priceAdapter: ShowBuyPriceAdapter? = null
    /**
     * Kept across plan reloads, and clamped to the new maximum when a plan is picked again.
     */
    private var count = 1
    /**
     * True while the session request runs; showLoadingDialogDelay opens the dialog only during
     * that time.
     */
    private var loading = false
    private var priceRequest = 0
    private var dayRequest = 0
    /**
     * Keys of reminders and registrations that succeeded here. They are held only for the life of
     * this presenter and let the bottom button show them as set.
     */
    private val registered = HashSet<String>()

    fun init(intent: Intent) {
        // A link or push names only the show's id.
        show = intent.getSerializableExtra("buy:show") as? ShowEn ?: intent.getStringExtra("showId")?.let { id -> ShowEn().apply { setShowId(id) } }
        orderItem = OrderItemPost(show)
        loadingData()
    }

    fun showLoadingDialogDelay() {
        if (loading) showLoadingDialog()
    }

    fun loadingDataWithLoadingDialog() {
        showLoadingDialog()
        loadingData()
    }

    fun loadingData() {
        val showId = show?.getShowId()
        // Without an id, the dialog that loadingDataWithLoadingDialog may have opened is closed,
        // and the empty state is shown.
        if (showId.isNullOrEmpty()) {
            ToastUtils.show(R.string.show_buy_no_show)
            hideLoadingDialog()
            uiView.refreshMultiStateView(2, 0)
            return
        }
        loading = true
        model.sessions(showId, null).subscribe(object : ResponseSubscriber<List<ShowSessionEn>>() {
            override fun onSuccess(data: List<ShowSessionEn>?) {
                loaded()
                onSessionsLoaded(data.orEmpty())
            }

            override fun onFailure(code: Int, message: String?) {
                loaded()
                ToastUtils.show(message)
                // A failed load shows the error state with the response code.
                uiView.refreshMultiStateView(1, code)
            }
        })
    }

    private fun loaded() {
        loading = false
        hideLoadingDialog()
    }

    private fun onSessionsLoaded(list: List<ShowSessionEn>) {
        sessions = list
        // With no sessions, the empty state is shown and the day and session lists are left as
        // they were.
        if (list.isEmpty()) {
            uiView.refreshMultiStateView(2, 0)
            return
        }
        uiView.initBuyDayList(list, sessionDays(list), null)
        uiView.showSession(true)
        showSessions(list)
    }

    /** Lists the sessions, keeping the picked one (by id) picked; drops the pick if it isn't among them. */
    private fun showSessions(list: List<ShowSessionEn>) {
        val picked = list.firstOrNull { it.sessionId == session?.sessionId }
        picked?.isSelect = true
        uiView.notifyShowTime(list.toMutableList())
        if (picked != null) {
            loadingSeatPlans(picked)
        } else {
            // Dropping the pick also clears the plan, the discount tips and the count view.
            // refreshBottom then hides the button, since there is no session.
            session = null
            seatPlan = null
            uiView.showSeatPlan(false)
            uiView.setActivityDiscount(null)
            uiView.showCountAndPriceView(false)
            refreshBottom()
        }
    }

    fun loadingDateWithSelectedYearMonthDay(yearMonthDay: YearMonthDay?) {
        // A newer day pick makes older answers stale, but failures still show a toast. A null day
        // asks for all sessions.
        val request = ++dayRequest
        model.sessions(show?.getShowId(), dayParam(yearMonthDay)).subscribe(object : ResponseSubscriber<List<ShowSessionEn>>() {
            override fun onSuccess(data: List<ShowSessionEn>?) {
                if (request != dayRequest) return
                showSessions(data.orEmpty())
            }

            override fun onFailure(code: Int, message: String?) {
                ToastUtils.show(message)
            }
        })
    }

    fun setSessionSelect(sessionEn: ShowSessionEn, select: Boolean) {
        // Only records the pick: no plans are loaded here, and deselecting leaves the current
        // session unchanged.
        sessionEn.isSelect = select
        if (select) session = sessionEn
    }

    fun loadingSeatPlans(sessionEn: ShowSessionEn) {
        session = sessionEn
        // The picked plan is kept only when reloading the session the order item already holds,
        // for example after returning from the order page; moving to another session drops it.
        if (seatPlan != null && orderItem.showSessionEn?.sessionId != sessionEn.sessionId) seatPlan = null
        uiView.setActivityDiscount(sessionEn.activityTipInfoList?.toMutableList())
        // The seat map link text appears only when the show has a seat plan URL, which
        // onSeatPlanDescClick then opens.
        uiView.setSeatPlanDesc(if (show?.seatPlanURL.isNullOrEmpty()) null else getString(R.string.show_buy_view_seat_map))
        model.seatPlans(sessionEn.sessionId).subscribe(object : ResponseSubscriber<List<SeatPlanEn>>() {
            override fun onSuccess(data: List<SeatPlanEn>?) {
                // Responses for a session that is no longer current are ignored.
                if (session !== sessionEn) return
                onSeatPlansLoaded(sessionEn, data.orEmpty())
            }

            override fun onFailure(code: Int, message: String?) {
                ToastUtils.show(message)
            }
        })
    }

    private fun onSeatPlansLoaded(sessionEn: ShowSessionEn, plans: List<SeatPlanEn>) {
        seatPlans = plans.toMutableList()
        // The old plan is found by id in the fresh list, so its new stock is used.
        val picked = seatPlans.firstOrNull { it.getSeatPlanId() == seatPlan?.getSeatPlanId() }
        val adapter = priceAdapter ?: ShowBuyPriceAdapter(sessionEn, seatPlans, object : ShowBuyPriceAdapter.OnSeatPlanClickListener {
            override fun onItemClick(seatPlanEn: SeatPlanEn?) {
                seatPlanEn?.let { selectSeatPlan(it) }
            }
        }).also {
            priceAdapter = it
            uiView.setSeatplanAdapter(it)
        }
        adapter.resetList(sessionEn, seatPlans)
        uiView.showSeatPlan(true)
        if (picked != null) {
            // Picking the plan again passes the old count, which selectSeatPlan clamps: 3 tickets
            // with only 2 now allowed becomes 2.
            selectSeatPlan(picked, count)
        } else {
            seatPlan = null
            uiView.showCountAndPriceView(false)
            refreshBottom()
        }
    }

    private fun selectSeatPlan(plan: SeatPlanEn, keepCount: Int = 1) {
        val sessionEn = session ?: return
        // Flags exactly this plan, by identity, and the order item's price is reset because the
        // old price was for another plan or count.
        seatPlans.forEach { it.isSelect = it === plan }
        priceAdapter?.notifyDataSetChanged()
        seatPlan = plan
        orderItem.showSessionEn = sessionEn
        orderItem.seatPlanEn = plan
        orderItem.calculatePriceEn = null
        // A plan that can't be bought hides the count view but stays picked, so refreshBottom and
        // next still act on it.
        if (plan.isCanBuy(sessionEn)) {
            uiView.showCountAndPriceView(true)
            uiView.setLimitView(getString(R.string.show_buy_limit, maxCount()))
            updateCount(keepCount.coerceIn(1, maxCount()))
        } else {
            uiView.showCountAndPriceView(false)
        }
        refreshBottom()
    }

    /** The most tickets one order may take: the session's limit, and no more than the plan has left. */
    private fun maxCount(): Int {
        val limitation = session?.limitation ?: 0
        val stock = seatPlan?.canBuyCount ?: 0
        // For example, limit 6 with 4 left gives 4, no limit (0) with 5 left gives 5, and nothing
        // left still gives 1.
        return maxOf(1, if (limitation > 0) minOf(limitation, stock) else stock)
    }

    fun addOneCount() {
        // At the maximum, a tap only shows the limit text again.
        if (count < maxCount()) updateCount(count + 1) else ToastUtils.show(getString(R.string.show_buy_limit, maxCount()))
    }

    fun minusOneCount() {
        if (count > 1) updateCount(count - 1)
    }

    private fun updateCount(newCount: Int) {
        count = newCount
        orderItem.count = newCount
        uiView.setMinusEnable(newCount > 1)
        // For example, with a maximum of 4, count 4 disables add and count 1 disables minus; every
        // change of count then asks for a new price.
        uiView.setAddEnable(newCount < maxCount())
        calculatePrice()
    }

    private fun calculatePrice() {
        val plan = seatPlan ?: return
        // Only the latest request's answer or failure reaches the view, and the order item keeps
        // the last price answered for it.
        val request = ++priceRequest
        val req = CalculatePriceReq(show?.getShowId(), session?.sessionId, plan.isCombo, null,
            listOf(SeatPlanParam(plan.getSeatPlanId(), plan.originalPrice, count)))
        model.calculatePrice(req).subscribe(object : ResponseSubscriber<CalculatePriceEn>() {
            override fun onSuccess(data: CalculatePriceEn?) {
                if (request != priceRequest || data == null) return
                orderItem.calculatePriceEn = data
                uiView.setCountAndPrice(count, data.discountPrice(), data.discountPriceInfo(), data.originalPrice(), show?.isFree == true)
            }

            override fun onFailure(code: Int, message: String?) {
                if (request == priceRequest) ToastUtils.show(message)
            }
        })
    }

    private fun refreshBottom() {
        val sessionEn = session
        // The order matters: a pending session offers the reminder even before any plan is picked,
        // while the lack-of-ticket and buy buttons need a plan.
        when {
            sessionEn == null -> uiView.showBottomView(false, false, false, false, false)
            sessionEn.isSessionPending -> uiView.showBottomView(true, false, false, true, registered.contains(remindKey(sessionEn)))
            seatPlan == null -> uiView.showBottomView(false, false, false, false, false)
            orderItem.isLakeTicket() -> uiView.showBottomView(true, false, true, false, registered.contains(lackKey(sessionEn, seatPlan!!)))
            else -> uiView.showBottomView(true, show?.supportChooseSeat() == true, false, false, false)
        }
    }

    /**
     * Follows the same order as refreshBottom. It sends the reminder, then the lack-of-ticket
     * registration; otherwise it goes to the seat page when the show supports seat picking and to
     * the order page when it doesn't.
     */
    fun next() {
        val sessionEn = session ?: return ToastUtils.show(R.string.show_buy_choose_session)
        if (sessionEn.isSessionPending) return register(sessionEn, null)
        val plan = seatPlan ?: return ToastUtils.show(R.string.show_buy_choose_seat_plan)
        if (orderItem.isLakeTicket()) return register(sessionEn, plan)
        if (!orderItem.validateDataForOrder()) return ToastUtils.show(R.string.show_buy_cannot_buy)
        val route = if (show?.supportChooseSeat() == true) "show_pick_seat" else "order_confirm"
        Router.build(route).with("ensure:buy:orderitem", orderItem)
            .requestCode(if (route == "order_confirm") REQUEST_ORDER else REQUEST_CHOOSE_SEAT)
            .go(activity)
    }

    /** The lack-of-ticket registration of a plan, or (plan null) the on-sale reminder of a session. */
    private fun register(sessionEn: ShowSessionEn, plan: SeatPlanEn?) {
        // Without a login, only the login route opens and no request is sent.
        if (!UserManager.get().isHasLogined) {
            Router.build(LoginRouteInterceptor.LOGIN_ROUTE).go(activity)
            return
        }
        val key = if (plan == null) remindKey(sessionEn) else lackKey(sessionEn, plan)
        val request = if (plan == null) model.saleRemind(sessionEn.sessionId) else model.lackRegister(sessionEn.sessionId, plan.getSeatPlanId())
        request.subscribe(object : ResponseSubscriber<Any>() {
            override fun onSuccess(data: Any?) {
                // The key makes refreshBottom show this session or plan as already registered.
                registered.add(key)
                ToastUtils.show(if (plan == null) R.string.show_buy_reminded else R.string.show_buy_lack_registered)
                refreshBottom()
            }

            override fun onFailure(code: Int, message: String?) {
                ToastUtils.show(message)
            }
        })
    }

    private fun remindKey(sessionEn: ShowSessionEn) = "remind:" + sessionEn.sessionId

    private fun lackKey(sessionEn: ShowSessionEn, plan: SeatPlanEn) = "lack:" + sessionEn.sessionId + ":" + plan.getSeatPlanId()

    fun onSeatPlanDescClick() {
        val url = show?.seatPlanURL
        if (!url.isNullOrEmpty()) SeatMapActivity.gotoSeatMapActivity(context, url)
    }

    fun onDescriptionClick(remark: String?, description: String?, title: String) {
        val tip = ShowBuyTipInfoEn().apply {
            name = remark
            // Without a description, the remark is shown as both the name and the value.
            value = description ?: remark
        }
        CommonTipsDialog.newInstance(CommonTipsEn(title, listOf(tip)))
            .show(uiView.activityFragmentManager, CommonTipsDialog::class.java.simpleName)
    }

    /** Back from the order or seat page: the stock may have changed, so the plans are reloaded. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both request codes reload the current session's plans, whatever the result code.
        if (requestCode == REQUEST_ORDER || requestCode == REQUEST_CHOOSE_SEAT) session?.let { loadingSeatPlans(it) }
    }

    companion object {
        const val REQUEST_ORDER = 257
        const val REQUEST_CHOOSE_SEAT = 258
    }
}
