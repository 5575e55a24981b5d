/*
 * Shows one selectable payment method row in a MultiType list. Each DataEn pairs the method to
 * draw, mPaymentTypeEn, with the currently chosen type, curPaymentPay. Holder.bindData compares
 * the two to mark the row selected, picks an icon by type and shows the description only when
 * there is one. A tap writes the row's type into curPaymentPay, tracks the change through
 * OrderTracker and then calls onItemClickListen with the view and the new type.
 */
package com.welrazo.piaoxingqiu.order.payment.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.adapter.getPosition
import com.welrazo.piaoxingqiu.app.entity.PaymentType
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.track.OrderTracker
import com.welrazo.piaoxingqiu.order.base.adapter.BaseEnsureBinderHolder
import com.welrazo.piaoxingqiu.order.databinding.ItemPaymentFloorItemBinding
import com.welrazo.piaoxingqiu.order.entity.api.PaymentTypeEn
import java.io.Serializable

/**
 * 支付方式
 */
class PaymentItemBinder : ItemViewBinder<PaymentItemBinder.DataEn, PaymentItemBinder.Holder>() {
    var onItemClickListen: OnItemClickListener? = null

    override fun onBindViewHolder(
        holder: Holder,
        item: DataEn
    ) {
        holder.bindData(item, getPosition(holder))
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): Holder {
        val binding = ItemPaymentFloorItemBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    inner class Holder(private val binding: ItemPaymentFloorItemBinding) :
        BaseEnsureBinderHolder(binding.root) {
        fun bindData(data: DataEn, position: Int) {
            if (data.needHide()) {
                setVisibility(false)
                return
            } else {
                setVisibility(true)
            }

            val item = data.mPaymentTypeEn
            binding.paymentNameTv.text = item?.displayName
            // The row is selected only when its type equals the chosen type; for example, an
            // ALIPAY_APP row drawn while curPaymentPay is WEIXIN_APP shows as unselected.
            binding.selectIv.isSelected = item?.type == data.curPaymentPay

            itemView.contentDescription = String.format(itemView.context.getString(R.string.pay_payment_cell), item!!.type)

            // Types not listed below set no icon in this bind.
            when (item.type) {
                PaymentType.ALIPAY_APP -> binding.iconIv.setImageResource(R.drawable.payment_zhifubao)
                PaymentType.WEIXIN_APP -> binding.iconIv.setImageResource(R.drawable.payment_weixin)
                PaymentType.ALIPAY_ZHIMA_CREDIT_APP -> binding.iconIv.setImageResource(R.drawable.payment_zhima)
                PaymentType.ALIPAY_PCREDIT -> binding.iconIv.setImageResource(R.drawable.payment_pcredit)
                PaymentType.DOOOLY -> binding.iconIv.setImageResource(R.drawable.payment_doooly)
                else -> {
                }
            }
            // A null or empty desc hides the divider and the description text together, so they
            // are always shown or hidden as a pair.
            if (TextUtils.isEmpty(item.desc)) {
                binding.splitV.visibility = View.GONE
                binding.paymentDescTv.visibility = View.GONE
            } else {
                binding.splitV.visibility = View.VISIBLE
                binding.paymentDescTv.visibility = View.VISIBLE
                binding.paymentDescTv.text = item.desc
            }

            itemView.setOnClickListener {
                // The type is stored before tracking and the callback so that both receive the
                // newly chosen value; only this row's DataEn is changed here.
                data.curPaymentPay = item.type
                OrderTracker.trackChangePayMethod(it.context, data.curPaymentPay)
                onItemClickListen?.onClick(it, data.curPaymentPay)
            }
        }
    }

    class DataEn(
        var curPaymentPay: PaymentType? = null,
        var mPaymentTypeEn: PaymentTypeEn? = null
    ) : Serializable {
        fun needHide(): Boolean {
            // Hiding depends only on curPaymentPay; mPaymentTypeEn is not checked.
            return curPaymentPay == null
        }

    }

    interface OnItemClickListener {
        fun onClick(view: View?, curPaymentPay: PaymentType?)
    }
}
