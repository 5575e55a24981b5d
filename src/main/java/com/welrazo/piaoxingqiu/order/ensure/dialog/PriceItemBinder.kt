/*
 * Binds one PriceDetailEn into a row with a title and a price. One free flag, set by the popup
 * before it refreshes, applies to every row. It decides whether a row whose value is not positive
 * shows the free label or its own price text.
 */
package com.welrazo.piaoxingqiu.order.ensure.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.api.PriceDetailEn
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import com.welrazo.piaoxingqiu.order.databinding.ItemEnsurePriceItemBinding

class PriceItemBinder : ItemViewBinder<PriceDetailEn, PriceItemBinder.ViewHolder>() {

    /**
     * Changing this does not rebind rows already on screen. The adapter must be notified
     * afterwards, as the popup does.
     */
    private var free = false

    inner class ViewHolder(itemBinding: ItemEnsurePriceItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        val itemBinding: ItemEnsurePriceItemBinding

        @SuppressLint("SetTextI18n")
        fun bind(priceDetailEn: PriceDetailEn?, position: Int, free: Boolean) {
            // A null item leaves the recycled row showing its previous text.
            if (priceDetailEn == null) return
            this.itemBinding.titleTv.text = priceDetailEn.priceItemName
            // A positive priceItemVal always shows priceDesc. A non-positive one shows the free
            // label only when free is true, and priceDesc otherwise.
            if (PriceHelper.isPositiveNumber(priceDetailEn.priceItemVal)){
                this.itemBinding.priceTv.text =  priceDetailEn.priceDesc
            }else{
                if (free){
                    this.itemBinding.priceTv.text = R.string.free_price.getString()
                }else{
                    this.itemBinding.priceTv.text =  priceDetailEn.priceDesc
                }
            }
        }

        init {
            this.itemBinding = itemBinding
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return ViewHolder(ItemEnsurePriceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PriceDetailEn) {
        holder.bind(item, holder.adapterPosition, free)
    }

    fun setFree(free: Boolean) {
        this.free = free
    }
}
