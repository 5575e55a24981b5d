/*
 * Lets TicketCabinPresenter drive the list without touching widgets. The notify methods mirror its
 * changes to the adapter's items, and finishRefresh and finishLoadMore end the pull gestures. The
 * show calls and refreshMultiStateView pick the page state, and the goto methods open ticket pages
 * with the ticket's ids. That presenter never calls navigateLogin or navigateHome.
 */
package com.welrazo.piaoxingqiu.ticket.cabinlist.view

import com.weltavan.android.baseapp.view.ICommonView
import com.welrazo.piaoxingqiu.ticket.entity.api.PresentNotice
import com.welrazo.piaoxingqiu.ticket.entity.api.TicketCabinEn

/** The ticket wallet list as its presenter drives it. */
interface TicketCabinView : ICommonView {
    fun refreshMultiStateView(state: Int, statusCode: Int)
    fun showPresentNotice(presentNotice: PresentNotice?)
    fun navigateLogin()
    fun navigateHome()
    fun showTicketTip(ticketCabin: TicketCabinEn)
    fun notifyDataSetChanged()
    fun notifyItemChanged(pos: Int)
    fun notifyItemRangeInserted(positionStart: Int, itemCount: Int)
    fun finishRefresh()
    fun finishLoadMore(canLoadMore: Boolean)
    fun showNoLogin()
    fun showEmpty()
    fun gotoTicketReservation(sessionId: String?, entranceMethod: String?)
    fun gotoTicketCabin(sessionId: String?, entranceMethod: String?, type: String?, startTime: Long?, isReservation: Boolean?)
    fun gotoRealNameIdentity(sessionId: String?, entranceMethod: String?, showId: String?, orderIds: String?)
    fun gotoRealNameIdentityCollection(sessionId: String?, entranceMethod: String?, showId: String?, orderIds: String?)
}
