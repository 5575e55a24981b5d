/*
 * Shows a payment countdown row in a MultiType list and reports when that countdown runs out.
 * onCreateViewHolder inflates the row into a Holder, onBindViewHolder passes each DataEn to
 * Holder.bindData, and the Holder starts CountDownBar with the DataEn time.
 */
package com.welrazo.piaoxingqiu.order.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.util.countdown.widget.CountDownBar
import com.welrazo.piaoxingqiu.order.base.adapter.BaseEnsureBinderHolder
import com.welrazo.piaoxingqiu.order.databinding.ItemPaymentFloorCountdownBinding
import java.io.Serializable

/**
 * 倒计时
 */
class PaymentCountDownBinder : ItemViewBinder<PaymentCountDownBinder.DataEn, PaymentCountDownBinder.Holder>() {
    /**
     * Called from the countdown's onFinish rather than on a tap; while it is null, the end of the
     * countdown goes unreported.
     */
    var onItemClickListen: OnItemClickListener? = null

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
        val binding = ItemPaymentFloorCountdownBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    inner class Holder(private val binding: ItemPaymentFloorCountdownBinding) : BaseEnsureBinderHolder(binding.root) {
        fun bindData(data: DataEn) {
            if (data.needHide()) {
                setVisibility(false)
                return
            } else {
                setVisibility(true)
            }
            val time = data.time
            // A null time has already hidden the row above; a time of 0 or less keeps the row
            // shown but starts no countdown.
            if (time != null && time > 0) {
                binding.countDownBar.startCountDown(time, object : CountDownBar.CountDownBarListener {
                    override fun onFinish() {
                        onItemClickListen?.onClick()
                    }
                })
            }
        }
    }

    class DataEn(
        var time: Long? = null
    ) : Serializable {
        internal fun needHide(): Boolean {
            return time == null
        }
    }

    interface OnItemClickListener {
        fun onClick()
    }
}
