/*
 * Renders hot-sale show rows whose button and countdown depend on the sale start time. Each holder
 * registers as an observer of the shared countdown center when it is created, registers again on
 * bind if the center no longer holds it, and asks the center to start counting. On each tick,
 * update receives a position range, and only holders whose stored position falls inside it
 * refresh. While the sale is ahead, the countdown bar gets the remaining time; after that, the
 * button switches to the grab state. bindData stores the position, sale time and show that these
 * ticks read.
 */
package com.welrazo.piaoxingqiu.show.view.hot

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.util.countdown.recycler.CountDownCenter
import com.welrazo.piaoxingqiu.app.util.countdown.recycler.CountDownCenter as CountDownCenter2
import com.welrazo.piaoxingqiu.app.util.DateUtil
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.common.helper.ShowTrackHelper
import com.welrazo.piaoxingqiu.show.databinding.ItemShowGrabBinding
import com.welrazo.piaoxingqiu.show.entity.api.HotBuyingShowEn

import java.io.Serializable
import java.util.Observable
import java.util.Observer

/**
 * One countdown center is passed to every holder this binder creates, so they all share the same
 * ticks.
 */
class ShowGrabBinder(private val countDownCenter: CountDownCenter2) : ItemViewBinder<ShowGrabBinder.DataEn, ShowGrabBinder.ShowGrabHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShowGrabHolder {
        return ShowGrabHolder(ItemShowGrabBinding.inflate(inflater, parent, false), countDownCenter)
    }

    override fun onBindViewHolder(holder: ShowGrabHolder, item: DataEn) {
        holder.bindData(item.data)
    }

    inner class ShowGrabHolder(private val mBinding: ItemShowGrabBinding,
                               private val countDownCenter: CountDownCenter2) : RecyclerView.ViewHolder(mBinding.root), Observer {

        init {
            // Runs once per holder at creation; startCountdown is called again for each new
            // holder.
            countDownCenter.addObserver(this)
            countDownCenter.startCountdown()
        }

        val context: Context = itemView.context
        private var position = -1
        private var saleTime = 0L // 开始预定时间
        private var showData: HotBuyingShowEn? = null

        fun bindData(data: HotBuyingShowEn?) {
            // Null data returns before any view or stored field is changed.
            if (null == data) {
                return
            }
            bindShowInfo(data)
            bindButtonState(data)
            // Registers again only when the center reports this holder as absent, so a holder is
            // not added twice.
            if (!countDownCenter.containHolder(this)) {
                countDownCenter.addObserver(this)
            }
            // These fields are read by update and updateCountDown on later ticks, not during this
            // bind.
            position = getPosition()
            saleTime = data.saleTime
            showData = data
        }

        override fun update(o: Observable?, arg: Any?) {
            if (arg is CountDownCenter.CountDownRange) {
                // The range is inclusive: with range 3..8, positions 3 through 8 refresh and 9
                // does not.
                if (position in arg.frist..arg.last) {
                    updateCountDown()
                }
            }
        }

        @SuppressLint("SetTextI18n")
        private fun updateCountDown() {
            // Example: with saleTime 10,000 ms ahead, remaining is 10,600 ms. At 100 ms past
            // saleTime, remaining is still 500 and the bar keeps counting. The button switches on
            // the first tick at 600 ms or more past saleTime.
            val remainingTime = remainingTime(saleTime)
            if (remainingTime > 0) {
                mBinding.countDownBar.setCountDownTime(remainingTime)
            } else {
                // With showData still null, bindButtonState returns at once.
                bindButtonState(showData)
            }
        }

        private fun remainingTime(time: Long): Long {
            return time - System.currentTimeMillis() + 600
        }

        private fun bindFooterBackground() {
            mBinding.viewItemShowGrabBackground.setBackgroundResource(R.drawable.bg_item_show_grab_footer)
        }

        fun openShowDetail(en: HotBuyingShowEn) {
            FlutterRouterUtils.toShowDetail(en.showId, context)
        }

        /**
         * Used by the grab button; it opens the same show detail page as openShowDetail.
         */
        fun openShowDetailFromGrab(en: HotBuyingShowEn) {
            FlutterRouterUtils.toShowDetail(en.showId, context)
        }

        /**
         * 底部状态的按钮状态
         */
        private fun bindButtonState(en: HotBuyingShowEn?) {
            if (en == null) return
            // A sale time still in the future gives the appointment button; a sale time equal to
            // or before now gives the grab button.
            if (en.saleTime - System.currentTimeMillis() > 0) {
                bindAppointmentButton(en)
            } else {
                bindGrabButton(en)
            }
        }

        private fun bindShowInfo(en: HotBuyingShowEn?) {
            if (en == null) return
            mBinding.svPoster.setImageURI(en.normalPosterUri)
            mBinding.showName.text = en.showName
            mBinding.showTime.text = en.latestShowTime
            if (TextUtils.isEmpty(en.cityName)) {
                mBinding.tvShowCity.visibility = View.GONE
            } else {
                mBinding.tvShowCity.visibility = View.VISIBLE
                mBinding.tvShowCity.text = en.cityName
            }
            mBinding.venueName.text = en.venueName
            mBinding.price.text = en.getPriceWithSymbol()
            // The sale start time is shown to the minute inside the on-sale string.
            mBinding.tvTime.text = context.getString(R.string.on_sale_time, DateUtil.stampToDateMinute(en.saleTime))
            // Both branches set a background, so a reused holder does not keep the footer or
            // middle background of an earlier row.
            if (en.isIndexLast) {
                bindFooterBackground()
            } else {
                bindMiddleBackground()
            }
            itemView.clickWithTrigger {
                openShowDetail(en)
                ShowTrackHelper.trackClickHotShow(context, en)
            }
        }

        /**
         * 未开始预定的按钮状态
         */
        private fun bindAppointmentButton(en: HotBuyingShowEn) {
            mBinding.tvGrab.text = getString(R.string.rob_tickets_booking)
            mBinding.tvGrab.clickWithTrigger {
                openShowDetail(en)
                ShowTrackHelper.trackClickHotShow(context, en)
            }
            // The countdown group is visible only in the appointment state; bindGrabButton hides
            // it.
            mBinding.groupCountDown.visibility = View.VISIBLE
        }

        /**
         * 已经开始预定的按钮状态
         */
        private fun bindGrabButton(en: HotBuyingShowEn) {
            // Free shows get the booking label; all others get the ticket label.
            mBinding.tvGrab.text = getString(if (en.isFree) R.string.rob_booking else R.string.rob_tickets)
            mBinding.tvGrab.clickWithTrigger {
                openShowDetailFromGrab(en)
                ShowTrackHelper.trackClickHotShow(context, en)
            }
            mBinding.groupCountDown.visibility = View.GONE
        }

        private fun bindMiddleBackground() {
            mBinding.viewItemShowGrabBackground.setBackgroundResource(R.drawable.bg_item_show_grab_middle)
        }
    }

    /**
     * Wraps the nullable show passed to bindData.
     */
    class DataEn(var data: HotBuyingShowEn? = null) : Serializable

    companion object {

        const val TYPE_GRAB = 0
        const val TYPE_APPOINTMENT = 1
    }
}
