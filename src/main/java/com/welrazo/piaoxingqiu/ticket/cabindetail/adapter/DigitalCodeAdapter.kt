/*
 * Shows each ticket code of a cabin as one row: the code text, an optional identity number with an
 * ID-card icon, an E-ID button, a present button and a nested ComboSeatAdapter list of seats.
 * setData stores the tickets and the cabin. setMasked changes the flag and redraws every row, so
 * each code is rendered again through getDigitalCodeWithMaskedStatus. Holder is an inner class, so
 * it reads onItemClickListener and ticketCabin straight from the adapter. Clicks on the ID-card
 * icon and the E-ID button are forwarded to OnItemClickListener with the row position. The present
 * button opens the transfer screen through FlutterRouterUtils.
 */
package com.welrazo.piaoxingqiu.ticket.cabindetail.adapter

import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.entity.api.TicketCodeAndSeatInfoVO
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.getDimension
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.util.isNotNone
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.app.widgets.recyclerViewDecoration.HorizontalDividerItemDecoration
import com.welrazo.piaoxingqiu.ticket.R
import com.welrazo.piaoxingqiu.ticket.databinding.ItemRecycleDigitalCodeBinding
import com.welrazo.piaoxingqiu.ticket.entity.api.TicketCabinEn

class DigitalCodeAdapter : RecyclerView.Adapter<DigitalCodeAdapter.Holder>() {

    /**
     * Null until setData runs, and getItemCount then reports 0.
     */
    private var tickets: List<TicketCodeAndSeatInfoVO>? = null
    private var ticketCabin: TicketCabinEn? = null
    /**
     * Starts as true, so codes are rendered masked until setMasked(false) is called.
     */
    private var masked = true

