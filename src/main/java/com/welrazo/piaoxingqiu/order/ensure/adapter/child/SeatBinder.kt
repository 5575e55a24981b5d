/*
 * Draws one seat row: its description, its session time, and a flex container with one child view
 * per seat-info string. bind fills the two text fields and then rebuilds the flex children. When
 * the seat's color parses, each child's icon is tinted with that color.
 */
package com.welrazo.piaoxingqiu.order.ensure.adapter.child

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.entity.TicketSeatVo
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.util.ColorUtil as ColorUtils
import com.welrazo.piaoxingqiu.order.databinding.ItemEnsureBuyAdjustviewSeatBinding
import com.welrazo.piaoxingqiu.order.databinding.ItemEnsureBuySeatBinding

class SeatBinder : ItemViewBinder<TicketSeatVo.SeatEn, SeatBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: TicketSeatVo.SeatEn) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemEnsureBuySeatBinding.inflate(inflater, parent, false)
        return ViewHolder(
            binding
        )
    }

    class ViewHolder(itemBinding: ItemEnsureBuySeatBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        private val binding = itemBinding

        /**
         * Read-only access to the same binding, used below to reach the flex container and its
         * context.
         */
        val itemBinding: ItemEnsureBuySeatBinding
            get() = binding


        private fun bindSeatInfos(en: TicketSeatVo.SeatEn?) {
            if (en == null) {
                binding.flexSeat.visibility = View.GONE
            } else {
                binding.flexSeat.visibility = View.VISIBLE
                // Holders are recycled, so old children must be removed first or seat infos from
                // earlier binds would pile up.
                binding.flexSeat.removeAllViews()
                // When seatInfos is null, the container stays visible but has no children.
                en.seatInfos?.forEach {
                    val seatItemBinding  = ItemEnsureBuyAdjustviewSeatBinding.inflate(LayoutInflater.from(itemBinding.flexSeat.context))
                    seatItemBinding.tvSeatDesc.text = it
                    // Checking the color first keeps Color.parseColor from throwing on a bad
                    // string; without a valid color the icon keeps the tint from its layout.
                    if (ColorUtils.isAvailableColor(en.seatColor)) {
                        ImageViewCompat.setImageTintList(seatItemBinding.ivSeatIcon, ColorStateList.valueOf(Color.parseColor(en.seatColor)))
                    }
                    itemBinding.flexSeat.addView(seatItemBinding.root)
                }
            }
        }

        fun bind(seat: TicketSeatVo.SeatEn){
            binding.tvEnsureName.text = seat.getSeatDesc()
            binding.tvSessionTime.setTextWithGone(seat.showSessionTime)
            // bind always passes a non-null seat, so only the visible branch of bindSeatInfos runs
            // from here.
            bindSeatInfos(seat)
        }
    }
}
