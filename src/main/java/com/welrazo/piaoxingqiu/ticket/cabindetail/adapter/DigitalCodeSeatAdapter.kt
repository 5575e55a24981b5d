/*
 * Shows each seat-code entry as a row: a seat line and price, an ID line, a ticket number, show
 * name, session time, status and a gift-time line. setData replaces the entry list and one shared
 * TicketCodeAndSeatInfoVO, then redraws every row. Each holder's bind reads that shared object to
 * pick the gift-time line and the selected state, and the isShowIdNo flag passes from the adapter
 * to every holder. Inside bind the order matters: the status check reads visibility set just
 * before it, and the gift-status blocks run after the ticket-number block so they can hide it
 * again.
 */
package com.welrazo.piaoxingqiu.ticket.cabindetail.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.entity.PresentStatueEnum
import com.welrazo.piaoxingqiu.app.entity.api.SeatPlanSeatCodeInfoEn
import com.welrazo.piaoxingqiu.app.entity.api.TicketCodeAndSeatInfoVO
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.util.StringUtil
import com.welrazo.piaoxingqiu.ticket.R
import com.welrazo.piaoxingqiu.ticket.databinding.ItemRecycleDigitalCodeSeatBinding

/**
 * 电子码适配器
 * @param isShowIdNo 是否展示身份证
 */
internal class DigitalCodeSeatAdapter(private val isShowIdNo: Boolean = true) : RecyclerView.Adapter<DigitalCodeSeatAdapter.DigitalCodeHolder>() {

    /**
     * Null counts as an empty list, so getItemCount returns 0 and no row is bound.
     */
    private var seatCodes: List<SeatPlanSeatCodeInfoEn>? = null
    /**
     * One object shared by every row; when it is null, no gift line is shown and no row is marked
     * selected.
     */
    private var ticketCodeAndSeatInfo: TicketCodeAndSeatInfoVO? = null

    override fun getItemCount(): Int {
        return if (seatCodes == null) 0 else seatCodes!!.size
    }

