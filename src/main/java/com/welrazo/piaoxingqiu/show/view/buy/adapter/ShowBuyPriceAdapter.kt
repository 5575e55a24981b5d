/*
 * Renders the seat plans of one session as selectable rows. Each row's text is a spannable built
 * from the plan name or original price, an optional comment, the sale tags, and then either a
 * sold-out/cancelled tag or a register/on-sale-remind tag. Besides the full list, the adapter
 * keeps onlyETicketList, a filtered copy of the plans with isSupportETicket, which init and
 * resetList rebuild. When the e-ticket flag is on and that copy is non-empty, getItemCount and
 * getSeatPlanAt both use it instead of the full list. The session's state decides which rows are
 * enabled, and a row click passes its bound plan straight to callback.onItemClick.
 */
package com.welrazo.piaoxingqiu.show.view.buy.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welrazo.piaoxingqiu.app.entity.api.ComboTypeEnum
import com.welrazo.piaoxingqiu.app.entity.api.SaleTagTypeEn
import com.welrazo.piaoxingqiu.app.entity.api.SeatPlanEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.util.SpanUtils
import com.welrazo.piaoxingqiu.app.widgets.span.style.SpanStyleBuilder
import com.welrazo.piaoxingqiu.show.R

import java.util.LinkedList

/**
 * description：演出选价、购票页票档列表适配器
 */
class ShowBuyPriceAdapter(session: ShowSessionEn?, list: MutableList<SeatPlanEn>?, callback: OnSeatPlanClickListener) : RecyclerView.Adapter<ShowBuyPriceAdapter.Holder>() {
    /**
     * The list is stored as passed in. getItemCount treats null as empty, while clear,
     * rebuildETicketList and getSeatPlanAt read it with !!, so they expect it to be set.
     */
    var list: MutableList<SeatPlanEn>? //票档列表
    var onlyETicketList: MutableList<SeatPlanEn> = LinkedList() //仅电子票座位价格列表
    /**
     * Nullable; isOnlyETicket reads null as false.
     */
    private var onlyETicket: Boolean? = false
    var callback: OnSeatPlanClickListener //价格点击回调

    private var session: ShowSessionEn?

    private fun appendRegisterTag(en: SeatPlanEn, builder: SpannableStringBuilder) {
        // A pending session gets the on-sale remind tag whatever the plan is. Otherwise the
        // register tag is added only for a plan whose isLakeTicket check against this session is
        // true.
        if (session?.isSessionPending != true) {
            if (isLakeTicketSeat(session, en)) {
                val content = getString(R.string.show_lack_ticket_register)
                SpanUtils.setSpan(builder, content, SpanStyleBuilder()
                    .setTextColor(R.color.color_text_reverse_1)
                    .setBgColor(R.color.color_show_lake_ticket)
                    .setMarginLeft(4)
                    .setPaddingHorizon(2)
                    .setRadius(2)
                    .setTextSize(10)
                    .create())
            }
        } else {
            val content = getString(R.string.show_onsale_remind)
            SpanUtils.setSpan(builder, content, SpanStyleBuilder()
                .setTextColor(R.color.color_text_reverse_1)
                .setBgColor(R.color.color_show_lake_ticket)
                .setMarginLeft(4)
                .setPaddingHorizon(2)
                .setRadius(2)
                .setTextSize(10)
                .create())
        }
    }

    /**
     * A tag with a null or empty displayName adds nothing. An activity-type tag uses reverse text
     * on the coupon-display background, and every other type uses the show-tag colour on the combo
     * background.
     */
    private fun appendSaleTag(en: SaleTagTypeEn, builder: SpannableStringBuilder) {
        if (en.displayName.isNullOrEmpty()) {
            return
        }
        // The type is compared as a string against the enum constant's name.
        val isActivity = en.type == ComboTypeEnum.COMBO_ACTIVITY.name
        SpanUtils.setSpan(builder, en.displayName, SpanStyleBuilder()
            .setTextColor(if (isActivity) R.color.color_text_reverse_1 else R.color.color_show_tag)
            .setBgColor(if (isActivity) R.color.color_background_show_coupon_display else R.color.color_combo_tag_bg)
            .setMarginLeft(4)
            .setPaddingHorizon(2)
            .setRadius(2)
            .setTextSize(10)
            .create())
    }


    /**
     * The return value tells buildSeatPlanText whether to skip the register tag. A sold-out
     * session is checked before a cancelled one. When neither holds, nothing is appended and the
     * plan's isOutOfStock is returned, so an out-of-stock plan suppresses the register tag without
     * getting a label of its own.
     */
    private fun appendSoldOutTag(en: SeatPlanEn, builder: SpannableStringBuilder): Boolean {
        val textID: String = when {
            session?.isSaleOut == true -> {
                getString(R.string.sell_out)
            }
            session?.isSessionCancel == true -> {
                getString(R.string.text_cancelled)
            }
            else -> {
                return isSeatPlanOutOfStock(en)
            }
        }
        SpanUtils.setSpan(builder, textID, SpanStyleBuilder()
            .setTextColor(R.color.color_text_3)
            .setBgColor(R.color.color_background_2)
            .setStrokeWidth(1f)
            .setStrokeColor(R.color.color_line)
            .setMarginLeft(4)
            .setPaddingHorizon(2)
            .setRadius(2)
            .setTextSize(10)
            .create())
        return true
    }

