/*
 * Feeds a RecyclerView with show-session rows, each showing the session name followed by span
 * badges. It keeps the caller's list by reference rather than copying it, and resetDatas swaps
 * that reference and redraws. Binding stores each row's position in its frame's tag and makes the
 * adapter itself the click handler. onClick reads the tag back and forwards the view and position
 * to the listener set through setOnItemClickListener.
 */
package com.welrazo.piaoxingqiu.show.view.buy.adapter

import android.content.Context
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
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn
import com.welrazo.piaoxingqiu.app.util.SpanUtils
import com.welrazo.piaoxingqiu.app.widgets.span.style.SpanStyleBuilder
import com.welrazo.piaoxingqiu.show.R

/**
 * 场次列表适配器
 */
class ShowBuyPreviewSessionAdapter : RecyclerView.Adapter<ShowBuyPreviewSessionAdapter.ShowTimeHolder>, View.OnClickListener {

    /**
     * Held by reference. Null means zero items.
     */
    private var mShowSessions: List<ShowSessionEn>? = null
    private var mItemClickListener: SessionItemClickListener? = null

    interface SessionItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    class ShowTimeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mShowTimeFl: FrameLayout = itemView.findViewById(R.id.showTimeFl)
        val sessionTv: TextView = itemView.findViewById(R.id.session_tv)
    }

    /**
     * Keeps the given list by reference. Null gives an empty adapter.
     */
    constructor(context: Context?, sessions: List<ShowSessionEn>?) {
        this.mShowSessions = sessions
    }


    /**
     * Activity-type tags get reverse text on the coupon background, and other tags get the regular
     * tag colours. Tags with a blank display name are skipped.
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

    /**
     * Returns null only when there is no list. An index outside the list still throws.
     */
    fun getItemData(index: Int): ShowSessionEn? {
        return if (mShowSessions == null) null else mShowSessions!![index]
    }

    override fun getItemCount(): Int {
        return if (mShowSessions != null) mShowSessions!!.size else 0
    }

    override fun onBindViewHolder(holder: ShowTimeHolder, position: Int) {
        // The non-null assertion holds because getItemCount returns 0 when the list is null, so no
        // bind happens then.
        val item = mShowSessions!![position]
        holder.itemView.contentDescription = "session_cell_" + item.sessionId

        holder.sessionTv.contentDescription = String.format("session_%s_name_label",item.sessionId)
        // Selection follows the session's isSelect flag directly, with no sale-status check as in
        // the price rows.
        holder.mShowTimeFl.isSelected = item.isSelect
        holder.sessionTv.isSelected = item.isSelect
        holder.sessionTv.paint.isFakeBoldText = item.isSelect
        holder.sessionTv.text = buildSessionLabel(item)
        // Stores the position at bind time, and onClick reads it back as an Int.
        holder.mShowTimeFl.tag = position
        holder.mShowTimeFl.setOnClickListener(this)
    }

    /**
     * The name (empty when null) comes first, then each sale-tag badge, then the not-yet-on-sale
     * badge.
     */
    private fun buildSessionLabel(item: ShowSessionEn): CharSequence {
        val ss = SpannableStringBuilder()
        ss.append(item.sessionName ?: "")
        item.saleTags?.forEach {
            appendSaleTag(it, ss)
        }
        appendNotYetOnSale(ss)
        return ss
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowTimeHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.show_seat_session_item_view, parent, false)
        return ShowTimeHolder(view)
    }

    fun setOnItemClickListener(listener: SessionItemClickListener?) {
        this.mItemClickListener = listener
    }

    fun resetDatas(sessions: List<ShowSessionEn>?) {
        // Takes the new list by reference and redraws every row.
        this.mShowSessions = sessions
        notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        // With no listener set, clicks are dropped.
        if (mItemClickListener == null) {
            return
        }
        // The cast relies on the Int tag set in onBindViewHolder.
        val position = v.tag as Int
        mItemClickListener!!.onItemClick(v, position)
    }
}
