/*
 * Renders a plain title row in the same multitype list. The DataEn string is set directly as the
 * text of the item's root view. That root is cast to TextView, so the inflated layout's root must
 * be a TextView.
 */
package com.welrazo.piaoxingqiu.order.presenter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.order.databinding.OrderRecycleItemTitleBinding
import java.io.Serializable

class OrderTitleBinder : ItemViewBinder<OrderTitleBinder.DataEn, OrderTitleBinder.OrderTitleHolder>() {

    override fun onBindViewHolder(holder: OrderTitleHolder, item: DataEn) {
        holder.bindData(item.data)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OrderTitleHolder {
        val viewBinding = OrderRecycleItemTitleBinding.inflate(inflater, parent, false)
        return OrderTitleHolder(viewBinding)
    }

    class OrderTitleHolder(itemBinding: OrderRecycleItemTitleBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bindData(data: String?) {
            (itemView as TextView).text = data
        }
    }

    /**
     * When data is null, the title shows empty text.
     */
    class DataEn(var data: String? = null): Serializable

}