    /**
     * This must make the same choice as getItemCount. For example, if the flag is on but no plan
     * supports e-tickets, the filtered list is empty, so indexing falls back to the full list and
     * onBindViewHolder then hides every row.
     */
    private fun getSeatPlanAt(i: Int): SeatPlanEn {
        return if (this.isOnlyETicket() && onlyETicketList.size > 0) onlyETicketList[i] else list!![i]
    }

    private fun buildSeatPlanText(en: SeatPlanEn): CharSequence {
        // Order of the text: name or price, then " comment", then sale tags, then the sold-out or
        // register tag. Combo plans use seatPlanDesc in place of comments.
        val builder = SpannableStringBuilder(en.getSeatPlanNameOrOriginalPrice())
        val comment = if (en.isCombo) en.seatPlanDesc else en.comments
        if (comment?.isNotEmpty() == true) {
            builder.append(" $comment")
        }
        en.saleTags?.forEach { appendSaleTag(it, builder) }
        if (!appendSoldOutTag(en, builder)) {
            appendRegisterTag(en, builder)
        }
        return builder
    }

    //重建仅电子票座位价格列表
    private fun rebuildETicketList() {
        // Clearing first means repeated calls rebuild the list instead of appending duplicates.
        onlyETicketList.clear()
        list!!.forEach {
            if (it.isSupportETicket) {
                onlyETicketList.add(it)
            }
        }
    }

    /**
     * z is an extra blocking flag: onBindViewHolder passes the plan's out-of-stock state when
     * computing enablement and false when computing selection. A null session yields false, so no
     * row is enabled or selected.
     */
    private fun isSelectable(en: ShowSessionEn?, z: Boolean): Boolean {
        return en?.run { !isSaleOut && !isSessionCancel && !z } ?: false
    }

    private fun isLakeTicketSeat(en: ShowSessionEn?, en1: SeatPlanEn?): Boolean {
        return en1?.run { isLakeTicket(en) } ?: false
    }

    private fun isSeatPlanOutOfStock(en: SeatPlanEn) = en.isOutOfStock


    fun clear() {
        // Because list is held by reference, this also empties the collection the caller passed
        // in.
        list!!.clear()
        onlyETicketList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        if (list == null) {
            return 0
        }
        return if (this.isOnlyETicket() && onlyETicketList.size > 0) onlyETicketList.size else list!!.size
    }

    fun getOnlyETicket(): Boolean? {
        return this.onlyETicket
    }

    /**
     * This overload only stores the value and does not refresh the rows. A non-null Boolean
     * argument resolves to the overload below, which does refresh.
     */
    fun setOnlyETicket(onlyETicket: Boolean?) {
        this.onlyETicket = onlyETicket
    }


    override fun getItemId(position: Int): Long {
        return 0
    }

    fun isOnlyETicket(): Boolean {
        return this.onlyETicket ?: false
    }

    fun resetList(session: ShowSessionEn?, list: MutableList<SeatPlanEn>?) {
        this.session = session
        // The filter is rebuilt before the notify, so that getItemCount and getSeatPlanAt see the
        // new plans.
        this.list = list
        rebuildETicketList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val en = getSeatPlanAt(position)
        // For example, a plan id of 42 yields "seat_plan_cell_42" and "seat_plan_42_name_label".
        holder.itemView.contentDescription = "seat_plan_cell_${en.getSeatPlanId()}"
        holder.ticketTv.contentDescription = String.format("seat_plan_%s_name_label", en.getSeatPlanId())

        // Selection ignores stock, so a selected out-of-stock plan in an open session shows as
        // selected while disabled.
        val isSelected = isSelectable(session, false) && en.isSelect
        holder.mShowTimeFl.isEnabled = isSelectable(session, isSeatPlanOutOfStock(en))
        holder.mShowTimeFl.isSelected = isSelected
        holder.ticketTv.isEnabled = isSelectable(session, isSeatPlanOutOfStock(en))
        holder.ticketTv.isSelected = isSelected
        holder.ticketTv.paint.isFakeBoldText = isSelected

        // The listener is replaced on every bind, so a recycled holder reports the plan it
        // currently shows.
        holder.mShowTimeFl.setOnClickListener { callback.onItemClick(en) }
        holder.ticketTv.text = buildSeatPlanText(en)

        // Both branches set visibility, because a recycled holder may still carry GONE from an
        // earlier bind.
        if (!en.isSupportETicket && this.isOnlyETicket()) {
            holder.itemView.visibility = View.GONE
        } else {
            holder.itemView.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.show_seat_session_item_view, parent, false))
    }

    fun setOnlyETicket(onlyETicket: Boolean) {
        this.onlyETicket = onlyETicket
        notifyDataSetChanged()
    }

    /**
     * onlyETicketList is already initialised by its declaration, so the rebuild can fill it here.
     */
    init {
        this.session = session
        this.list = list
        this.callback = callback
        rebuildETicketList()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val ticketTv: TextView = view.findViewById(R.id.session_tv) as TextView
        val mShowTimeFl: FrameLayout = view.findViewById(R.id.showTimeFl) as FrameLayout
    }

    interface OnSeatPlanClickListener {
        fun onItemClick(seatPlanEn: SeatPlanEn?)
    }

}
