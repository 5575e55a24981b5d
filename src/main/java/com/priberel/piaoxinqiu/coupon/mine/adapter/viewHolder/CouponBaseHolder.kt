/*
 * Holds the text views of one coupon row and fills them from a CouponVO. The views are looked up
 * once, when the holder is created, and are reused for every coupon the holder is later bound to.
 */
package com.priberel.piaoxinqiu.coupon.mine.adapter.viewHolder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.priberel.piaoxinqiu.coupon.R
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.ext.setTextWithVisible

open class CouponBaseHolder(view: View) : RecyclerView.ViewHolder(view) {

    var tvCouponPrice: TextView = itemView.findViewById(R.id.tvCouponPrice)

    var tvDiscountDesc: TextView = itemView.findViewById(R.id.tvDiscountDesc)

    var termDescription: TextView = itemView.findViewById(R.id.termDescription)

    var tvCouponTitle: TextView = itemView.findViewById(R.id.tvCouponTitle)

    var tvDesc: TextView = itemView.findViewById(R.id.tvDesc)

    /**
     * This method is open so subclasses can extend it. A null coupon returns at once and leaves
     * the views showing whatever they held before.
     */
    open fun bind(couponVO: CouponVO?){
        if(couponVO == null){
            return
        }

        tvCouponPrice.text = couponVO.couponPrice
        tvDiscountDesc.setTextWithGone(couponVO.restrictionDescription)

        // Both views are marked selected on every bind, so any selected-state styling the layout
        // defines for them is always in effect.
        tvCouponPrice.isSelected = true
        tvDiscountDesc.isSelected = true

        termDescription.text = couponVO.termDescription
        tvCouponTitle.text = couponVO.titleBothVenue
        tvDesc.setTextWithVisible(couponVO.couponRangeDesc)
    }
}
