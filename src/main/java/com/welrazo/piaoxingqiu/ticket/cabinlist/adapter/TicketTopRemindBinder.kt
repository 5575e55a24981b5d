/*
 * A multitype ItemViewBinder for a top reminder row that shows a title and a home button. The
 * binder's listener field is read when the button is clicked, not when the row is bound. So a
 * listener set after binding still receives clicks, and a null listener makes clicks do nothing.
 */
package com.welrazo.piaoxingqiu.ticket.cabinlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.ticket.databinding.ItemRecycleTicketTopRemindBinding
import java.io.Serializable

class TicketTopRemindBinder:ItemViewBinder<TicketTopRemindBinder.TicketTitleEn,TicketTopRemindBinder.ViewHolder>(){

    var listener: HomeClickListener?=null
    override fun onBindViewHolder(holder: ViewHolder, item: TicketTitleEn) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding=ItemRecycleTicketTopRemindBinding.inflate(inflater,parent,false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemRecycleTicketTopRemindBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(ticketTitleEn: TicketTitleEn) {
            binding.tvTitle.text = ticketTitleEn.title

            binding.tvHome.clickWithTrigger {
                listener?.onHomeBtnClick()
            }
        }
    }
    interface HomeClickListener{
        fun onHomeBtnClick()
    }

    /**
     * TicketTitleEn is the item type this binder is registered for, and its title may be null.
     */
    class TicketTitleEn(var title: String? =null) : Serializable
}
