/*
 * Binds the seat section of the order confirmation list: the row shows a tip text and a nested
 * list of combo seats taken from the order's ticketSeatEn. Each holder owns its own
 * MultiTypeAdapter over a private items list. bind refills that list and notifies the adapter
 * instead of creating a new one.
 */
package com.welrazo.piaoxingqiu.order.ensure.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.welrazo.piaoxingqiu.app.entity.TicketSeatVo
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.order.base.adapter.BaseEnsureBinderHolder
import com.welrazo.piaoxingqiu.order.databinding.ItemEnsureBuyFloorSeatBinding
import com.welrazo.piaoxingqiu.order.ensure.adapter.child.ComboSeatBinder
import com.welrazo.piaoxingqiu.order.entity.CreateOrderEn
import java.io.Serializable

/**
 * 确认购票页 座位信息
 */
class EnsureOrderSeatBinder : ItemViewBinder<EnsureOrderSeatBinder.DataEn, EnsureOrderSeatBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemEnsureBuyFloorSeatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DataEn) {
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: ItemEnsureBuyFloorSeatBinding) : BaseEnsureBinderHolder(binding.root) {
        /**
         * The adapter below reads this same list, so change it only together with a notify call.
         */
        private val items = mutableListOf<Any>()
        private val adapter = MultiTypeAdapter(items)

        init {
            val manager = WrapLinearLayoutManager(itemView.context)
            binding.buySeatRv.layoutManager = manager
            // ComboSeatItem must be registered before any item of that type reaches the adapter,
            // otherwise MultiType has no binder for it.
            adapter.register(ComboSeatBinder.ComboSeatItem::class.java, ComboSeatBinder())
            binding.buySeatRv.adapter = adapter
        }

        @SuppressLint("SetTextI18n")
        fun bind(dataEn: DataEn) {
            val dataEn1 = dataEn.dataEn
            if (dataEn1 == null) {
                setVisibility(false)
                return
            }
            setVisibility(true)

            binding.tvEnsureBuyTip.setTextWithGone(dataEn1.ticketSeatEn?.showTips)
            bindComboSeats(dataEn1.ticketSeatEn?.ticketsInfos)
        }

        private fun bindComboSeats(list: List<TicketSeatVo.ComboSeatEn>?) {
            // Clearing first, and notifying even for an empty list, keeps rows from an earlier
            // order from staying on screen when the holder is recycled. For example, three seat
            // entries become three ComboSeatItem rows.
            items.clear()
            if (list.isNullOrEmpty()) {
                adapter.notifyDataSetChanged()
                return
            }
            list.forEach { en ->
                items.add(ComboSeatBinder.ComboSeatItem(en))
            }
            adapter.notifyDataSetChanged()
        }
    }

    class DataEn : Serializable {
        var dataEn: CreateOrderEn? = null
    }
}
