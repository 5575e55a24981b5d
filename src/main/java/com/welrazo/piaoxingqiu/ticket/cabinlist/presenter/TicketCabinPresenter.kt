/*
 * Drives the ticket wallet list from one list of items that the adapter built by buildAdapter
 * reads. Every change to that list is followed by a notify call on the view. refreshData starts
 * again from the first offset, and loadMoreData appends the next page; both go through loadPage,
 * and params keeps the paging offset between calls. Card clicks come back from TicketCabinBinder
 * through the listener methods below, which turn them into view navigation or routes built from
 * the ticket's fields.
 */
package com.welrazo.piaoxingqiu.ticket.cabinlist.presenter

import com.drakeet.multitype.MultiTypeAdapter
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.base.multi.MultiRefreshPresenter
import com.welrazo.piaoxingqiu.app.network.HttpClient
import com.welrazo.piaoxingqiu.app.network.transformer.MainThreadTransformer
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.route.RouteHelper
import com.welrazo.piaoxingqiu.app.util.CalendarHelper
import com.welrazo.piaoxingqiu.ticket.api.TicketApi
import com.welrazo.piaoxingqiu.ticket.cabinlist.adapter.TicketCabinBinder
import com.welrazo.piaoxingqiu.ticket.cabinlist.view.TicketCabinView
import com.welrazo.piaoxingqiu.ticket.entity.api.PresentNotice
import com.welrazo.piaoxingqiu.ticket.entity.api.TicketCabinEn

/**
 * The ticket wallet: the logged-in user's tickets page by page, the banner of tickets given to the
 * user, and what the card buttons open.
 */
