/*
 * Renders one row of a price breakdown in a MultiType list. The binder inflates a view-binding
 * layout and wraps it in a ViewHolder, and each bind fills that holder from a PriceDetailEn. A
 * bind sets the title and the price text, and it picks an optional label from the delivery-fee
 * flag or from a negative amount.
 */
package com.welrazo.piaoxingqiu.order.ensure.adapter.child

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.util.ViewUtils
import com.welrazo.piaoxingqiu.app.entity.api.PriceDetailEn
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.databinding.ItemEnsurePriceItemBinding

/**
 * 价格子项 binder。
 */
class PriceItemBinder : ItemViewBinder<PriceDetailEn, PriceItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The layout is inflated with the parent's context and is not attached to the parent,
        // since the RecyclerView attaches item views itself.
        val viewBinding = ItemEnsurePriceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PriceDetailEn) {
        holder.bindItem(item, holder.adapterPosition)
    }

    inner class ViewHolder(private val itemBinding: ItemEnsurePriceItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * The layout's original price color is captured once per holder so that each bind can
         * restore it before deciding on a color.
         */
        private val defaultPriceColors = itemBinding.priceTv.textColors

        @SuppressLint("SetTextI18n")
        fun bindItem(en: PriceDetailEn?, position: Int) {
            if (en == null) return

            itemBinding.titleTv.text = en.priceItemName
            // Holders are recycled, so without this reset a row showing an ordinary amount could
            // keep the highlight color set by the negative-amount branch for an earlier item.
            itemBinding.priceTv.setTextColor(defaultPriceColors)
            // The branches are checked in order, so a delivery fee gets the express label even
            // when its value is negative.
            when {
                en.isDeliverFee -> {
                    itemBinding.labelTv.visibility = View.VISIBLE
                    itemBinding.labelTv.text = ViewUtils.getString(R.string.text_express)
                    itemBinding.labelTv.setBackgroundResource(R.drawable.order_shape_green_radius_2dp)
                }
                (en.priceItemVal?.signum() ?: 0) < 0 -> {
                    itemBinding.labelTv.visibility = View.VISIBLE
                    itemBinding.labelTv.setBackgroundResource(R.drawable.order_shape_violet_radius_2dp)
                    itemBinding.labelTv.text = ViewUtils.getString(R.string.text_merchant)
                    itemBinding.priceTv.setTextColor(ViewUtils.getColor(R.color.color_text_price))
                }
                else -> {
                    itemBinding.labelTv.visibility = View.GONE
                }
            }
            itemBinding.priceTv.text = en.priceDesc
        }
    }
}
