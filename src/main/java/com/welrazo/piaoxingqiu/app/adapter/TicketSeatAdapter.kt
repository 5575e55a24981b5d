/*
 * Lists the seat codes of an order. setSeatCodeList swaps the whole list and redraws it, and each
 * SeatHolder picks one of two item groups for its entry (zone with seat, or a plain seat line),
 * then sets the price, the presented label and the session time.
 */
package com.welrazo.piaoxingqiu.app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.databinding.ItemRecycleOrderSeatBinding
import com.welrazo.piaoxingqiu.app.entity.api.SeatPlanSeatCodeInfoEn
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.util.StringUtil

class TicketSeatAdapter : RecyclerView.Adapter<TicketSeatAdapter.SeatHolder>() {
    private var seatCodeList: List<SeatPlanSeatCodeInfoEn>? = null

    /**
     * Keeps the caller's list reference. Null is allowed and shows no rows.
     */
    fun setSeatCodeList(seatCodeList: List<SeatPlanSeatCodeInfoEn>?) {
        this.seatCodeList = seatCodeList
        notifyDataSetChanged()
    }

    override fun getItemCount() = seatCodeList?.size ?: 0

    @SuppressLint("RtlHardcoded")
    override fun onBindViewHolder(holder: SeatHolder, position: Int) {
        // The !! only runs when getItemCount is above zero, and that needs a non-null list.
        val seatCodeInfo = seatCodeList!![position]
        holder.bind(seatCodeInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatHolder {
        val itemBinding = ItemRecycleOrderSeatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeatHolder(itemBinding)
    }

    class SeatHolder(val itemBinding: ItemRecycleOrderSeatBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(seatCodeInfo: SeatPlanSeatCodeInfoEn) {
            // The zone group is used only when StringUtil.isNotNone accepts sectorZone and the
            // entry is a seat ticket. Every other entry, including a seat ticket with no zone,
            // falls to the plain group.
            if (StringUtil.isNotNone(seatCodeInfo.sectorZone) && seatCodeInfo.isSeatTicket()) {
                itemBinding.groupPickSeat.visibility = View.VISIBLE
                // Each branch sets every view it toggles explicitly, because a reused holder still
                // has the visibility left by its previous entry.
                itemBinding.groupSeat.visibility = View.GONE
                itemBinding.tvPresentedDesc.visibility = View.GONE
                itemBinding.tvSeatZone.text = seatCodeInfo.sectorZone
                itemBinding.tvSeat.text = seatCodeInfo.seatRowCol
                itemBinding.tvSeatUnitPrice.text = seatCodeInfo.originalPriceWithUnit
                // The presented label needs both a non-null presentDesc and isPresentStatic;
                // otherwise it is hidden.
                if (seatCodeInfo.presentDesc != null && seatCodeInfo.isPresentStatic) {
                    itemBinding.tvPresented.text = seatCodeInfo.presentDesc
                    itemBinding.tvPresented.visibility = View.VISIBLE
                } else {
                    itemBinding.tvPresented.visibility = View.GONE
                }
            } else {
                itemBinding.groupPickSeat.visibility = View.GONE
                itemBinding.groupSeat.visibility = View.VISIBLE
                itemBinding.tvPresented.visibility = View.GONE
                if (seatCodeInfo.isSeatTicket()) {
                    itemBinding.tvSeatDesc.text = seatCodeInfo.seatRowCol
                    itemBinding.tvUnitPrice.text = seatCodeInfo.originalPriceWithUnit
                } else {
                    // Non-seat tickets show randomNoSeatDesc where a row and column would go. The
                    // price line is the same in both cases.
                    itemBinding.tvSeatDesc.text = seatCodeInfo.randomNoSeatDesc
                    itemBinding.tvUnitPrice.text = seatCodeInfo.originalPriceWithUnit
                }
                if (seatCodeInfo.presentDesc != null && seatCodeInfo.isPresentStatic) {
                    itemBinding.tvPresentedDesc.text = seatCodeInfo.presentDesc
                    itemBinding.tvPresentedDesc.visibility = View.VISIBLE
                } else {
                    itemBinding.tvPresentedDesc.visibility = View.GONE
                }
            }
            // Runs after either branch, so the session time is set for every entry.
            itemBinding.tvSessionTime.setTextWithGone(seatCodeInfo.getShowSessionTimeWithCombo())
        }
    }
}
