/*
 * Renders a header row in a multitype list, choosing between two fixed looks for it. The row item,
 * DataEn, carries only an int type; onBindViewHolder hands that int to the holder's bindData,
 * which sets the title text, an end icon and the description from string and drawable resources.
 * Nothing else is stored, so the whole look of a row follows from that single number.
 */
package com.welrazo.piaoxingqiu.show.view.hot

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.databinding.ItemShowGrabHeaderBinding

import java.io.Serializable

class ShowGrabHeaderBinder : ItemViewBinder<ShowGrabHeaderBinder.DataEn, ShowGrabHeaderBinder.ShowGrabHeaderHolder>() {

    override fun onBindViewHolder(holder: ShowGrabHeaderHolder, item: DataEn) {
        holder.bindData(item.data)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShowGrabHeaderHolder {
        return ShowGrabHeaderHolder(ItemShowGrabHeaderBinding.inflate(inflater, parent, false))
    }

    inner class ShowGrabHeaderHolder(private val binding: ItemShowGrabHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        val itemBinding: ItemShowGrabHeaderBinding
            get() = binding

        /**
         * TYPE_GRAB (0) and TYPE_APPOINTMENT (1) each set all three views; any other value sets
         * nothing, so a recycled holder keeps whatever title, icon and description it showed last.
         */
        fun bindData(type: Int) {
            when (type) {
                ShowGrabHeaderBinder.TYPE_GRAB -> {
                    showGrab()
                }
                ShowGrabHeaderBinder.TYPE_APPOINTMENT -> {
                    showAppointment()
                }
            }
        }

        // 秒抢活动
        private fun showGrab() {
            binding.tvItemShowGrabHeaderTitle.setText(R.string.is_hot_to_rob)
            // The four ids are start, top, end and bottom; 0 means no drawable there, so the icon
            // sits only after the title text, at its own intrinsic size.
            binding.tvItemShowGrabHeaderTitle.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_show_grab,0)
            binding.tvItemShowGrabHeaderDesc.setText(R.string.rob_tickets_going_on)
        }

        // 秒约活动
        private fun showAppointment() {
            binding.tvItemShowGrabHeaderTitle.setText(R.string.rob_is_going_to_hold)
            binding.tvItemShowGrabHeaderTitle.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_show_appointment,0)
            binding.tvItemShowGrabHeaderDesc.setText(R.string.rob_is_going_to_hold_desc)
        }
    }

    /**
     * Serializable so the item can be put into a Bundle or Intent; data must be TYPE_GRAB or
     * TYPE_APPOINTMENT to change the row.
     */
    class DataEn(var data: Int) : Serializable

    companion object {
        const val TYPE_GRAB = 0
        const val TYPE_APPOINTMENT = 1
    }

}
