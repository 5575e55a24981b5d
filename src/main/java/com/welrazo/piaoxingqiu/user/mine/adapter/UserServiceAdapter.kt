/*
 * Renders a single fixed coupon row whose count label shows the number last passed to setCount,
 * starting at 0. Tapping the row reports request code 259 to the listener, if one is set.
 */
package com.welrazo.piaoxingqiu.user.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.user.databinding.ItemRecycleMineOrderBinding

class UserServiceAdapter :
        RecyclerView.Adapter<UserServiceAdapter.Holder>() {
    private var count: Int = 0 //优惠券数量
    var listener: ItemClickListener? = null

    fun setCount(count: Int) {
        this.count = count
        // Rebinding through notifyDataSetChanged makes the new count appear; without it, the label
        // keeps showing the old value until the row is rebound for another reason.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemBinding.tvTitle.text = "优惠券"
        holder.itemBinding.tvCount.text = count.toString()
        holder.itemView.clickWithTrigger {
            listener?.onItemClick(259)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemRecycleMineOrderBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return Holder(binding)
    }


    class Holder(itemBinding: ItemRecycleMineOrderBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val itemBinding = itemBinding

    }

    override fun getItemCount(): Int {
        // There is always exactly one row, whatever the count is.
        return 1
    }

    interface ItemClickListener {
        fun onItemClick(requestCode: Int)
    }


}
