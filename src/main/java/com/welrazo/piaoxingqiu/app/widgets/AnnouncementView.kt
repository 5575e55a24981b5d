/*
 * Shows one notice as a card. bind copies its title and content into the inflated layout. It shows
 * a link that routes to the notice's more-URL only when one is given, and a close icon only when
 * the notice may be deleted, reporting that click to onClickListener.
 */
package com.welrazo.piaoxingqiu.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.welrazo.piaoxingqiu.app.databinding.RecycleHomeFloorNoticeBinding
import com.welrazo.piaoxingqiu.app.entity.api.NoticeEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.route.helper.RouteBuilder

class AnnouncementView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):FrameLayout(context, attrs, defStyleAttr) {
    private val binding: RecycleHomeFloorNoticeBinding

    var onClickListener:OnCloseClickListener? = null

    init {
        // attachToRoot is true, so the inflated card becomes this frame's child.
        binding = RecycleHomeFloorNoticeBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    private fun setClose(notice: NoticeEn){
        // A null flag counts as not deletable.
        if (notice.noticeCanDelete == true){
            binding.closeIv.visibility = View.VISIBLE
            // The listener is read at click time, so it may be set after bind.
            binding.closeIv.clickWithTrigger {
                onClickListener?.onCloseClick(notice)
            }
        }else{
            binding.closeIv.visibility = View.GONE
        }
    }
    private fun setSeeMore(notice: NoticeEn) {
        if (!notice.noticeMoreUrl.isNullOrEmpty()){
            binding.viewMoreTv.visibility = View.VISIBLE
            binding.viewMoreTv.clickWithTrigger {
                RouteBuilder.build(notice.noticeMoreUrl).go(context)
            }
        }else{
            binding.viewMoreTv.visibility = View.GONE
        }
    }

    fun bind(notice: NoticeEn){
        binding.titleTv.text = notice.noticeTitle
        binding.contentTv.text = notice.noticeContent
        setSeeMore(notice)
        binding.nextBtn.visibility = View.GONE
        setClose(notice)
    }

    interface OnCloseClickListener{
        fun onCloseClick(notice: NoticeEn)
    }
}
