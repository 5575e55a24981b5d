/*
 * Keeps a list of coupons for a RecyclerView, with the holder type supplied by subclasses. The
 * list is either replaced wholesale or appended to with a range-insert notice. Binding hands each
 * coupon to its holder and sends taps on the holder's tvDesc view to onRuleClickListener, with
 * that coupon set as the view's tag.
 */
package com.priberel.piaoxinqiu.coupon.mine.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.priberel.piaoxinqiu.coupon.mine.adapter.viewHolder.CouponBaseHolder
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger

/**
 * 优惠券列表 Adapter 基类
 */
abstract class AbstractCouponAdapter<T : CouponBaseHolder> : RecyclerView.Adapter<T>() {

    var onRuleClickListener: View.OnClickListener? = null

    protected val coupons: MutableList<CouponVO> = ArrayList()

    fun clear() {
        coupons.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return coupons.size
    }

    /**
     * A null list is ignored, so the current items and the view stay as they are; otherwise the
     * contents are swapped and the whole list is redrawn.
     */
    fun notifyDataSetChanged(data: List<CouponVO>?) {
        data?.let {
            coupons.run {
                clear()
                addAll(it)
            }
            notifyDataSetChanged()
        }
    }

    fun notifyItemRangeInsertedData(data: List<CouponVO>?) {
        data?.let {
            // The insert starts at the old size: with 10 coupons, appending 5 reports a range
            // starting at 10 with a count of 5.
            val startRepositionedIndex = coupons.size
            coupons.run {
                addAll(it)
            }
            notifyItemRangeInserted(startRepositionedIndex, it.size)
        }
    }

    override fun onBindViewHolder(baseHolder: T, position: Int) {
        baseHolder.bind(coupons[position])
        baseHolder.tvDesc.clickWithTrigger { view ->
            onRuleClickListener?.let {
                view.tag = coupons[position]
                it.onClick(view)
            }
        }
    }
}
