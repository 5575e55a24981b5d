/*
 * Shows the payment amount row in a MultiType list. onCreateViewHolder inflates the price layout
 * into a Holder, and onBindViewHolder passes each DataEn to Holder.bindData, which writes the
 * price string into tvPrice.
 */
package com.welrazo.piaoxingqiu.order.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.order.base.adapter.BaseEnsureBinderHolder
import com.welrazo.piaoxingqiu.order.databinding.ItemPaymentFloorPriceBinding
import java.io.Serializable

/**
 * 支付金额
 */
class PaymentPriceBinder : ItemViewBinder<PaymentPriceBinder.DataEn, PaymentPriceBinder.Holder>() {
    override fun onBindViewHolder(
        holder: Holder,
        item: DataEn
    ) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): Holder {
        val binding = ItemPaymentFloorPriceBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    inner class Holder(
        private val binding: ItemPaymentFloorPriceBinding
    ) : BaseEnsureBinderHolder(binding.root) {
        fun bindData(data: DataEn) {
            if (data.needHide()) {
                setVisibility(false)
                return
            } else {
                setVisibility(true)
            }

            val item = data.price
            // The text is shown as given, with no formatting applied here.
            binding.tvPrice.text = item
        }
    }

    class DataEn(
        var price: String? = null
    ) : Serializable {
        fun needHide(): Boolean {
            // Only null hides the row; an empty string still shows it, with blank text.
            return price == null
        }
    }
}
