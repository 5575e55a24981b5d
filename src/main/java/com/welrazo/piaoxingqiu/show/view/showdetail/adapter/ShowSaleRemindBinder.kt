/*
 * Shows a pre-sale row in a multitype RecyclerView list, with the sale date followed by an "on
 * sale" label, a countdown bar and a remind toggle. Each holder registers as a java.util Observer
 * with the countdown center passed into the binder. On each TickEvent it recomputes the time left
 * from the show's countdown date against SystemClock.elapsedRealtime. When that reaches zero, the
 * holder clears its date and calls onCountdownEnd. Taps report the inverted remind state through
 * onRemindToggled and leave the actual change, and any rebind, to the listener. The listener is
 * read when each event fires, so it only has to be set before the events it should receive.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail.adapter

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.BaseApp
import com.welrazo.piaoxingqiu.app.adapter.getPosition
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.internal.IndexEn
import com.welrazo.piaoxingqiu.app.util.DateUtil as DateUtils
import com.welrazo.piaoxingqiu.app.util.countdown.recycler.CountDownCenter
import com.welrazo.piaoxingqiu.app.util.countdown.recycler.CountDownCenter as CountDownHelper
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.databinding.ItemRecycleShowSaleRemindBinding

import java.util.Observable
import java.util.Observer

/**
 * 演出详情预售显示
 */
class ShowSaleRemindBinder(private val countDownCenter: CountDownHelper) :
    ItemViewBinder<ShowSaleRemindBinder.ShowSaleRemindEn, ShowSaleRemindBinder.ShowPreSaleHolder>() {
    /** 提醒监听器 */
    private var remindListener: RemindListener? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShowPreSaleHolder {
        // Uses an inflater built from parent.context rather than the one passed in, and passes
        // attachToRoot false so RecyclerView adds the view itself.
        val itemBinding = ItemRecycleShowSaleRemindBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShowPreSaleHolder(itemBinding, countDownCenter)
    }

    override fun onBindViewHolder(holder: ShowPreSaleHolder, item: ShowSaleRemindEn) {
        // This position is captured in the click lambda, so a later click reports the position at
        // bind time, not at click time.
        val index = getPosition(holder)
        holder.bindShow(index, item.showEn, item.hasRemind)
        // The simulated click goes through the listener installed in bindShow, so it produces
        // onRemindToggled with the opposite of hasRemind.
        if (item.isPerformClickRemind) {
            holder.performRemindClick()
        }
    }

    /**
     * 获取距离开售的剩余时间
     */
    private fun getLeftTime(countdownTime: Long): Long {
        // The countdown date is compared on the elapsedRealtime clock with 600 ms added, for
        // example 100000 - 99000 + 600 = 1600 ms left.
        val leftTime = countdownTime - SystemClock.elapsedRealtime() + 600
        LogUtils.v("getLeftTime", "saleTimeCountdown=$countdownTime----->SystemClock=${SystemClock.elapsedRealtime()}---->leftTime=${leftTime}")
        return leftTime
    }

    fun setRemindListener(listener: RemindListener) {
        this.remindListener = listener
    }

    inner class ShowPreSaleHolder(
        private val binding: ItemRecycleShowSaleRemindBinding,
        private val countDownCenter: CountDownHelper
    ) : RecyclerView.ViewHolder(binding.root), Observer {
        /**
         * Null means there is nothing to count down; it is set on each bind and cleared once the
         * end callback has fired.
         */
        private var saleTimeCountdown: Long? = null

        init {
            // The holder registers when it is created; bindShow registers it again if it was
            // removed in between.
            countDownCenter.register(this)
            countDownCenter.start()
        }

        @SuppressLint("SetTextI18n")
        fun bindShow(position: Int, show: ShowEn, hasRemind: Boolean) {
            if (!countDownCenter.isRegistered(this)) {
                countDownCenter.register(this)
            }

            // Overwriting the date here makes a recycled holder count down for the newly bound
            // show instead of the old one.
            this.saleTimeCountdown = show.saleTimeCountdownDate
            updateCountdown(saleTimeCountdown)
            binding.tvShowTime.text =
                DateUtils.formatDate(show.saleTime) + " " + binding.root.context.getString(R.string.on_sale)
            binding.tvRemind.text = BaseApp.instance.resources.getString(
                if (hasRemind) R.string.has_reminded_me else R.string.remind_me
            )
            binding.tvRemind.isSelected = hasRemind
            binding.tvRemind.setOnClickListener {
                // hasRemind is captured at bind time, so the label and selection change only after
                // the item is rebound with a new value.
                remindListener?.onRemindToggled(position, show, !hasRemind)
            }
        }

        override fun update(o: Observable?, arg: Any?) {
            when (arg) {
                is CountDownCenter.TickEvent -> {
                    // Other notification arguments are ignored; only ticks refresh the bar.
                    updateCountdown(saleTimeCountdown)
                }
            }
        }

        /**
         * 更新倒计时，结束时通知监听器
         */
        private fun updateCountdown(countdownDate: Long?) {
            if (countdownDate == null) {
                return
            }

            var leftTime = getLeftTime(countdownDate)
            // If the date is 5000 ahead of now, leftTime is 5600 and the bar shows it; at 0 or
            // below, the else branch runs instead.
            if (leftTime > 0) {
                binding.countDownBar.setCountDownTime(leftTime)
            } else {
                // Fires once when the time has run out; saleTimeCountdown is cleared until the
                // next bind.
                this.saleTimeCountdown = null
                remindListener?.onCountdownEnd()
            }
        }

        /**
         * 模拟点击事件
         */
        fun performRemindClick() {
            binding.tvRemind.performClick()
        }
    }

    interface RemindListener {
        fun onCountdownEnd()
        fun onRemindToggled(position: Int, showEn: ShowEn, isRemind: Boolean)
    }

    /**
     * 预售
     */
    class ShowSaleRemindEn(val showEn: ShowEn) : IndexEn(1) {
        /**
         * A read-only view of the private flag, which can only be set through performClickRemind.
         */
        val isPerformClickRemind: Boolean
            get() = performClickRemind
        /**
         * Set by the caller; it drives both the label text and the selected state of the remind
         * view.
         */
        var hasRemind: Boolean = false
        private var performClickRemind = false

        /**
         * 模拟点击事件
         */
        fun performClickRemind() {
            this.performClickRemind = true
        }
    }
}
