/*
 * Shows the entries of the nested enum as icon-and-title rows, reusing the mine-service item
 * layout. Row position maps directly to enum ordinal, so reordering the constants reorders the
 * rows. A tap sends the row's requestCode to the listener when one is set.
 */
package com.welrazo.piaoxingqiu.user.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.user.R
import com.welrazo.piaoxingqiu.user.databinding.ItemRecycleMineServiceBinding

class OrderServiceAdapter : RecyclerView.Adapter<OrderServiceAdapter.Holder>() {
    var listener: ItemClickListener? = null

    override fun getItemCount(): Int {
        return MineServiceEnum.values().size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // values() builds a new array on each call, so every bind and every count allocates one.
        val mse = MineServiceEnum.values()[position]
        holder.itemBinding.tvTitle.setText(mse.title)
        holder.itemBinding.ivTitle.setImageResource(mse.iconRes)
        holder.itemView.clickWithTrigger {
            listener?.onItemClick(mse.requestCode)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemRecycleMineServiceBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return Holder(binding)
    }


    class Holder(itemBinding:ItemRecycleMineServiceBinding) : RecyclerView.ViewHolder(itemBinding.root){
        val itemBinding = itemBinding

    }

    interface ItemClickListener {
        fun onItemClick(requestCode: Int)
    }

    /**
     * Each constant carries a display title, a drawable resource and a request code. For example,
     * position 2 binds ADDRESS, and tapping that row reports 274 to the listener.
     */
    enum class MineServiceEnum(val title: String, @DrawableRes val iconRes: Int, val requestCode: Int) {
        ORDER("全部订单", R.drawable.ic_mine_order,266),
        AUDIENCE("观演人", R.drawable.ic_mine_audience,257),
        ADDRESS("收货地址", R.drawable.ic_mine_address,274),
        CUSTOMER("在线客服", R.drawable.ic_mine_customer,272),
        SETTING("账号与安全", R.drawable.ic_mine_setting,281),
        QUESTIONS("常见问题", R.drawable.ic_mine_questions,261);

    }
}
