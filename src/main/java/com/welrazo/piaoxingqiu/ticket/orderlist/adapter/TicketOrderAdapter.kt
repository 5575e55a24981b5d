/*
 * Displays ticket orders in a RecyclerView, with one card per order showing the show name, a
 * city/session/quantity line, the status with the formatted total, the creation time and a poster.
 * setData swaps in a whole new list and redraws every row. Each bound row sends a tap to the
 * optional listener along with that order's id.
 */
package com.welrazo.piaoxingqiu.ticket.orderlist.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import com.welrazo.piaoxingqiu.ticket.databinding.ItemRecycleTicketOrderBinding

class TicketOrderAdapter : RecyclerView.Adapter<TicketOrderAdapter.Holder>() {
    var listener: OnItemClickListener? = null

    private var orders: List<OrderEn>? = null

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so nothing is bound until setData supplies a list.
        return orders?.count() ?: 0
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // This runs only when getItemCount is above zero, which needs a non-null list.
        val order = orders!![position]
        holder.bind(order)
        // The click handler is set again on every bind, so a recycled view reports the order it
        // now shows rather than an earlier one.
        holder.itemView.clickWithTrigger {
            listener?.onItemClick(order.orderId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val root = ItemRecycleTicketOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(root)
    }

    fun setData(orders: List<OrderEn>?) {
        this.orders = orders
        notifyDataSetChanged()
    }

    class Holder(private val binding: ItemRecycleTicketOrderBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(order: OrderEn) {
            binding.tvShowName.text = order.firstShowName
            binding.tvSessionTime.text = "${order.cityName} ${order.briefSessionTime} ${getString(R.string.ticket_qty).format(order.qty)}"
            // The status title and the price with its symbol are joined with no separator between
            // them.
            binding.tvPriceDesc.text = "${order.orderStatusTitle}${PriceHelper.getFormatPriceWithSymbol(order.total)}"
            binding.tvCreateOrderTime.text = getString(R.string.order_createTime).format(order.orderCreateTime)
            binding.sdvPoster.setImageURI(order.posterUrl, null)
        }
    }

    /**
     * Receives the order id, which can be null, rather than the order or its position.
     */
    interface OnItemClickListener {
        fun onItemClick(orderId: String?)
    }
}
