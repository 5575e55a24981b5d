/*
 * Feeds a RecyclerView with price-tier rows (seat plans) for one show session, each drawn as one
 * styled text label. The constructor and resetList copy the incoming plans into mSeatPlans, then
 * rebuild mComboSeatPlans from the plans that support e-tickets, so both lists are refreshed
 * together. getItemCount and getSeatPlan pick the same list through mComboMode, which keeps counts
 * and positions in step. Binding takes enabled and selected state from the session's sale status,
 * and a row click passes the bound plan to the callback.
 */
package com.welrazo.piaoxingqiu.show.view.buy.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.entity.api.ComboTypeEnum
import com.welrazo.piaoxingqiu.app.entity.api.SaleTagTypeEn
import com.welrazo.piaoxingqiu.app.entity.api.SeatPlanEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn
import com.welrazo.piaoxingqiu.app.util.SpanUtils
import com.welrazo.piaoxingqiu.app.widgets.span.style.SpanStyleBuilder
import com.welrazo.piaoxingqiu.show.R

import java.util.ArrayList
import java.util.LinkedList

/**
 * 价格档适配器
 */
class ShowBuyPreviewPriceAdapter(
    private var session: ShowSessionEn,
    selectSeatPlans: List<SeatPlanEn>?,
    var callback: PriceItemClickListener? = null
) : RecyclerView.Adapter<ShowBuyPreviewPriceAdapter.Holder>() {

    /**
     * Own copy of the plans passed in, so later changes to the caller's list do not show until
     * resetList.
     */
    private val mSeatPlans = ArrayList<SeatPlanEn>()
    /**
     * Subset of mSeatPlans that support e-tickets, rebuilt by filterETicketPlans each time
     * mSeatPlans is refilled.
     */
    private val mComboSeatPlans = LinkedList<SeatPlanEn>()

    /**
     * When true and the e-ticket subset is non-empty, the adapter reads mComboSeatPlans. An empty
     * subset falls back to the full list.
     */
    private var mComboMode = false

    init {
        selectSeatPlans?.let { mSeatPlans.addAll(it) }
        // Must run after the copy above, because it reads mSeatPlans.
        filterETicketPlans()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val ticketTv: TextView = itemView.findViewById(R.id.session_tv)
        val mShowTimeFl: FrameLayout = itemView.findViewById(R.id.showTimeFl)
    }

    /**
     * Tags whose type equals the COMBO_ACTIVITY name get reverse text on the coupon background,
     * and other tags get the regular tag colours. A null or empty display name adds nothing.
     */
    private fun appendSaleTag(saleTag: SaleTagTypeEn, sb: SpannableStringBuilder) {
        saleTag.let {
            if (it.displayName.isNullOrEmpty()) {
                return
            } else {
                val activityTag = it.type == ComboTypeEnum.COMBO_ACTIVITY.name
                SpanUtils.setSpan(sb, it.displayName, SpanStyleBuilder()
                        .setTextColor(if (activityTag) R.color.color_text_reverse_1 else R.color.color_show_tag)
                        .setBgColor(if (activityTag) R.color.color_background_show_coupon_display else R.color.color_combo_tag_bg)
                        .setMarginLeft(4)
                        .setPaddingHorizon(2)
                        .setRadius(2)
                        .setTextSize(10)
                        .create())
            }
        }
    }

    /**
     * Badge text comes from string resources and is drawn with an outline stroke in the line
     * colour.
     */
    private fun appendNotYetOnSale(sb: SpannableStringBuilder) {
        val text = AppDelegate.application.getString(R.string.not_yet_on_sale)
        SpanUtils.setSpan(sb, text, SpanStyleBuilder()
                .setTextColor(R.color.color_text_3)
                .setBgColor(R.color.color_background_2)
                .setStrokeWidth(1f)
                .setStrokeColor(R.color.color_line)
                .setMarginLeft(4)
                .setPaddingHorizon(2)
                .setRadius(2)
                .setTextSize(10)
                .create())
    }


    interface PriceItemClickListener {
        fun onItemClick(seatPlan: SeatPlanEn?)
    }

    /**
     * A null plan list leaves the adapter empty. The e-ticket subset is rebuilt before the notify,
     * so count and binding see matching lists.
     */
    fun resetList(session: ShowSessionEn, seatPlans: List<SeatPlanEn>?) {
        this.session = session
        mSeatPlans.clear()
        seatPlans?.let { mSeatPlans.addAll(it) }
        filterETicketPlans()
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Empties both lists, so getItemCount returns 0 whatever mComboMode is.
     */
    fun clear() {
        mSeatPlans.clear()
        mComboSeatPlans.clear()
        notifyDataSetChanged()
    }

    /**
     * Must choose the same list as getItemCount. For example, with 5 plans of which 2 support
     * e-tickets, position 3 is valid only in the full list.
     */
    private fun getSeatPlan(position: Int): SeatPlanEn {
        return if (mComboMode && mComboSeatPlans.isNotEmpty()) {
            mComboSeatPlans[position]
        } else {
            mSeatPlans[position]
        }
    }

    override fun getItemCount(): Int {
        return if (mComboMode && mComboSeatPlans.isNotEmpty()) {
            mComboSeatPlans.size
        } else {
            mSeatPlans.size
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        getSeatPlan(position).apply {
            holder.itemView.contentDescription = "seat_plan_cell_" + this.getSeatPlanId()
            holder.ticketTv.contentDescription = String.format("seat_plan_%s_name_label", this.getSeatPlanId())
            // A plan looks selected only while the session can be booked. If the session is sold
            // out or cancelled, the row is disabled and loses its selected look even when isSelect
            // is true.
            val isSelected = isSessionBookable(session) && isSelect

            holder.mShowTimeFl.isEnabled = isSessionBookable(session)
            holder.mShowTimeFl.isSelected = isSelected
            holder.ticketTv.isEnabled = isSessionBookable(session)
            holder.ticketTv.isSelected = isSelected
            holder.ticketTv.paint.isFakeBoldText = isSelected // 是否中等字体
            // The listener captures the plan bound at this moment, and clicks report that object.
            holder.mShowTimeFl.setOnClickListener {
                callback?.onItemClick(this)
            }
            holder.ticketTv.text = buildSeatPlanLabel(this)
        }
    }

    /**
     * 拼接条目展示样式
     */
    private fun buildSeatPlanLabel(seatPlan: SeatPlanEn): CharSequence {
        // The label is built as the name or original price, then a space with the description (for
        // combos) or the comments, then each sale-tag badge, then the not-yet-on-sale badge. For
        // example, name "A" with comments "B" gives "A B" followed by the badges.
        val ss = SpannableStringBuilder(seatPlan.getSeatPlanNameOrOriginalPrice())
        val label = seatPlan.run {
            if (isCombo) seatPlanDesc else comments
        }
        if (!label.isNullOrEmpty()) {
            ss.append(" $label")
        }
        seatPlan.saleTags?.forEach {
            appendSaleTag(it, ss)
        }
        appendNotYetOnSale(ss)
        return ss
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.show_seat_session_item_view, parent, false)

        return Holder(view)
    }

    /**
     * Keeps the order of mSeatPlans. Clearing first stops repeated calls from duplicating entries.
     */
    private fun filterETicketPlans() {
        mComboSeatPlans.clear()
        for (plan in mSeatPlans) {
            if (plan.isSupportETicket) {
                mComboSeatPlans.add(plan)
            }
        }
    }

    /**
     * A null session counts as not bookable.
     */
    private fun isSessionBookable(session: ShowSessionEn?): Boolean {
        return session != null && !session.isSaleOut && !session.isSessionCancel
    }
}
