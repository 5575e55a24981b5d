/*
 * Lists the seat groups of one ticket code, one row per group, with the group name above a nested
 * list of its seats. setData stores the groups and the shared ticket info, then redraws every row.
 * Holder.bind gives each row a new nested adapter: QrCodeSeatAdapter when isQrCode is set,
 * otherwise DigitalCodeSeatAdapter, which also receives isShowIdNo and the ticket info.
 */
package com.welrazo.piaoxingqiu.ticket.cabindetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.entity.api.GroupSeatPlanSeatCode
import com.welrazo.piaoxingqiu.app.entity.api.TicketCodeAndSeatInfoVO
import com.welrazo.piaoxingqiu.app.ext.getDimension
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.ticket.R
import com.welrazo.piaoxingqiu.ticket.databinding.ItemRecycleComboSeatBinding

class ComboSeatAdapter(
    private val isQrCode: Boolean,
    private val isShowIdNo: Boolean = true
) : RecyclerView.Adapter<ComboSeatAdapter.Holder>() {

    /**
     * Null until setData runs, and getItemCount then reports 0, so the !! in onBindViewHolder only
     * runs against a list that has been set.
     */
    private var comboSeats: List<GroupSeatPlanSeatCode>? = null
    /**
     * The same object is passed to the nested adapter of every row.
     */
    private var ticketCodeAndSeatInfo: TicketCodeAndSeatInfoVO? = null

    override fun getItemCount(): Int {
        return comboSeats?.size ?: 0
    }

    fun setData(
        comboSeats: List<GroupSeatPlanSeatCode>?,
        ticketCodeAndSeatInfo: TicketCodeAndSeatInfoVO?
    ) {
        this.comboSeats = comboSeats
        this.ticketCodeAndSeatInfo = ticketCodeAndSeatInfo
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(comboSeats!![position], ticketCodeAndSeatInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            isQrCode, isShowIdNo, ItemRecycleComboSeatBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    class Holder(
        private val isQrCode: Boolean,
        private val isShowIdNo: Boolean,
        private val itemBinding: ItemRecycleComboSeatBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Left inset for the group name, used only in the digital-code layout.
         */
        private var comboNamePadding =
            getDimension(R.dimen.BiggestPadding20).toInt()

        init {
            // Set once per holder; bind swaps only the adapter, so a recycled holder keeps this
            // layout manager.
            itemBinding.rvSeat.layoutManager = WrapLinearLayoutManager(itemView.context)
        }

        fun bind(comboSeat: GroupSeatPlanSeatCode, ticketCodeAndSeatInfo: TicketCodeAndSeatInfoVO?) {
            // Only the left padding differs between modes, 0 for QR rows and comboNamePadding
            // otherwise; the top and bottom padding from the layout are kept.
            if (isQrCode) {
                itemBinding.tvComboName.setPadding(
                    0,
                    itemBinding.tvComboName.paddingTop,
                    0,
                    itemBinding.tvComboName.paddingBottom
                )
                // QR rows get only the seat list, without the ticket info.
                val seatAdapter = QrCodeSeatAdapter()
                itemBinding.rvSeat.adapter = seatAdapter
                seatAdapter.setData(comboSeat.orderSeatPlanSeats)
            } else {
                itemBinding.tvComboName.setPadding(
                    comboNamePadding,
                    itemBinding.tvComboName.paddingTop,
                    0,
                    itemBinding.tvComboName.paddingBottom
                )
                val seatAdapter = DigitalCodeSeatAdapter(isShowIdNo)
                itemBinding.rvSeat.adapter = seatAdapter
                seatAdapter.setData(comboSeat.orderSeatPlanSeats, ticketCodeAndSeatInfo)
            }
            setTextWithGone(itemBinding.tvComboName, comboSeat.getComboTicketName())
            itemBinding.tvComboName.isSelected = true
        }
    }
}
