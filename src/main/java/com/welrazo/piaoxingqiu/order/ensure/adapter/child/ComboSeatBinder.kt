/*
 * Shows one combo seat as a row holding the combo's name and a nested vertical list of its seats.
 * The outer MultiType adapter calls onCreateViewHolder, and each Holder builds its own divider,
 * seat list and inner adapter exactly once. On each bind, the Holder replaces the contents of that
 * list and redraws the inner list, whose rows are drawn by SeatBinder.
 */
package com.welrazo.piaoxingqiu.order.ensure.adapter.child

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.entity.TicketSeatVo
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.app.widgets.recyclerViewDecoration.HorizontalDividerItemDecoration
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.databinding.ItemRecycleEnsureBuyComboSeatBinding

class ComboSeatBinder : ItemViewBinder<ComboSeatBinder.ComboSeatItem, ComboSeatBinder.Holder>() {

    override fun onBindViewHolder(holder: Holder, item: ComboSeatItem) {
        holder.bind(item.comboSeat)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val binding = ItemRecycleEnsureBuyComboSeatBinding.inflate(inflater, parent, false)
        return Holder(
            binding
        )
    }

    class Holder(itemBinding: ItemRecycleEnsureBuyComboSeatBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        private val binding = itemBinding

        /**
         * A transparent divider sized from LargePadding16 adds spacing between the nested seat
         * rows without drawing a visible line.
         */
        private val divider = HorizontalDividerItemDecoration.Builder(AppDelegate.application).color(Color.TRANSPARENT).sizeResId(R.dimen.LargePadding16).build()
        private val seats = mutableListOf<Any>()
        /**
         * The adapter wraps the seats list object itself, so setSeats must mutate this list in
         * place rather than assign a new one.
         */
        private var adapter = MultiTypeAdapter(seats)

        init {
            binding.rvComboSeat.layoutManager = WrapLinearLayoutManager(itemView.context)
            // Adds the divider only when the RecyclerView has no decoration yet, so spacing is
            // never applied twice.
            if (binding.rvComboSeat.itemDecorationCount == 0) {
                binding.rvComboSeat.addItemDecoration(divider)
            }
            // Only SeatEn is registered, which matches the only type setSeats ever puts into the
            // Any-typed list.
            adapter.register(TicketSeatVo.SeatEn::class.java, SeatBinder())
            binding.rvComboSeat.adapter = adapter
        }

        private fun setSeats(list: List<TicketSeatVo.SeatEn>?) {
            seats.clear()
            // A null seatPlanInfos leaves the nested list empty rather than keeping the previous
            // combo's seats.
            list?.let { seats.addAll(list) }
            // A full refresh is needed because the list changed in place and its old and new sizes
            // are unrelated.
            adapter.notifyDataSetChanged()
        }

        fun bind(comboSeat: TicketSeatVo.ComboSeatEn) {
            binding.tvComboName.setTextWithGone(comboSeat.getComboSeatDesc())
            setSeats(comboSeat.seatPlanInfos)
        }
    }

    class ComboSeatItem(val comboSeat: TicketSeatVo.ComboSeatEn)
}