    /**
     * Both values are replaced together and notifyDataSetChanged rebinds all rows; pass null to
     * clear the list.
     */
    fun setData(seatPlanSeatCodeInfo: List<SeatPlanSeatCodeInfoEn>?,
                ticketCodeAndSeatInfo: TicketCodeAndSeatInfoVO?) {
        seatCodes = seatPlanSeatCodeInfo
        this.ticketCodeAndSeatInfo = ticketCodeAndSeatInfo
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DigitalCodeHolder, position: Int) {
        // The `!!` holds because getItemCount returns 0 while seatCodes is null, so this is only
        // reached once a list is set.
        holder.bind(seatCodes!![position], ticketCodeAndSeatInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DigitalCodeHolder {
        // Every holder gets the adapter's isShowIdNo, so all rows either show the ID line or hide
        // it.
        return DigitalCodeHolder(isShowIdNo, ItemRecycleDigitalCodeSeatBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
    }

    class DigitalCodeHolder(private val isShowIdNo: Boolean,
                            itemBinding: ItemRecycleDigitalCodeSeatBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        private val binding = itemBinding

        /**
         * The name, status and session views are switched as one group; tvStatus is switched even
         * when it is hidden.
         */
        private fun setTextSelected(shouldSelect: Boolean) {
            binding.tvShowName.isSelected = shouldSelect
            binding.tvStatus.isSelected = shouldSelect
            binding.tvSessionTime.isSelected = shouldSelect
        }

        fun bind(seatCodeInfo: SeatPlanSeatCodeInfoEn,
                 ticketCodeAndSeatInfo: TicketCodeAndSeatInfoVO?) {
            // The zone layout needs both a sectorZone that passes StringUtil.isNotNone and
            // isSeatTicket(); a seat ticket with no zone falls to the else branch and shows
            // seatRowCol in tvSeatDesc.
            if (StringUtil.isNotNone(seatCodeInfo.sectorZone) && seatCodeInfo.isSeatTicket()) {
                //带座位信息的电子码需要判断下断层分区分区是否真的有，断层有且分区为空，就还是走原来的逻辑处理，否则将分区展示出来
                binding.groupPickSeat.visibility = View.VISIBLE
                binding.groupSeat.visibility = View.GONE

                binding.tvSeatZone.text = seatCodeInfo.sectorZone
                binding.tvSeat.text = seatCodeInfo.seatRowCol
                binding.tvSeatUnitPrice.text = seatCodeInfo.originalPriceWithUnit
            } else {
                binding.groupPickSeat.visibility = View.GONE
                binding.groupSeat.visibility = View.VISIBLE

                //区分下是否带有座位信息,带有显示有座位信息的描述,不带有显示无座位信息的描述
                if (seatCodeInfo.isSeatTicket()) {
                    binding.tvSeatDesc.text = seatCodeInfo.seatRowCol
                    binding.tvUnitPrice.text = seatCodeInfo.originalPriceWithUnit
                } else {
                    binding.tvSeatDesc.text = seatCodeInfo.randomNoSeatDesc
                    binding.tvUnitPrice.text = seatCodeInfo.originalPriceWithUnit
                }
            }

            // With the flag off, the ID line stays hidden whatever getIdentityInfo returns.
            if (!isShowIdNo) {
                binding.tvIdCard.visibility = View.GONE
            } else {
                binding.tvIdCard.setTextWithGone(seatCodeInfo.getIdentityInfo())
            }
            if (TextUtils.isEmpty(seatCodeInfo.ticketNo)) {
                binding.tvTicketNo.visibility = View.GONE
            } else {
                binding.tvTicketNo.text = String.format(getString(R.string.ticket_cabin_ticket_no), seatCodeInfo.ticketNo)
                binding.tvTicketNo.visibility = View.VISIBLE
            }

            binding.tvShowName.setTextWithGone(seatCodeInfo.showName)
            // `== false` on a nullable value: if ticketCodeAndSeatInfo is null the result is null,
            // not false, so the text is not selected.
            setTextSelected(seatCodeInfo.isUnchecked() && ticketCodeAndSeatInfo?.isPresentStatus == false)
            binding.tvSessionTime.setTextWithGone(seatCodeInfo.getShowSessionTimeWithCombo())
            // This reads the visibility left by the two setTextWithGone calls above, so it must
            // run after them; the status shows only if the name or session line is visible and
            // codeStateDesc is not empty.
            val canNotShowState = binding.tvSessionTime.visibility != View.VISIBLE
                    && binding.tvShowName.visibility != View.VISIBLE
            if (canNotShowState) {
                binding.tvStatus.visibility = View.GONE
            } else {
                if (seatCodeInfo.codeStateDesc.isNullOrEmpty()) {
                    binding.tvStatus.visibility = View.GONE
                } else {
                    binding.tvStatus.text = seatCodeInfo.codeStateDesc
                    binding.tvStatus.visibility = View.VISIBLE
                }
            }
            // PRESENTING shows presentExpirationTime, PRESENTED shows presentTime, each followed
            // by its resource string; both hide tvTicketNo even if ticketNo was set above.
            if (ticketCodeAndSeatInfo?.presentStatus == PresentStatueEnum.PRESENTING) {
                binding.tvPresentTime.text = "${ticketCodeAndSeatInfo?.presentExpirationTime} ${getString(R.string.ticket_presented_valid)}"
                binding.tvPresentTime.visibility = View.VISIBLE
                binding.tvTicketNo.visibility = View.GONE
            }
            if (ticketCodeAndSeatInfo?.presentStatus == PresentStatueEnum.PRESENTED) {
                binding.tvPresentTime.text = "${ticketCodeAndSeatInfo?.presentTime} ${getString(R.string.ticket_presented_success)}"
                binding.tvPresentTime.visibility = View.VISIBLE
                binding.tvTicketNo.visibility = View.GONE
            }
            // Same rule as the text views: the row is selected only when isUnchecked() is true and
            // isPresentStatus is exactly false.
            binding.root.isSelected = seatCodeInfo.isUnchecked()
                    && ticketCodeAndSeatInfo?.isPresentStatus == false
        }
    }
}
