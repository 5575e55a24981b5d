/*
 * Displays an order's price breakdown as a RecyclerView list, with one row per PriceDetailEn. The
 * caller supplies the rows through setListData. Each bind writes the name, price, optional
 * description, optional struck-through price and optional coloured tag into a reused row. The
 * constructor's type decides whether a row may show a tappable icon, and taps on it go to the
 * listener set through setOnItemClickListen.
 */
package com.welrazo.piaoxingqiu.order.presenter.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.entity.api.PriceDetailEn
import com.welrazo.piaoxingqiu.app.ext.getColor
import com.welrazo.piaoxingqiu.app.ext.getDimension
import com.welrazo.piaoxingqiu.app.util.ColorUtil
import com.welrazo.piaoxingqiu.order.R

/**
 * 订单价格明细适配器
 */
class OrderPriceDetailAdapter(type: Int) : RecyclerView.Adapter<OrderPriceDetailAdapter.PriceItemViewHolder>() {

    /**
     * 数据源
     */
    private var priceList: MutableList<PriceDetailEn>? = ArrayList()
    /**
     * Expected to be FROM_ORDER_ENSURE_DIALOG or FROM_ORDER_DETAIL. Only FROM_ORDER_DETAIL turns
     * on the row icon and its click handling.
     */
    private var sourceType: Int = type

    /**
     * Holds the given list reference and redraws every row. Passing null makes the adapter show
     * zero rows.
     */
    fun setListData(priceDetailEnList: MutableList<PriceDetailEn>?) {
        priceList = priceDetailEnList
        notifyDataSetChanged()
    }

    /**
     * The icon's click lambda reads this field at tap time, so a listener set after rows are bound
     * still receives clicks.
     */
    fun setOnItemClickListen(listener: OnPriceItemClickListener?) {
        this.onItemClickListener = listener
    }

    /**
     * 点击事件回调
     */
    private var onItemClickListener: OnPriceItemClickListener? = null

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return priceList?.size ?: 0
    }

    override fun onBindViewHolder(holder: PriceItemViewHolder, position: Int) {
        // Positions only come from getItemCount, so rows exist only while the list is non-null.
        holder.bindData(priceList!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceItemViewHolder {
        return PriceItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.order_price_detail_item,
                parent, false
            )
        )
    }

    inner class PriceItemViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tagView: TextView = itemView.findViewById(R.id.tvTag)
        private val spaceView: View = itemView.findViewById(R.id.viewSpace)
        private val nameView: TextView = itemView.findViewById(R.id.tvName)
        private val tagIconView: ImageView = itemView.findViewById(R.id.ivTag)
        private val priceView: TextView = itemView.findViewById(R.id.tvPrice)
        private val strikePriceView: TextView = itemView.findViewById(R.id.tvStrikePrice)
        private val descView: TextView = itemView.findViewById(R.id.tvDesc)

        fun bindData(priceDetailEn: PriceDetailEn) {
            nameView.text = priceDetailEn.priceItemName
            priceView.text = priceDetailEn.priceDesc
            // The price is drawn in the price colour only for an enabled coupon, and every other
            // row gets color_text_1. Both branches set a colour because holders are recycled.
            if (priceDetailEn.isCoupon && priceDetailEn.isPriceEnable) {
                priceView.setTextColor(ContextCompat.getColor(priceView.context, R.color.color_text_price))
            } else {
                priceView.setTextColor(ContextCompat.getColor(priceView.context, R.color.color_text_1))
            }
            // For any other source type, the icon's visibility and listener are left as the layout
            // defines them.
            if (sourceType == FROM_ORDER_DETAIL) {
                val isShowIcon = priceDetailEn.isServiceFee || priceDetailEn.isCompensatedPrice
                tagIconView.visibility = if (isShowIcon) View.VISIBLE else View.GONE
                tagIconView.setOnClickListener { onItemClickListener?.onClick(it, priceDetailEn) }
            }
            // Both branches set visibility, so a recycled row never keeps a previous item's
            // description.
            if (!TextUtils.isEmpty(priceDetailEn.priceItemSubName)) {
                descView.visibility = View.VISIBLE
                descView.text = priceDetailEn.priceItemSubName
            } else {
                descView.visibility = View.GONE
            }
            val strikePriceDesc = priceDetailEn.strikePriceDesc
            // A struck-through price needs both a non-empty text and the isShowStrikePriceDesc
            // flag.
            if (!TextUtils.isEmpty(strikePriceDesc) && priceDetailEn.isShowStrikePriceDesc) {
                val ss = SpannableString(strikePriceDesc)
                // The span covers the whole string. For example, a 5-character text is struck from
                // index 0 to 5.
                ss.setSpan(StrikethroughSpan(), 0, strikePriceDesc.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                strikePriceView.visibility = View.VISIBLE
                strikePriceView.text = ss
                // This runs after the colour choice above, so a shown strike price resets even an
                // enabled coupon's price to color_text_1.
                priceView.setTextColor(ContextCompat.getColor(priceView.context, R.color.color_text_1))
            } else {
                strikePriceView.visibility = View.GONE
            }
            // The tag and its spacer are always shown or hidden together.
            if (TextUtils.isEmpty(priceDetailEn.tag)) {
                tagView.visibility = View.GONE
                spaceView.visibility = View.GONE
            } else {
                tagView.visibility = View.VISIBLE
                spaceView.visibility = View.VISIBLE
                tagView.text = priceDetailEn.tag
                // A new rounded background is built on each bind, so the colour set here never
                // carries over from an earlier item.
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.cornerRadius = getDimension(R.dimen.dimension_corner_radius_2)
                // The tag's own colour is parsed only when ColorUtil accepts it. Otherwise the row
                // falls back to color_major.
                if (ColorUtil.isAvailableColor(priceDetailEn.tagColor)) {
                    drawable.setColor(Color.parseColor(priceDetailEn.tagColor))
                } else {
                    drawable.setColor(getColor(R.color.color_major))
                }
                tagView.background = drawable
            }
        }
    }

    interface OnPriceItemClickListener {
        /**
         * Receives the tapped icon view and that row's item.
         */
        fun onClick(view: View?, priceDetailEn: PriceDetailEn?)
    }

    companion object {
        const val FROM_ORDER_ENSURE_DIALOG = 0
        const val FROM_ORDER_DETAIL = 1
    }
}
