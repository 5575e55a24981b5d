/*
 * Lists the payment options in a RecyclerView and keeps one of them marked as selected. setData
 * supplies the options and the current selection, then redraws every row. Each bound row compares
 * its type with that selection to set its check mark. A tap replaces the selection, reports it to
 * tracking, requests a full redraw and then hands the new type to the registered listener.
 */
package com.welrazo.piaoxingqiu.order.payment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.entity.PaymentType
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.track.OrderTracker
import com.welrazo.piaoxingqiu.order.entity.api.PaymentTypeEn
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PaymentAdapter : RecyclerView.Adapter<PaymentAdapter.Holder>() {
    /**
     * This can hold a type that no row has, in which case no row appears selected.
     */
    private var selectedPaymentType: PaymentType? = null
    private var itemClickListener: OnItemClickListener? = null
    private var paymentTypeEns: List<PaymentTypeEn>? = null

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder and its non-null assertion are not
        // reached before setData.
        return if (paymentTypeEns == null) 0 else paymentTypeEns!!.size
    }

    fun setData(curPaymentPay: PaymentType?, mPaymentTypeEnList: List<PaymentTypeEn>?) {
        selectedPaymentType = curPaymentPay
        paymentTypeEns = mPaymentTypeEnList
        // A full refresh is needed because both the rows and the selected mark may change.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    interface OnItemClickListener {
        fun onClick(view: View?, curPaymentPay: PaymentType?)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val en = paymentTypeEns!![position]
        // The divider line is hidden only above the first row.
        holder.mLineV.visibility = if (position == 0) View.GONE else View.VISIBLE
        holder.mPaymentNameTv.text = en.displayName
        // The check mark follows equality with selectedPaymentType, which is the one piece of
        // state that setData and taps change.
        holder.mSelectIv.isSelected = en.type == selectedPaymentType
        holder.itemView.contentDescription = String.format(holder.itemView.context.getString(R.string.pay_payment_cell), en.type)
        // Only these four types get an icon here; any other type leaves the icon view as it is.
        if (en.type === PaymentType.ALIPAY_APP) {
            holder.mIconIv.setImageResource(R.drawable.payment_zhifubao)
        } else if (en.type === PaymentType.WEIXIN_APP) {
            holder.mIconIv.setImageResource(R.drawable.payment_weixin)
        } else if (en.type === PaymentType.ALIPAY_ZHIMA_CREDIT_APP) {
            holder.mIconIv.setImageResource(R.drawable.payment_zhima)
        } else if (en.type === PaymentType.ALIPAY_PCREDIT) {
            holder.mIconIv.setImageResource(R.drawable.payment_pcredit)
        }

        // A null or empty description hides both the separator and the description text, so no
        // separator is left alone.
        if (TextUtils.isEmpty(en.desc)) {
            holder.mSplitV.visibility = View.GONE
            holder.mPaymentDescTv.visibility = View.GONE
        } else {
            holder.mSplitV.visibility = View.VISIBLE
            holder.mPaymentDescTv.visibility = View.VISIBLE
            holder.mPaymentDescTv.text = en.desc
        }
        // The lambda captures this row's entry, so a tap selects the entry that was bound when the
        // row was last bound.
        holder.itemView.setOnClickListener { view -> onPaymentTypeClick(this@PaymentAdapter, en, view) }
    }

    @SensorsDataInstrumented
    private fun onPaymentTypeClick(adapter: PaymentAdapter, en: PaymentTypeEn, view: View) {
        // The selection is updated first so that tracking and the redraw both see the tapped type.
        // The listener is called after the refresh has been requested.
        adapter.selectedPaymentType = en.type
        OrderTracker.trackChangePayMethod(view.context, adapter.selectedPaymentType)
        adapter.notifyDataSetChanged()
        adapter.itemClickListener?.onClick(view, adapter.selectedPaymentType)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_floor_item, parent, false)
        return Holder(view)
    }

    /**
     * Looks up each row's views once at creation, so binding only assigns values.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mLineV: View
        val mSelectIv: ImageView
        val mIconIv: ImageView
        val mPaymentNameTv: TextView
        val mPaymentDescTv: TextView
        val mSplitV: View

        init {
            mLineV = itemView.findViewById(R.id.viewLine)
            mIconIv = itemView.findViewById(R.id.iconIv)
            mPaymentNameTv = itemView.findViewById(R.id.paymentNameTv)
            mSplitV = itemView.findViewById(R.id.splitV)
            mPaymentDescTv = itemView.findViewById(R.id.paymentDescTv)
            mSelectIv = itemView.findViewById(R.id.selectIv)
        }
    }
}
