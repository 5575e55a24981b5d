/*
 * Pages through the ticket codes with one TicketCodePagerFragment for each
 * TicketCodeAndSeatInfoVO, passing it the page index, the total count, its entry and the shared
 * cabin. setData replaces the list and the cabin and then notifies the pager; assigning
 * ticketCodeAndSeats directly does not notify. Because getItemPosition returns POSITION_NONE, each
 * notify drops and rebuilds every page, so open pages show the new data.
 */
package com.welrazo.piaoxingqiu.ticket.cabindetail.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welrazo.piaoxingqiu.app.entity.api.TicketCodeAndSeatInfoVO
import com.welrazo.piaoxingqiu.ticket.cabindetail.view.TicketCodePagerFragment
import com.welrazo.piaoxingqiu.ticket.entity.api.TicketCabinEn

class QrCodeAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    var ticketCodeAndSeats: List<TicketCodeAndSeatInfoVO>? = null
    var ticketCabin: TicketCabinEn? = null
        private set
    override fun getCount(): Int {
        return if (ticketCodeAndSeats == null) 0 else ticketCodeAndSeats!!.size
    }

    override fun getItem(position: Int): TicketCodePagerFragment {
        // count is getCount(), so each fragment knows its position within the total number of
        // pages.
        return TicketCodePagerFragment.getInstance(
            position,
            count,
            ticketCodeAndSeats!![position],
            ticketCabin
        )
    }

    fun setData(
        ticketCodeAndSeats: List<TicketCodeAndSeatInfoVO>?,
        ticketCabin: TicketCabinEn?
    ) {
        this.ticketCodeAndSeats = ticketCodeAndSeats
        this.ticketCabin = ticketCabin
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        // Marking every page as gone makes the pager rebuild all fragments on notify, instead of
        // keeping the old ones with old data.
        return POSITION_NONE
    }
}