class TicketCabinPresenter(view: TicketCabinView) :
    MultiRefreshPresenter<TicketCabinView, TicketApi>(view, HttpClient.instance.create(TicketApi::class.java)),
    TicketCabinBinder.TicketCabinListener {

    /**
     * This is the same list object the adapter reads, so it is changed in place and never
     * replaced.
     */
    private val items: MutableList<Any> = ArrayList()

    fun buildAdapter(): MultiTypeAdapter = MultiTypeAdapter(items).apply {
        // The presenter is registered as the binder's listener, so every card click lands in the
        // on...Click methods below.
        register(TicketCabinEn::class.java, TicketCabinBinder().also { it.listener = this@TicketCabinPresenter })
    }

    override fun refreshData() {
        // When logged out, the list is emptied and the no-login state is shown without any
        // request.
        if (!AppManager.get().isHasLogined) {
            items.clear()
            uiView.notifyDataSetChanged()
            uiView.finishRefresh()
            uiView.showNoLogin()
            return
        }
        // The offset is reset before loadPage so that a refresh asks for the first page.
        params.resetOffset()
        loadPage()
    }

    override fun loadMoreData() = loadPage()

    private fun loadPage() {
        // This is read before the request, so the callback follows the mode in which this call
        // started.
        val refresh = isRefresh()
        model.getTicketList(params.offset, params.length)
            .compose(MainThreadTransformer.toMainThread())
            .subscribe(object : BaseResultObserver<List<TicketCabinEn>>() {
                override fun onResultSuccess(data: List<TicketCabinEn>?) {
                    // A null page is treated as an empty one.
                    val page = data ?: emptyList()
                    if (refresh) {
                        items.clear()
                        items.addAll(page)
                        uiView.notifyDataSetChanged()
                        uiView.finishRefresh()
                        // On a refresh the page replaces the whole list; an empty first page shows
                        // the empty state instead of state 0 with 200.
                        if (page.isEmpty()) uiView.showEmpty() else uiView.refreshMultiStateView(0, 200)
                    } else {
                        // Inserted items start at the old size. For example, with 20 items and a
                        // page of 10, the view is told start 20, count 10.
                        val start = items.size
                        items.addAll(page)
                        uiView.notifyItemRangeInserted(start, page.size)
                    }
                    // The offset moves on only past a non-empty page, so after an empty page the
                    // next load-more asks for the same offset.
                    if (page.isNotEmpty()) params.calculateOffset()
                    uiView.finishLoadMore(checkHasMore(page))
                }

                override fun onResultFailed(statusCode: Int, comments: String?) {
                    // A failed load-more still passes true to finishLoadMore, so loading more
                    // stays possible.
                    if (refresh) uiView.finishRefresh() else uiView.finishLoadMore(true)
                    // Status 401 shows the no-login state in either mode. Other codes change the
                    // page state only on a refresh, so the items already loaded stay after a
                    // failed load-more.
                    when {
                        statusCode == 401 -> uiView.showNoLogin()
                        refresh -> uiView.refreshMultiStateView(1, statusCode)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Errors other than NetworkException go through onResultFailed with status -1,
                    // so on a refresh they end in refreshMultiStateView(1, -1).
                    if (e !is com.welrazo.piaoxingqiu.app.network.NetworkException) onResultFailed(-1, e.message)
                }
            })
    }

    /** The banner of tickets given to the user and not yet accepted. */
    fun refreshPresentNotice() {
        model.getPresentNotice()
            .compose(MainThreadTransformer.toMainThread())
            .subscribe(object : BaseResultObserver<PresentNotice>() {
                // A failure or an error passes null, the same as having no notice.
                override fun onResultSuccess(data: PresentNotice?) = uiView.showPresentNotice(data)

                override fun onResultFailed(statusCode: Int, comments: String?) = uiView.showPresentNotice(null)

                override fun onError(e: Throwable) = uiView.showPresentNotice(null)
            })
    }

    /**
     * The order ids become one comma-joined string; for example, ["a", "b"] gives "a,b". The
     * result is null when the ticket has no list.
     */
    private fun orderIdsOf(ticket: TicketCabinEn): String? = ticket.orderIds?.joinToString(",")

    override fun onTicketTipClick(ticketCabin: TicketCabinEn) = uiView.showTicketTip(ticketCabin)

    override fun onTicketPresentClick(ticketCabin: TicketCabinEn) =
        FlutterRouterUtils.toTransferChoose(ticketCabin.entranceMethod, ticketCabin.bizId, context)

    override fun onTicketRealNameIdentityClick(ticketCabin: TicketCabinEn) =
        uiView.gotoRealNameIdentity(ticketCabin.bizId, ticketCabin.entranceMethod, ticketCabin.showId, orderIdsOf(ticketCabin))

    override fun onTicketRealNameIdentityCollectionClick(ticketCabin: TicketCabinEn) =
        uiView.gotoRealNameIdentityCollection(ticketCabin.bizId, ticketCabin.entranceMethod, ticketCabin.showId, orderIdsOf(ticketCabin))

    /** A reservation code opens the ticket page on its reservation; otherwise the reservation page opens. */
    override fun onBottomReservationClick(ticketCabin: TicketCabinEn) {
        if (ticketCabin.showReservationCodeButton == true) {
            uiView.gotoTicketCabin(ticketCabin.bizId, ticketCabin.entranceMethod, ticketCabin.type, ticketCabin.startTime, true)
        } else {
            uiView.gotoTicketReservation(ticketCabin.bizId, ticketCabin.entranceMethod)
        }
    }

    override fun onBottomTicketClick(ticketCabin: TicketCabinEn) =
        uiView.gotoTicketCabin(ticketCabin.bizId, ticketCabin.entranceMethod, ticketCabin.type, ticketCabin.startTime, false)

    /** Adds (or removes) the show's calendar reminder, then redraws the card. */
    override fun onCalendarRemindClick(pos: Int, ticket: TicketCabinEn, addRemind: Boolean) {
        // Right after the calendar change, the card at pos is redrawn.
        CalendarHelper.addOrDeleteRemindMeCalendar(context, ticket.provideCalendarShow(), addRemind)
        uiView.notifyItemChanged(pos)
    }

    override fun onNavigateClick(ticketCabin: TicketCabinEn) {
        // A ticket without a map marker does nothing. Otherwise the marker goes to the route
        // "show_venue_map" under the key "mapker".
        val marker = ticketCabin.provideMapMarker() ?: return
        RouteHelper.build("show_venue_map").with("mapker", marker).go(context)
    }
}