    /**
     * Read when a click happens, so it can be set after rows are bound; while it is null, clicks
     * do nothing.
     */
    var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return tickets?.size ?: 0
    }

    fun setData(
        ticketCodeAndSeatInfo: List<TicketCodeAndSeatInfoVO>?,
        ticketCabin: TicketCabinEn?
    ) {
        this.tickets = ticketCodeAndSeatInfo
        this.ticketCabin = ticketCabin
        notifyDataSetChanged()
    }

    fun setMasked(isMasked: Boolean) {
        masked = isMasked
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(position, tickets!![position], masked, ticketCabin)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemRecycleDigitalCodeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class Holder(private val itemBinding: ItemRecycleDigitalCodeBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * A transparent divider sized by LargePadding16, so it adds only spacing between the
         * nested seat rows.
         */
        private val dividerDecoration = HorizontalDividerItemDecoration.Builder(
            AppDelegate.getApplication()
        )
            .color(Color.TRANSPARENT)
            .sizeResId(R.dimen.LargePadding16)
            .build()

        private val seatDescPadding = getDimension(R.dimen.margin_vertical_fixed_1).toInt()

        /**
         * Hides the identity text when the ticket supports both a digital code and an identity
         * number. The ID-card icon copies the text's visibility and the code's selected state, so
         * this must run after bind has set tvDigitalCode.isSelected.
         */
        private fun setupIdentityNumber(
            position: Int,
            ticketCodeAndSeatInfoVO: TicketCodeAndSeatInfoVO?,
            isVerified: Boolean,
        ) {
            if (ticketCodeAndSeatInfoVO != null && ticketCodeAndSeatInfoVO.isSupportDigitalCodeBothIdentityNumber()) {
                itemBinding.tvIdentityNumber.visibility = View.GONE
            } else {
                setTextWithGone(
                    itemBinding.tvIdentityNumber,
                    ticketCodeAndSeatInfoVO?.getIdentityInfo()
                )
            }
            itemBinding.tvIdentityNumber.isSelected = itemBinding.tvDigitalCode.isSelected
            itemBinding.ivIdCard.isSelected = itemBinding.tvDigitalCode.isSelected
            itemBinding.ivIdCard.visibility = itemBinding.tvIdentityNumber.visibility
            // The click handler is replaced on every bind; on a verified ticket, a tap on the icon
            // does nothing.
            itemBinding.ivIdCard.clickWithTrigger {
                if (!isVerified) {
                    onItemClickListener?.onIdCardClick(position)
                }
            }
        }

        /**
         * Reads the adapter's ticketCabin field, not bind's parameter. This method only makes the
         * views visible; hiding them is left to the reset in bind.
         */
        private fun setupPresentButton() {
            if (ticketCabin?.isCanPresent == true) {
                itemBinding.tvPresentButton.visibility = View.VISIBLE
                itemBinding.tvPresentButton.setOnClickListener {
                    FlutterRouterUtils.toTransferChoose(
                        ticketCabin?.entranceMethod,
                        ticketCabin?.bizId,
                        itemView.context
                    )
                }
                // The count badge appears only for a positive count. For example, 2 shows "2",
                // while 0 leaves it hidden from bind's reset.
                if (ticketCabin?.presentIngCount!! > 0) {
                    itemBinding.tvPresentCount.text = ticketCabin?.presentIngCount.toString()
                    itemBinding.tvPresentCount.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Runs on every bind and replaces the layout manager each time. The count check adds the
         * divider only once, so spacing does not stack on recycled holders.
         */
        private fun setupSeatDesc(ticketCodeAndSeatInfo: TicketCodeAndSeatInfoVO?) {
            itemBinding.rvSeatDesc.layoutManager = WrapLinearLayoutManager(itemView.context)
            if (itemBinding.rvSeatDesc.itemDecorationCount == 0) {
                itemBinding.rvSeatDesc.addItemDecoration(dividerDecoration)
            }
            itemBinding.rvSeatDesc.setPadding(0, seatDescPadding, 0, 0)
            itemBinding.bgSeat.visibility = View.VISIBLE
            // Always uses the digital-code layout. Identity numbers are shown inside the seat rows
            // only when the row-level identity text is GONE, which is why this runs after
            // setupIdentityNumber.
            val comboSeatAdapter = ComboSeatAdapter(
                false,
                itemBinding.tvIdentityNumber.visibility == View.GONE
            )
            comboSeatAdapter.setData(
                ticketCodeAndSeatInfo?.getGroupSeatPlanSeatCodeWithCombo(),
                ticketCodeAndSeatInfo
            )
            itemBinding.rvSeatDesc.adapter =
                comboSeatAdapter
        }

        /**
         * With a null ticket, both checks fail and the spacer is GONE.
         */
        private fun updateSpaceVisibility(ticketCodeAndSeatInfo: TicketCodeAndSeatInfoVO?) {
            if (ticketCodeAndSeatInfo?.isSupportDigitalCode() == true || ticketCodeAndSeatInfo?.isSupportIdentityNumber() == true) {
                itemBinding.ivSpace.visibility = View.VISIBLE
            } else {
                itemBinding.ivSpace.visibility = View.GONE
            }
        }

        fun bind(
            position: Int,
            ticketCodeAndSeatInfo: TicketCodeAndSeatInfoVO?,
            isMasked: Boolean,
            ticketCabin: TicketCabinEn?
        ) {
            // A ticket counts as verified when it has a state image URL.
            val isVerified = isNotNone(ticketCodeAndSeatInfo?.codeStateImgUrl)
            if (isVerified) {
                itemBinding.ivTag.visibility = View.VISIBLE
                itemBinding.ivTag.setImageURI(ticketCodeAndSeatInfo!!.codeStateImgUrl)
            } else {
                itemBinding.ivTag.visibility = View.GONE
            }

            // A code that already has a state image is struck through
            itemBinding.tvDigitalCode.isSelected = isVerified
            // Sets or clears only the strike-through bit, so a recycled holder loses the
            // strike-through when the code is not verified.
            itemBinding.tvDigitalCode.paint.flags = if (isVerified) {
                itemBinding.tvDigitalCode.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                itemBinding.tvDigitalCode.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            setTextWithGone(
                itemBinding.tvDigitalCode,
                ticketCodeAndSeatInfo?.getDigitalCodeWithMaskedStatus(isMasked)
            )

            val eidButton = ticketCodeAndSeatInfo?.eidButton

            if (eidButton?.enable == true) {
                itemBinding.tvEId.visibility = View.VISIBLE
                // When the button has no text of its own, the eid_title string is used.
                itemBinding.tvEId.text = eidButton.btntxt ?: getString(R.string.eid_title)
            } else {
                itemBinding.tvEId.visibility = View.GONE
            }

            // The handler is set even when the button is hidden; entranceCodeId may be null.
            itemBinding.tvEId.clickWithTrigger {
                onItemClickListener?.onEidIdClick(
                    position,
                    ticketCodeAndSeatInfo?.entranceCodeId
                )
            }

            // The present button belongs to the last ticket of the cabin
            itemBinding.tvPresentButton.visibility = View.GONE
            itemBinding.tvPresentCount.visibility = View.GONE
            // Compared with the cabin's own list, not the adapter's tickets list. For example,
            // with 3 entries only position 2 qualifies. When the cabin or its list is null, the
            // comparison is false and the button stays hidden.
            if (position == ticketCabin?.ticketCodeAndSeats?.size?.minus(1)) {
                setupPresentButton()
            }

            // Identity setup has to come before setupSeatDesc, which reads tvIdentityNumber's
            // visibility.
            setupIdentityNumber(position, ticketCodeAndSeatInfo, isVerified)

            updateSpaceVisibility(ticketCodeAndSeatInfo)

            setupSeatDesc(ticketCodeAndSeatInfo)
        }
    }

    /**
     * Each callback receives the position captured when the row was bound.
     */
    interface OnItemClickListener {
        fun onIdCardClick(pos: Int)

        fun onEidIdClick(pos: Int, entranceCodeId: String?)
    }
}
