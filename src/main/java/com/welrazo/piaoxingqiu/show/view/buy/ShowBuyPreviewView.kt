/*
 * Declares what SeatPlanPresenter calls on the preview screen: the day and session lists, the seat
 * plan list with its adapter, and the bottom button, whose text says the show is not yet on sale.
 */
package com.welrazo.piaoxingqiu.show.view.buy

import androidx.recyclerview.widget.RecyclerView
import com.weltavan.android.baseapp.view.ICommonView
import com.welrazo.piaoxingqiu.app.calendar.YearMonthDay
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn

/** The read-only seat-plan preview of a show not yet on sale, as its presenter drives it. */
interface ShowBuyPreviewView : ICommonView {
    fun initBuyDayList(showSessionEnList: MutableList<ShowSessionEn>?, yearMonthDayList: MutableList<YearMonthDay>?, initYearMonthDay: YearMonthDay?)
    fun notifyShowTime(sessionEns: MutableList<ShowSessionEn>?)
    fun showSession(isShow: Boolean)
    fun showSeatPlan(isShow: Boolean)
    fun setSeatplanAdapter(adapter: RecyclerView.Adapter<*>?)
    fun showBottomView(isLackTicket: Boolean)
    fun setReservationStatus(btnText: String)
    fun setOnlyEticketVisible(visible: Boolean)
    fun setRandomSeatNotifyVisible(visible: Boolean)
}
