/*
 * Shows coupons that can be claimed, one row per coupon, and reports taps on a row's action button
 * to a single registered listener. The holder switches each row between a claim button and a used
 * icon based on the coupon's obtained flag. The adapter attaches the tap handler right after the
 * base class has bound the row.
 */
package com.priberel.piaoxinqiu.coupon.show.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.priberel.piaoxinqiu.coupon.R
import com.priberel.piaoxinqiu.coupon.mine.adapter.AbstractCouponAdapter
import com.priberel.piaoxinqiu.coupon.mine.adapter.viewHolder.CouponBaseHolder
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO
import com.welrazo.piaoxingqiu.app.ext.setVisible

class CouponObtainAdapter : AbstractCouponAdapter<CouponObtainAdapter.Holder>() {

    /**
     * Only one listener is kept, so setting a new one replaces the old. Taps are ignored while it
     * is null.
     */
    private var listener: OnCouponClickListener? = null

    interface OnCouponClickListener {
        fun onItemClick(position: Int, coupon: CouponVO)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recycle_coupon_list, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(baseHolder: Holder, position: Int) {
        super.onBindViewHolder(baseHolder, position)
        val coupon = coupons[position]
        if (coupon == null) {
            return
        }
        // The position is captured when the row is bound, so the callback reports the index the
        // row had at its last bind.
        baseHolder.tvCouponAction.setOnClickListener {
            listener?.onItemClick(position, coupon)
        }
    }

    fun setOnCouponClickListener(listener: OnCouponClickListener) {
        this.listener = listener
    }

    class Holder(view: View) : CouponBaseHolder(view) {
        var tvCouponAction: TextView = itemView.findViewById(R.id.tvCouponAction)
        private var usedIcon: ImageView = itemView.findViewById(R.id.ivUsed)

        /**
         * The button and the used icon take their visibility from opposite values of obtained. A
         * claimed coupon hides the button and shows the icon, while an unclaimed one shows the
         * button in its selected state.
         */
        override fun bind(couponVO: CouponVO?) {
            super.bind(couponVO)
            if (couponVO == null) return
            tvCouponAction.text = AppDelegate.getApplication()
                .getString(if (couponVO.obtained) R.string.coupon_obtain_already else R.string.coupon_obtain)
            tvCouponAction.setBackgroundResource(R.drawable.bg_obtain_coupon_btn)
            tvCouponAction.isSelected = !couponVO.obtained
            tvCouponAction.setVisible(!couponVO.obtained)
            usedIcon.setVisible(couponVO.obtained)
        }
    }
}
