/*
 * Lists show sessions as selectable rows. Each row reads as the session name, its sale tags, then
 * a sold-out or cancelled tag, or failing that a pending, lack-ticket or delay tag. Sessions that
 * are sold out or cancelled are disabled and never shown as selected. The adapter is its own click
 * listener: each bind stores the row position in the frame's tag, and onClick forwards the view
 * and that position to the registered OnSessionClickListener, which can map it back through
 * getItemData. resetData swaps the list and refreshes every row.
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
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.util.SpanUtils
import com.welrazo.piaoxingqiu.app.widgets.span.style.SpanStyleBuilder
import com.welrazo.piaoxingqiu.show.R

/**
 * description：演出选价、购票页场次列表适配器
 */
class ShowBuySessionAdapter(sessionList: List<ShowSessionEn>?) : RecyclerView.Adapter<ShowBuySessionAdapter.ShowTimeHolder>(), View.OnClickListener {
    /**
     * A null list means zero items.
     */
    private var sessionList: List<ShowSessionEn>? = null  //场次列表
    private var itemClickListener: OnSessionClickListener? = null

    init {
        this.sessionList = sessionList
    }

    //场次标签
    private fun appendStatusTag(en: ShowSessionEn, builder: SpannableStringBuilder) {
        // Only the first matching state is tagged, with priority pending, then lack-ticket, then
        // delay. If none matches, no tag is added.
        val content: String? = when {
            en.isSessionPending -> getString(R.string.not_yet_on_sale)
            en.isLackTicket -> getString(R.string.no_ticket_temporarily)
            en.isSessionDelay -> getString(R.string.text_delay)
            else -> {
                return
            }
        }
        SpanUtils.setSpan(builder, content, SpanStyleBuilder()
            .setTextColor(R.color.color_text_reverse_1)
            .setBgColor(R.color.color_label_city)
            .setMarginLeft(4)
            .setPaddingHorizon(2)
            .setRadius(2)
            .setTextSize(10)
            .create())
    }

    //销售标签
    private fun appendSaleTag(en: SaleTagTypeEn, builder: SpannableStringBuilder) {
        if (en.displayName.isNullOrEmpty()) {
            return
        }
        // Activity-type tags get reverse text on the coupon-display background, and every other
        // type gets the show-tag colours.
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

    //售罄和演出取消标签
    private fun appendSoldOutTag(en: ShowSessionEn, builder: SpannableStringBuilder): Boolean {
        // Sold-out wins over cancelled. Returning true makes buildSessionText skip the status tag;
        // for example, a session that is both sold out and pending shows only the sold-out label.
        val textID: String? = when {
            en.isSaleOut -> getString(R.string.sell_out)
            en.isSessionCancel -> getString(R.string.text_cancelled)
            else -> return false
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

    private fun buildSessionText(en: ShowSessionEn): CharSequence {
        val builder = SpannableStringBuilder()
        // A null name gives an empty start, but the tags are still appended.
        builder.append(if (en.sessionName == null) "" else en.sessionName)
        en.saleTags?.forEach { appendSaleTag(it, builder) }
         if (!appendSoldOutTag(en, builder)) {
             appendStatusTag(en, builder)
         }
        return builder
    }

    /**
     * One rule governs both enabled and selected states.
     */
    private fun isSessionSelectable(en: ShowSessionEn): Boolean {
        return !en.isSaleOut && !en.isSessionCancel
    }

    override fun getItemCount(): Int {
        return sessionList?.size ?: 0
    }

    fun getItemData(
        index: Int
    ): ShowSessionEn? {
        // Returns null for a null list; an index out of range throws from List.get.
        return sessionList?.get(index)
    }


    override fun onClick(v: View) {
        if (null != itemClickListener) {
            // The position comes from the tag written in onBindViewHolder, so it is the position
            // at the time of the last bind.
            itemClickListener?.onItemClick(v, v.tag as Int)
        }
    }

    //更新数据
    fun resetData(
        sessionList: List<ShowSessionEn>?
    ) {
        this.sessionList = sessionList
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(
        listener: OnSessionClickListener?
    ) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(
        holder: ShowTimeHolder, position: Int
    ) {
        val en: ShowSessionEn? = sessionList!![position]
        if (en != null) {
            holder.itemView.contentDescription = "session_cell_${en.sessionId}"
            holder.sessionTv.contentDescription = String.format("session_%s_name_label", en.sessionId)
            // A session counts as selected only when it is both marked isSelect and still
            // selectable.
            holder.mShowTimeFl.isSelected = en.isSelect && isSessionSelectable(en)
            holder.sessionTv.isSelected = en.isSelect && isSessionSelectable(en)
            holder.sessionTv.paint.isFakeBoldText = en.isSelect && isSessionSelectable(en)
            // The tag is rewritten on each bind, so a recycled frame reports its new position to
            // onClick.
            holder.mShowTimeFl.tag = position
            holder.mShowTimeFl.setOnClickListener(this)
            holder.mShowTimeFl.isEnabled = isSessionSelectable(en)
            holder.sessionTv.isEnabled = isSessionSelectable(en)
            holder.sessionTv.text = buildSessionText(en)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ShowTimeHolder {
        return ShowTimeHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.show_seat_session_item_view, parent, false)
        )
    }

    interface OnSessionClickListener {
        fun onItemClick(
            view: View?, position: Int
        )
    }

    class ShowTimeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val sessionTv: TextView = view.findViewById(R.id.session_tv) as TextView
        val mShowTimeFl: FrameLayout = view.findViewById(R.id.showTimeFl) as FrameLayout
    }
}
