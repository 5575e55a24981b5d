/*
 * Lists coupons so one can be chosen before ordering, keeping at most one selected by its
 * couponId. Each row first gets the shared coupon binding, then a check mark when it holds the
 * selected id. Usable coupons get a tap handler and normal colors; unusable ones get disabled
 * colors and no handler. Callers seed the choice with setCouponId and read it back with
 * getSelectCoupon.
 */
package com.priberel.piaoxinqiu.coupon.preorder.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.priberel.piaoxinqiu.coupon.R
import com.priberel.piaoxinqiu.coupon.mine.adapter.AbstractCouponAdapter
import com.priberel.piaoxinqiu.coupon.mine.adapter.viewHolder.CouponBaseHolder
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO
import com.welrazo.piaoxingqiu.app.ext.getColor
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.ext.setVisible

class CouponSelectAdapter : AbstractCouponAdapter<CouponSelectAdapter.Holder>() {

    /**
     * Id of the selected coupon; null or empty means no coupon is checked.
     */
    private var couponId: String? = null

    class Holder(view: View) : CouponBaseHolder(view) {
        var ivCheck: ImageView = itemView.findViewById(R.id.ivCheck)
    }

    /**
     * Scans coupons in order and returns the first one whose id equals couponId, or null when none
     * match.
     */
    fun getSelectCoupon(): CouponVO? {
        coupons.forEach { it ->
            if (it?.couponId == couponId) {
                return it
            }
        }
        return null
    }

    /**
     * This only stores the id and does not redraw rows, so check marks change on the next bind.
     */
    fun setCouponId(couponId: String?) {
        this.couponId = couponId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_recycle_coupon_select, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(baseHolder: Holder, position: Int) {
        super.onBindViewHolder(baseHolder, position)
        // Null entries skip the selection and usability steps below.
        val couponVO = coupons[position] ?: return
        //判断是否选中
        baseHolder.ivCheck.setVisible(!couponId.isNullOrEmpty() && couponVO.couponId == couponId)

        //优惠券是否可用
        if (couponVO.usable) {
            baseHolder.tvCouponPrice.setTextColor(
                ContextCompat.getColor(
                    AppDelegate.application,
                    R.color.color_text_price
                )
            )
            //选择后逻辑实现
            baseHolder.itemView.setOnClickListener {
                // Tapping toggles the selection: with nothing selected or another coupon selected,
                // this coupon becomes selected, and tapping the selected coupon again sets the id
                // to an empty string. For example, with "A" selected, tapping A gives "" and
                // tapping B gives "B".
                couponId = if (couponId.isNullOrEmpty() || (couponId != couponVO.couponId)) {
                    couponVO.couponId
                } else {
                    ""
                }
                // Rebinds every row so the previously checked row loses its mark as well.
                notifyDataSetChanged()
            }
            baseHolder.tvDesc.setTextColor(getColor(R.color.color_text_3))
            //可用适用场景、原因显示
            baseHolder.tvDesc.setTextWithGone(getString(R.string.coupon_used_tips))
        } else {
            // Holders are recycled, so a listener left from an earlier usable coupon must be
            // removed here.
            baseHolder.itemView.setOnClickListener(null)
            baseHolder.tvDesc.setTextWithGone(getString(R.string.coupon_unused_tips))
            baseHolder.tvDesc.setTextColor(getColor(R.color.color_coupon_unusable))
            // Text colors are set in both branches so a recycled row never keeps the other state's
            // colors.
            baseHolder.tvCouponPrice.setTextColor(
                ContextCompat.getColor(
                    AppDelegate.application,
                    R.color.color_text_disabled
                )
            )
        }


    }
}
