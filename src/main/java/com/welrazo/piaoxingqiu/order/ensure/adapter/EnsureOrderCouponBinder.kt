/*
 * Renders the order-confirmation row that shows a price discount and a coupon picker, as a
 * MultiType item binder. Each bind reads a DataEn: if needHide is true the whole row is hidden,
 * otherwise the discount line and the coupon picker are each shown or hidden on their own. Tapping
 * the picker passes the currently selected coupon to onItemClickListener.
 */
package com.welrazo.piaoxingqiu.order.ensure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.getColor
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.ext.withDefault
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.base.adapter.BaseEnsureBinderHolder
import com.welrazo.piaoxingqiu.order.databinding.ItemEnsureBuyFloorCouponBinding
import java.io.Serializable
import java.math.BigDecimal

class EnsureOrderCouponBinder: ItemViewBinder<EnsureOrderCouponBinder.DataEn, EnsureOrderCouponBinder.ViewHolder>() {
    /**
     * Read when the tap happens, not when the row is bound, so a listener set after binding is
     * still the one called.
     */
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemEnsureBuyFloorCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DataEn) {
        holder.bind(item)
    }

    interface OnItemClickListener {
        fun onItemClick(data: CouponVO?)
    }

    inner class ViewHolder(private val binding: ItemEnsureBuyFloorCouponBinding) : BaseEnsureBinderHolder(binding.root) {

        private fun renderDiscount(en: DataEn) {
            // A null discount counts as zero; compareTo is used because BigDecimal equals also
            // compares scale, so 0.00 would not equal ZERO there.
            if (en.discount.withDefault(BigDecimal.ZERO).compareTo(BigDecimal.ZERO) != 0) {
                binding.tvDiscount.visibility = View.VISIBLE
                binding.tvDiscountNum.visibility = View.VISIBLE
                binding.tvDiscountNum.text = PriceHelper.getFormatPriceWithNegativeSymbol(en.discount)
            } else {
                binding.tvDiscount.visibility = View.GONE
                binding.tvDiscountNum.visibility = View.GONE
            }
        }

        private fun renderCouponSelect(en: DataEn) {
            if (en.supportSelectCoupon) {
                binding.tvCouponSelect.visibility = View.VISIBLE
                binding.ivCouponSelect.visibility = View.VISIBLE
                binding.tvCouponSelectNum.visibility = View.VISIBLE
                // This branch is taken both when no coupon is selected and when the selected
                // coupon has no discountAmount; either way the prompt text is shown in the link
                // color.
                if (en.couponVO?.discountAmount == null) {
                    binding.tvCouponSelectNum.text = R.string.text_choose.getString()
                    binding.tvCouponSelectNum.setTextColor(R.color.color_text_link.getColor())
                } else {
                    binding.tvCouponSelectNum.text = PriceHelper.getFormatPriceWithNegativeSymbol(en.couponVO?.discountAmount)
                    binding.tvCouponSelectNum.setTextColor(R.color.color_text_price.getColor())
                }
                // The handler is set again on every bind, so it always forwards the couponVO of
                // the item just bound, which may be null.
                binding.layerCouponSelect.clickWithTrigger {
                    onItemClickListener?.onItemClick(en.couponVO)
                }
            } else {
                binding.tvCouponSelect.visibility = View.GONE
                binding.tvCouponSelectNum.visibility = View.GONE
                binding.ivCouponSelect.visibility = View.GONE
            }
        }

        fun bind(dataEn: DataEn) {
            if (dataEn.needHide()) {
                setVisibility(false)
            } else {
                setVisibility(true)
                renderDiscount(dataEn)
                renderCouponSelect(dataEn)
            }
        }
    }

    class DataEn : Serializable {
        var couponVO: CouponVO? = null // 已选优惠券
        var discount: BigDecimal? = null
        var supportSelectCoupon: Boolean = false

        /**
         * True only when neither part would show anything, e.g. supportSelectCoupon false and
         * discount null or 0.00; a discount of 5 keeps the row visible.
         */
        fun needHide(): Boolean {
            return !supportSelectCoupon && discount.withDefault(BigDecimal.ZERO).compareTo(BigDecimal.ZERO) == 0
        }
    }
}
