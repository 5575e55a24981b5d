/*
 * Handles the close button on the dialog's notice. It records the notice id as closed, empties the
 * list the notice adapter shows, refreshes the adapter if one is set, and hides the notice list.
 */
package com.welrazo.piaoxingqiu.ticket.cabindetail.view

import com.welrazo.piaoxingqiu.app.adapter.homeHolder.HomeNoticeBinder
import com.welrazo.piaoxingqiu.app.entity.api.NoticeEn
import com.welrazo.piaoxingqiu.app.util.AgreementUtil

internal class CloseNoticeCallback(private val list: MutableList<HomeNoticeBinder.HomeNoticeEn>, private val dialog:TicketCabinDialog):HomeNoticeBinder.NoticeCloseCallback{
    override fun onClosed(position: Int, noticeEn: NoticeEn) {
        AgreementUtil.setAnnouncementClosed(noticeEn.noticeId)
        // This is the same list showAnnouncement gives the adapter as its items, so clearing it
        // empties the adapter.
        list.clear()
        if (dialog.binding.rvNotice.adapter != null) {
            dialog.binding.rvNotice.adapter!!.notifyDataSetChanged()
        }
        dialog.binding.rvNotice.visibility = android.view.View.GONE
    }
}
