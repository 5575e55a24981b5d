/*
 * Declares what ShowBuyPresenter calls on the pick-ticket screen. The calls run from the day and
 * session lists, through the seat plans and the count stepper with its limit text and price, to
 * the bottom button, which the presenter sets again after each change of session, plan or
 * registration.
 */
package com.welrazo.piaoxingqiu.show.view.buy

import androidx.recyclerview.widget.RecyclerView
import com.weltavan.android.baseapp.view.ICommonView
import com.welrazo.piaoxingqiu.app.calendar.YearMonthDay
import com.welrazo.piaoxingqiu.app.entity.api.ActivityTip
import com.welrazo.piaoxingqiu.app.entity.api.PriceVO
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn
import java.math.BigDecimal

/** The pick-ticket screen as its presenter drives it. */
interface ShowBuyView : ICommonView {
    /** state: 0 content, 1 error, 2 empty (see MultiViewHelper). */
    fun refreshMultiStateView(state: Int, statusCode: Int)
    fun initBuyDayList(showSessionEnList: List<ShowSessionEn>?, yearMonthDayList: List<YearMonthDay>?, initYearMonthDay: YearMonthDay?)
    fun notifyShowTime(sessionEns: MutableList<ShowSessionEn>?)
    fun showSession(visible: Boolean)
    fun showSeatPlan(visible: Boolean)
    fun setSeatplanAdapter(adapter: RecyclerView.Adapter<*>?)
    fun setSeatPlanDesc(seatPlanExplain: String?)
    fun setActivityDiscount(activityTipInfoList: MutableList<ActivityTip>?)
    fun showCountAndPriceView(visible: Boolean)
    fun setAddEnable(isEnable: Boolean)
    fun setMinusEnable(isEnable: Boolean)
    /**
     * Receives the fully formatted limit text, not a number.
     */
    fun setLimitView(limitStr: String)
    fun setCountAndPrice(count: Int, price: BigDecimal, priceInfo: PriceVO?, totalOriginalPrice: BigDecimal, free: Boolean)
    /**
     * visible false hides the button. isPending marks the on-sale reminder and isLackTicket the
     * lack-of-ticket registration, and hasSet is true once that registration has succeeded on this
     * screen.
     */
    fun showBottomView(visible: Boolean, isSupportSeat: Boolean, isLackTicket: Boolean, isPending: Boolean, hasSet: Boolean)
    fun setOnlyEticketVisible(visible: Boolean)
    fun setRandomSeatNotifyVisible(visible: Boolean?)
}
