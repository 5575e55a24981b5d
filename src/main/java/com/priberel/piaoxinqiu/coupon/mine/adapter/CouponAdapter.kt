/*
 * Binds each coupon row of a RecyclerView. The view holder wraps the inflated row binding. Each
 * bind styles the action button and price text for the coupon's availability, then attaches a
 * CouponActionClickListener that opens the coupon's link.
 */
package com.priberel.piaoxinqiu.coupon.mine.adapter

import androidx.core.content.ContextCompat
import com.priberel.piaoxinqiu.coupon.R
import com.welrazo.piaoxingqiu.app.BaseApp
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import com.priberel.piaoxinqiu.coupon.databinding.ItemRecycleCouponListBinding
import com.priberel.piaoxinqiu.coupon.mine.adapter.viewHolder.CouponBaseHolder

class CouponAdapter : AbstractCouponAdapter<CouponAdapter.ViewHolder>() {

    class ViewHolder(val itemBinding: ItemRecycleCouponListBinding) : CouponBaseHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemRecycleCouponListBinding.inflate(LayoutInflater.from(parent.context), parent, false))


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * A null entry at this position skips the styling and listener below.
         */
        super.onBindViewHolder(holder, position)
        (coupons[position] as CouponVO?)?.run {
            holder.itemBinding.tvCouponAction.text = BaseApp.instance.getString(R.string.coupon_use)
            holder.itemBinding.tvCouponAction.setBackgroundResource(R.drawable.bg_obtain_coupon_btn)
            holder.itemBinding.tvCouponAction.isSelected = true
            // Both branches set colour and visibility, so a recycled holder never keeps the
            // previous row's state; an unavailable coupon gets disabled price text and a hidden
            // action button.
            if (this.isAvailableStatus) {
                holder.itemBinding.tvCouponPrice.setTextColor(ContextCompat.getColor(BaseApp.instance, R.color.color_text_price))
                holder.itemBinding.tvCouponAction.visibility = View.VISIBLE
            } else {
                holder.itemBinding.tvCouponPrice.setTextColor(ContextCompat.getColor(BaseApp.instance, R.color.color_text_disabled))
                holder.itemBinding.tvCouponAction.visibility = View.GONE
            }
            // A new listener is attached on every bind, replacing the one from the row's previous
            // coupon.
            holder.itemBinding.tvCouponAction.setOnClickListener(CouponActionClickListener(this, holder))
        }
    }

}
