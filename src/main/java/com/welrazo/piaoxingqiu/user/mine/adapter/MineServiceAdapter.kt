/*
 * Lists one row per MineServiceEnum constant, in declaration order, and binds each constant's
 * title and icon into an inflated ItemRecycleMineServiceBinding. Tapping a row passes that
 * constant's requestCode to the listener, which the host assigns through the public listener
 * field. If no listener is set, taps do nothing.
 */
package com.welrazo.piaoxingqiu.user.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.user.databinding.ItemRecycleMineServiceBinding

class MineServiceAdapter : RecyclerView.Adapter<MineServiceAdapter.Holder>() {
    var listener: ItemClickListener? = null

    override fun getItemCount(): Int {
        return MineServiceEnum.values().size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val mse = MineServiceEnum.values()[position]
        holder.itemBinding.tvTitle.setText(mse.title)
        holder.itemBinding.ivTitle.setImageResource(mse.iconRes)
        // The click handler is set again on every bind, so a recycled view reports the code of the
        // row it now shows rather than the row it first showed.
        holder.itemView.clickWithTrigger {
            listener?.onItemClick(mse.requestCode)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemRecycleMineServiceBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return Holder(binding)
    }


    class Holder(val itemBinding:ItemRecycleMineServiceBinding) : RecyclerView.ViewHolder(itemBinding.root)

    interface ItemClickListener {
        fun onItemClick(requestCode: Int)
    }

    enum class MineServiceEnum {
        ;

        var title: String = ""
            private set

        var iconRes = 0
            private set
        var requestCode = 0
            private set
    }
}
