/*
 * Declares what the combo buying presenter calls on its screen: the activity info and the limit
 * once the combo loads, and the show names, day list and sessions when a show is picked. It also
 * covers the seat plan list and its visibility, and the combo price after each price response.
 */
package com.welrazo.piaoxingqiu.show.view.activity

import androidx.recyclerview.widget.RecyclerView
import com.weltavan.android.baseapp.view.ICommonView
import com.welrazo.piaoxingqiu.app.calendar.YearMonthDay
import com.welrazo.piaoxingqiu.app.entity.api.ChannelShowEn
import com.welrazo.piaoxingqiu.app.entity.api.PriceVO
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn
import com.welrazo.piaoxingqiu.show.entity.api.ComboActivitiesEn
import java.math.BigDecimal

/** The combo buying screen as its presenter drives it. */
interface ComboBuyView : ICommonView {
    fun setActivityInfo(comboActivity: ComboActivitiesEn?)
    /**
     * limitation is 0 when the combo has no limit value.
     */
    fun setLimitView(isFixedPrice: Boolean?, limitation: Int)
    /** The combo's shows; each name can be tapped to pick that show's sessions. */
    fun setShowDesc(sequence: CharSequence?)
    fun initBuyDayList(showSessionEnList: List<ShowSessionEn>?, yearMonthDayList: List<YearMonthDay>?, initYearMonthDay: YearMonthDay?)
    fun notifySessionData(channelShow: ChannelShowEn, result: List<ShowSessionEn>?)
    fun notifySessionDataSetChanged()
    fun showSession(visible: Boolean)
    fun showSeatPlan(visible: Boolean)
    fun setSeatplanAdapter(adapter: RecyclerView.Adapter<*>?)
    fun setChooseSeatVisible(visible: Boolean)
    fun showCountAndPriceView(visible: Boolean)
    /**
     * Called with canOrder false, qty 0 and nulls when no ticket is counted.
     */
    fun setComboPrice(canOrder: Boolean, qty: Int, originPrice: BigDecimal?, discountRule: String?, discountPriceInfo: PriceVO?)
}
