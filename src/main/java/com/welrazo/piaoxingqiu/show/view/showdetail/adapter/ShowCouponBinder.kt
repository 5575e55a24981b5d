/*
 * Renders one coupon row on the show detail list from a list of coupons, using the first coupon
 * for the rule text and the obtain state, and joining every coupon's text into one styled line. A
 * tap on the obtain button goes to the listener with a flag for several coupons and with the first
 * coupon. Other code can ask for a tap from code: `performClickCoupon` sets a flag on the item,
 * and the next bind of that item clicks the button once and clears the flag.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail.adapter

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.BaseApp
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO
import com.welrazo.piaoxingqiu.app.entity.internal.IndexEn
import com.welrazo.piaoxingqiu.app.util.SpanUtils
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.databinding.ItemRecycleShowCouponBinding

class ShowCouponBinder : ItemViewBinder<ShowCouponBinder.ShowCouponsEn, ShowCouponBinder.ShowCouponHolder>() {

    private var listener: OnCouponClickListener? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShowCouponHolder {
        // The layout is inflated with the parent's context and is not attached here, because
        // RecyclerView attaches it.
        val binding =
            ItemRecycleShowCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShowCouponHolder(binding)
    }

    override fun onBindViewHolder(holder: ShowCouponHolder, item: ShowCouponsEn) {
        holder.bind(item)
        // The click runs after `bind`, so it fires the click handler just set for this item.
        // Clearing the flag stops later rebinds from clicking again.
        if (item.isPerformClickRemind()) {
            holder.performObtainClick()
            item.unPerformClickRemind()
        }
    }

    fun setOnCouponClickListener(listener: OnCouponClickListener) {
        this.listener = listener
    }

    inner class ShowCouponHolder(private val itemBinding: ItemRecycleShowCouponBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(innerCoupon: ShowCouponsEn) {
            // Rule comments show only for a single coupon whose `ruleComments` is not empty.
            itemBinding.tvCouponRuleComments.visibility = if (innerCoupon.isMultiple) View.GONE
            else {
                if (TextUtils.isEmpty(innerCoupon.coupon?.ruleComments)) View.GONE else View.VISIBLE
            }
            // Several coupons always show the not-obtained text and state, even when the first
            // coupon is obtained.
            val obtained = if (innerCoupon.isMultiple) false else innerCoupon.coupon?.obtained == true
            itemBinding.tvCouponObtain.text =
                BaseApp.instance.getString(if (obtained) R.string.coupon_obtain_already else R.string.coupon_obtain)
            itemBinding.tvCouponObtain.isSelected = obtained
            itemBinding.tvCouponRuleComments.text = innerCoupon.coupon?.ruleComments
            itemBinding.tvCouponDisplay.text = innerCoupon.getPromotionDescription()
            // `listener` is read when the tap happens, so a listener set after binding still gets
            // the tap.
            itemBinding.tvCouponObtain.setOnClickListener {
                listener?.onCouponClick(innerCoupon.isMultiple, innerCoupon.coupon)
            }
        }

        fun performObtainClick() {
            itemBinding.tvCouponObtain.performClick()
        }
    }

    class ShowCouponsEn(val data: List<CouponVO>) : IndexEn(5) {
        /**
         * `data[0]` throws on an empty list, so the list must hold at least one coupon.
         */
        val coupon: CouponVO? = data[0]

        /**
         * 是否多个券
         */
        val isMultiple: Boolean = data.size > 1

        /**
         * 是否有代码点击领券
         */
        private var performClickCoupon = false

        /**
         * 返回券的描述内容
         */
        fun getPromotionDescription(): CharSequence {
            // For coupons with title "A" plus text "x" and title "B" plus text "y", the result is
            // "Ax | By", with the separator at 14dp and each coupon's text at 16dp.
            val builder = SpannableStringBuilder()
            for (index in data.indices) {
                val coupon = data[index]
                if (index != 0) {
                    SpanUtils.appendSpan(
                        BaseApp.instance,
                        builder,
                        " | ",
                        AbsoluteSizeSpan(14, true)
                    )
                }
                SpanUtils.appendSpan(
                    BaseApp.instance,
                    builder,
                    coupon.title.orEmpty() + coupon.promotionOrRestriction,
                    AbsoluteSizeSpan(16, true)
                )
            }
            return builder
        }

        /**
         * This only sets the flag. The click happens when the item is next bound, so the caller
         * must cause a rebind.
         */
        fun performClickCoupon() {
            performClickCoupon = true
        }

        fun unPerformClickRemind() {
            performClickCoupon = false
        }

        fun isPerformClickRemind(): Boolean {
            return performClickCoupon
        }
    }

    interface OnCouponClickListener {
        /**
         * 优惠卷点击
         * @param multiple boolean 是否是多个优惠卷
         * @param coupon 第一个优惠卷
         */
        fun onCouponClick(multiple: Boolean, coupon: CouponVO?)
    }
}
