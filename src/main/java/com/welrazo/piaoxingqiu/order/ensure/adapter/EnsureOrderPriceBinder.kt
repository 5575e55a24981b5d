/*
 * Renders the price row of the order confirmation screen. Each ViewHolder owns a nested
 * RecyclerView with its own MultiTypeAdapter, which shows PriceDetailEn entries through
 * PriceItemBinder. bind hides the row when detail is null. Otherwise it applies dp padding from
 * margin, shows totalReal formatted by PriceFormatter, and replaces the nested list's contents.
 */
package com.welrazo.piaoxingqiu.order.ensure.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.welrazo.piaoxingqiu.app.util.ViewUtils
import com.welrazo.piaoxingqiu.app.entity.api.PriceDetailEn
import com.welrazo.piaoxingqiu.app.entity.internal.IndexEn
import com.welrazo.piaoxingqiu.app.helper.PriceFormatter
import com.welrazo.piaoxingqiu.order.base.adapter.BaseEnsureBinderHolder
import com.welrazo.piaoxingqiu.order.databinding.ItemEnsureBuyFloorPriceBinding
import com.welrazo.piaoxingqiu.order.ensure.adapter.child.PriceItemBinder

/**
 * <p>
 * 价格信息
 */
class EnsureOrderPriceBinder : ItemViewBinder<EnsureOrderPriceBinder.DataEn, EnsureOrderPriceBinder.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemEnsureBuyFloorPriceBinding): BaseEnsureBinderHolder(binding.root) {

        private val context = binding.root.context
        /**
         * The adapter holds this same list object, so updateDetails must change it in place rather
         * than assign a new list.
         */
        private val items = mutableListOf<Any>()
        private var adapter = MultiTypeAdapter(items)
        /**
         * The layout manager and binder registration are set up once per holder, not on every
         * bind.
         */
        init {
            binding.priceRv.layoutManager = LinearLayoutManager(context)
            adapter.register(PriceDetailEn::class.java, PriceItemBinder())
            binding.priceRv.adapter = adapter
        }

        fun bind(dataEn: DataEn) {
            val details = dataEn.detail
            // Only a null detail hides the row; an empty list still shows the total with no detail
            // lines.
            if (details == null) {
                setVisible(false)
                return
            }
            setVisible(true)
            // margin needs at least four entries (left, top, right, bottom in dp) or indexing
            // throws.
            itemView.setPadding(
                ViewUtils.dp2px(dataEn.margin[0].toFloat()),
                ViewUtils.dp2px(dataEn.margin[1].toFloat()),
                ViewUtils.dp2px(dataEn.margin[2].toFloat()),
                ViewUtils.dp2px(dataEn.margin[3].toFloat())
            )
            binding.priceTv.text = PriceFormatter.formatPrice(dataEn.totalReal)
            updateDetails(details)
        }

        private fun updateDetails(list: MutableList<PriceDetailEn>) {
            items.clear()
            items.addAll(list)
            // The whole nested list is redrawn, since old and new contents are not compared.
            adapter.notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val mViewBind = ItemEnsureBuyFloorPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(mViewBind);
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DataEn) {
        holder.bind(item)
    }

    class DataEn : IndexEn(5) {
        var totalReal: Float = 0F
        var detail:MutableList<PriceDetailEn>?=null
        /**
         * Default padding in dp: 16 on top, 0 elsewhere.
         */
        var margin: MutableList<Int> = mutableListOf(0, 16, 0, 0)
    }
}
