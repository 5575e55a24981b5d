/*
 * Turns one TicketCabinEn into a ticket card row of a multitype RecyclerView list, with visibility
 * and text driven by the entry's flags. onCreateViewHolder inflates the view binding, and
 * onBindViewHolder passes each entry and a last-row flag to ViewHolder.bind. bind fills the
 * header, dates, audience, venue and bottom buttons in a fixed order, then wires every click to
 * the optional TicketCabinListener. The binder's listener and its single spacer decoration are
 * shared by all holders it creates. Several nullable Boolean and Int fields are read with !!, so
 * they must be non-null before binding or a NullPointerException is thrown.
 */
package com.welrazo.piaoxingqiu.ticket.cabinlist.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.ext.getDimension
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.ext.setShadow
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.util.CalendarHelper
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.app.widgets.recyclerViewDecoration.HorizontalDividerItemDecoration
import com.welrazo.piaoxingqiu.ticket.R
import com.welrazo.piaoxingqiu.ticket.databinding.ItemRecycleTicketCabinBinding
import com.welrazo.piaoxingqiu.ticket.entity.api.TicketCabinEn

/**
 * 门票列表项绑定器
 */
class TicketCabinBinder : ItemViewBinder<TicketCabinEn, TicketCabinBinder.ViewHolder>() {

    /**
     * Every click handler calls this through a safe call, so while it is null, taps on the card
     * are ignored; it is read at click time, not at bind time, so it can be set after rows are
     * bound.
     */
    var listener: TicketCabinListener? = null

    private val divider =
        HorizontalDividerItemDecoration.Builder(AppDelegate.application)
            .color(Color.TRANSPARENT)
            .sizeResId(R.dimen.SmallPadding8)
            .build()

    override fun onBindViewHolder(holder: ViewHolder, item: TicketCabinEn) {
        // The last-row flag compares the holder's position with adapterItems, the adapter's full
        // list, e.g. with 4 items only position 3 gets true and shows the bottom spacer.
        holder.bind(item, adapterItems.size - 1 == holder.layoutPosition)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = ItemRecycleTicketCabinBinding.inflate(inflater, parent, false)
        // The binding is kept inside the holder so each rebind reuses the same inflated views
        // instead of looking them up again.
        return ViewHolder(binding)
    }

    /**
     * Inner class so bound click handlers can reach the binder's current listener and the shared
     * divider.
     */
    inner class ViewHolder(private val itemBinding: ItemRecycleTicketCabinBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Each section sets both the shown and the hidden state of its views, because recycled
         * holders still carry the previous entry's state; assignListener runs last and
         * re-registers handlers so they capture the entry now bound.
         */
        fun bind(ticketCabin: TicketCabinEn, isLastPosition: Boolean) {
            // 阴影
            itemBinding.container.setShadow()

            // 上下间距
            itemBinding.topSpace.visibility = if (layoutPosition == 0) View.GONE else View.VISIBLE
            // The top spacer is hidden only at position 0 and the bottom spacer shown only on the
            // last row, so the first card has no gap above it and the list ends with one.
            itemBinding.bottomSpace.visibility = if (isLastPosition) View.VISIBLE else View.GONE

            // 头部背景
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(ticketCabin.posterStartColor, ticketCabin.posterEndColor)
            )
            // GradientDrawable takes eight values as x/y pairs for top-left, top-right,
            // bottom-right and bottom-left, so the first four give rounded top corners and the
            // zeros keep the bottom corners square.
            drawable.cornerRadii = floatArrayOf(
                getDimension(R.dimen.dimension_corner_radius_0),
                getDimension(R.dimen.dimension_corner_radius_0),
                getDimension(R.dimen.dimension_corner_radius_0),
                getDimension(R.dimen.dimension_corner_radius_0),
                0f,
                0f,
                0f,
                0f,
            )
            // The gradient runs left to right from posterStartColor to posterEndColor and is
            // rebuilt on every bind.
            itemBinding.headBg.background = drawable

            // 提示
            itemBinding.ticketCabinTipView.setText(ticketCabin.entryDesc)

            // 标题
            itemBinding.tvShowName.text = ticketCabin.title

            // 持续时间
            itemBinding.tvShowDurationDesc.text = ticketCabin.showDurationDesc

            // 海报
            itemBinding.sdvPoster.setImageURI(ticketCabin.normalPosterUri2, null)

            // 顶部时间
            updateTopTime(ticketCabin)

            // 观影状态
            updateWatchedState(ticketCabin)

            // 观众
            updateAudience(ticketCabin)

            // 场馆地址
            setupVenueAddressArea(ticketCabin)

            // 场馆详情入口
            itemBinding.tvVenueEntrance.setTextWithGone(ticketCabin.showCountStrInVenue)
            itemBinding.tvVenueEntrance.clickWithTrigger {
                // The handler reads venueId from the entry captured at this bind and uses the
                // view's own context for routing.
                FlutterRouterUtils.toVenueDetail(
                    ticketCabin.venueId,
                    itemBinding.tvVenueEntrance.context
                )
            }

            // Runs after updateWatchedState, which has already set the whole bottom button area
            // visible or gone by the watched flag; this only decides the two buttons inside it.
            updateBottomButtons(ticketCabin)

            assignListener(ticketCabin)
        }

        /**
         * 顶部时间
         */
        private fun updateTopTime(ticketCabin: TicketCabinEn) {
            // The time group is always shown; only the spacer beside it depends on whether weather
            // text exists.
            itemBinding.groupTopTime.visibility = View.VISIBLE

            // 时间总状态
            itemBinding.tvShowStatusDesc.text = ticketCabin.showTimeAlias

            // 天气
            itemBinding.spaceTopTime.visibility =
                if (ticketCabin.weatherInfo?.weatherDesc.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        /**
         * 观影状态
         */
        private fun updateWatchedState(ticketCabin: TicketCabinEn) {
            // 观影状态的日期开始
            itemBinding.tvShowBeginDesc.setTextWithGone(ticketCabin.showBeginTitleDesc)

            // 观影状态的日期
            updateShowDate(ticketCabin)

            // 观影图标
            itemBinding.ivWatched.visibility = if (ticketCabin.watched!!) View.VISIBLE else View.GONE

            // 头部间距
            itemBinding.spaceHeadTop.visibility = if (ticketCabin.watched!!) View.VISIBLE else View.GONE

            // 提示
            itemBinding.ticketCabinTipView.visibility =
                if (ticketCabin.watched!!) View.GONE else View.VISIBLE

            // 观众组
            itemBinding.groupAudience.visibility = if (ticketCabin.watched!!) View.GONE else View.VISIBLE

            // 底部按钮
            itemBinding.layoutBottomButton.visibility =
                if (ticketCabin.watched!!) View.GONE else View.VISIBLE

            // 未观影时分割线填充
            itemBinding.vTimeLine.setDividerFill(if (ticketCabin.watched!!) false else true)

            // 日历提醒
            updateCalendarRemind(ticketCabin)
        }

        /**
         * 更新日历提醒
         */
        private fun updateCalendarRemind(ticketCabin: TicketCabinEn) {
            // 是否支持日历提醒
            itemBinding.tvCalendarRemind.visibility =
                if (ticketCabin.isSupportCalendar) View.VISIBLE else View.GONE
            // The reminder state is checked against the device calendar on every bind, even when
            // the button is hidden because isSupportCalendar is false.
            if (CalendarHelper.isCalenderEventExist(
                    AppDelegate.application,
                    ticketCabin.provideCalendarShow()
                )
            ) {
                itemBinding.tvCalendarRemind.isSelected = true
                itemBinding.tvCalendarRemind.text = getString(R.string.has_reminded_me)
                // The drawable arguments are resource IDs for left, top, right and bottom, so only
                // a left icon is set.
                itemBinding.tvCalendarRemind.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.bg_present_count,
                    0,
                    0,
                    0
                )
            } else {
                itemBinding.tvCalendarRemind.isSelected = false
                itemBinding.tvCalendarRemind.text = getString(R.string.set_remind)
                // Clearing all four drawables is needed because a recycled holder may still show
                // the reminded icon.
                itemBinding.tvCalendarRemind.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        /**
         * 日期变更或延期开场
         */
        private fun updateShowDate(ticketCabin: TicketCabinEn) {
            // The two branches fill the same three views in opposite ways, so no row keeps text
            // from a different date mode.
            if (ticketCabin.isDateChangeOrDelay) {
                // 延期开场
                itemBinding.tvDateDelay.setTextWithGone(ticketCabin.dateChangeContent)
                itemBinding.tvShowTimeDesc.setTextWithGone(ticketCabin.dateChangeTitle)
                // A changed or delayed date uses only the title line, so the second date line is
                // hidden.
                itemBinding.tvSubShowTimeDesc.visibility = View.GONE
            } else {
                itemBinding.tvDateDelay.visibility = View.GONE
                itemBinding.tvShowTimeDesc.setTextWithGone(
                    ticketCabin.showDateDescPart1
                )
                // The normal date is split across two lines, showDateDescPart1 on top and
                // showDateDescPart2 below.
                itemBinding.tvSubShowTimeDesc.setTextWithGone(
                    ticketCabin.showDateDescPart2
                )
            }
        }

        /**
         * 观众
         */
        @SuppressLint("SetTextI18n")
        private fun updateAudience(ticketCabin: TicketCabinEn) {
            // 观众数量标题描述
            itemBinding.tvShowAudienceCountTitleDesc.setTextWithGone(ticketCabin.showAudienceCountTitleDesc)

            // 观众数量
            itemBinding.tvAudienceCount.setTextWithGone(ticketCabin.attendanceCountDesc)

            // 观众列表
            itemBinding.rvAudience.visibility = itemBinding.tvAudienceCount.visibility
            // rvAudience copies whatever visibility tvAudienceCount ended with, and the list is
            // built only when it is VISIBLE.
            if (itemBinding.tvAudienceCount.visibility == View.VISIBLE) {
                val items = ticketCabin.showNoteItems
                // A new layout manager and adapter are attached on each bind, replacing the ones
                // from the holder's previous entry.
                itemBinding.rvAudience.layoutManager = WrapLinearLayoutManager(itemView.context)
                itemBinding.rvAudience.setHasFixedSize(true)
                // Without this guard every rebind would add the shared spacer again and the gaps
                // between audience rows would grow.
                if (itemBinding.rvAudience.itemDecorationCount == 0) {
                    itemBinding.rvAudience.addItemDecoration(divider)
                }
                val adapter = AudienceNoteAdapter(itemView.context, items)
                itemBinding.rvAudience.adapter = adapter
            }

            // 实名是否变更
            updateRealNameIdentity(ticketCabin)

            // 赠送及赠送中数量
            updatePresent(ticketCabin)
        }

        /**
         * 实名是否变更
         */
        private fun updateRealNameIdentity(ticketCabin: TicketCabinEn) {
            // rerecordIdentityStatus must be non-null; when true the change-identity entry is
            // shown and its tap is forwarded with this entry.
            if (ticketCabin.rerecordIdentityStatus!!) {
                itemBinding.tvRealNameIdentity.visibility = View.VISIBLE
                itemBinding.tvRealNameIdentity.setOnClickListener {
                    listener?.onTicketRealNameIdentityClick(ticketCabin)
                }
            } else {
                itemBinding.tvRealNameIdentity.visibility = View.GONE
            }

            // Same pattern for the identity collection entry, using
            // rerecordIdentityCollectionStatus, which must also be non-null.
            if (ticketCabin.rerecordIdentityCollectionStatus!!) {
                itemBinding.tvRealNameIdentityCollection.visibility = View.VISIBLE
                itemBinding.tvRealNameIdentityCollection.setOnClickListener {
                    listener?.onTicketRealNameIdentityCollectionClick(ticketCabin)
                }
            } else {
                itemBinding.tvRealNameIdentityCollection.visibility = View.GONE
            }
        }

        private fun updatePresent(ticketCabin: TicketCabinEn) {
            // isCanPresent and, inside it, presentIngCount must be non-null; when gifting is not
            // allowed both the button and its count badge are hidden.
            if (ticketCabin.isCanPresent!!) {
                itemBinding.tvPresent.visibility = View.VISIBLE
                itemBinding.tvPresent.setOnClickListener {
                    listener?.onTicketPresentClick(ticketCabin)
                }

                // 赠送中数量
                if (ticketCabin.presentIngCount!! >= 1) {
                    itemBinding.tvPresentCount.visibility = View.VISIBLE
                    // The badge shows the raw count only from 1 up, e.g. 2 shows "2" while 0 hides
                    // the badge.
                    itemBinding.tvPresentCount.text = ticketCabin.presentIngCount.toString()
                } else {
                    itemBinding.tvPresentCount.visibility = View.GONE
                }
            } else {
                itemBinding.tvPresent.visibility = View.GONE
                itemBinding.tvPresentCount.visibility = View.GONE
            }
        }

        /**
         * The ticket button follows a priority: a paper ticket hides it, otherwise an e-ticket
         * shows "电子票", otherwise a pick-up code shows "取票码", otherwise it is hidden. The
         * reservation button prefers the code over entrance.
         */
        private fun updateBottomButtons(ticketCabin: TicketCabinEn) {
            // 票
            if (ticketCabin.showPaperTicketButton!!) {
                // When the ticket button is hidden its start margin and the reservation button's
                // end margin are reset to 0; the casts require both buttons to sit in a
                // LinearLayoutCompat.
                itemBinding.bottomButtonTicket.visibility = View.GONE
                (itemBinding.bottomButtonReservation.layoutParams as LinearLayoutCompat.LayoutParams)
                    .marginEnd = 0
                (itemBinding.bottomButtonTicket.layoutParams as LinearLayoutCompat.LayoutParams).marginStart =
                    0
            } else if (ticketCabin.showETicketButton!!) {
                itemBinding.bottomButtonTicket.visibility = View.VISIBLE
                itemBinding.bottomButtonTicket.setText("电子票")
            } else if (ticketCabin.showPickUpCode!!) {
                itemBinding.bottomButtonTicket.visibility = View.VISIBLE
                itemBinding.bottomButtonTicket.setText("取票码")
            } else {
                itemBinding.bottomButtonTicket.visibility = View.GONE
                (itemBinding.bottomButtonReservation.layoutParams as LinearLayoutCompat.LayoutParams)
                    .marginEnd = 0
                (itemBinding.bottomButtonTicket.layoutParams as LinearLayoutCompat.LayoutParams).marginStart =
                    0
            }

            // 预约
            if (ticketCabin.showReservationCodeButton!!) {
                itemBinding.bottomButtonReservation.visibility = View.VISIBLE
                itemBinding.bottomButtonReservation.setText("预约码")
            } else if (ticketCabin.showReservationEntranceButton!!) {
                itemBinding.bottomButtonReservation.visibility = View.VISIBLE
                // The entrance label carries the count of tickets still open for reservation, e.g.
                // 3 gives "预约入场(3)".
                itemBinding.bottomButtonReservation.setText(
                    "预约入场(${ticketCabin.availableTicketForReservationCount})"
                )
            } else {
                // A hidden reservation button resets both margins to 0, like the hidden ticket
                // branches above.
                itemBinding.bottomButtonReservation.visibility = View.GONE
                (itemBinding.bottomButtonReservation.layoutParams as LinearLayoutCompat.LayoutParams)
                    .marginEnd = 0
                (itemBinding.bottomButtonTicket.layoutParams as LinearLayoutCompat.LayoutParams).marginStart =
                    0
            }

            // 只读取底部按钮区域的可见性，不做修改
            if (itemBinding.bottomButtonReservation.visibility == View.GONE &&
                itemBinding.bottomButtonTicket.visibility == View.GONE
            ) {
                itemBinding.layoutBottomButton.visibility
            } else {
                itemBinding.layoutBottomButton.visibility
            }

            // Only when both buttons show does each get a 5dp margin, a 10dp gap in total; every
            // other case was set to 0 by a hiding branch, so each bind leaves the margins fixed.
            if (itemBinding.bottomButtonReservation.visibility == View.VISIBLE &&
                itemBinding.bottomButtonTicket.visibility == View.VISIBLE
            ) {
                // 增加边距为5
                (itemBinding.bottomButtonReservation.layoutParams as LinearLayoutCompat.LayoutParams).marginEnd =
                    5.dp2px()
                (itemBinding.bottomButtonTicket.layoutParams as LinearLayoutCompat.LayoutParams).marginStart =
                    5.dp2px()
            }
        }

        /**
         * 设置场馆地址区域
         */
        private fun setupVenueAddressArea(ticketCabin: TicketCabinEn) {
            // The venue name and address are set directly, while only the place title goes through
            // setTextWithGone.
            itemBinding.tvShowPlaceTitleDesc.setTextWithGone(ticketCabin.showPlaceTitleDesc)
            itemBinding.tvVenueName.text = ticketCabin.venueName
            itemBinding.tvVenueAddress.text = ticketCabin.address

            // 支持地图时显示导航按钮
            itemBinding.tvVenueNavigation.visibility =
                if (ticketCabin.isSupportMap) View.VISIBLE else View.GONE

            // 导航
            itemBinding.tvVenueNavigation.clickWithTrigger {
                // The handler is registered whatever isSupportMap is, but it can only be tapped
                // while the navigation button is visible.
                listener?.onNavigateClick(ticketCabin)
            }
        }

        /**
         * All handlers here close over the entry bound now; the head and body handlers read the
         * buttons' visibility when tapped, which by then is the visibility set by
         * updateBottomButtons.
         */
        private fun assignListener(ticketCabin: TicketCabinEn) {
            itemBinding.ticketCabinTipView.setOnClickListener { view ->
                listener?.onTicketTipClick(ticketCabin)
            }

            // 日历提醒
            itemBinding.tvCalendarRemind.clickWithTrigger {
                // layoutPosition is read when the tap happens, so the listener gets the row's
                // current position.
                listener?.onCalendarRemindClick(
                    layoutPosition,
                    ticketCabin,
                    !itemBinding.tvCalendarRemind.isSelected
                )
            }

            // 预约
            itemBinding.bottomButtonReservation.clickWithTrigger {
                listener?.onBottomReservationClick(ticketCabin)
            }

            // 票
            itemBinding.bottomButtonTicket.clickWithTrigger {
                listener?.onBottomTicketClick(ticketCabin)
            }

            // 头部
            itemBinding.headBg.clickWithTrigger {
                // Tapping the header picks the same action as the visible buttons: the ticket
                // button wins, then the reservation button, and otherwise the ticket action is
                // used.
                when {
                    itemBinding.bottomButtonTicket.visibility == View.VISIBLE -> {
                        listener?.onBottomTicketClick(ticketCabin)
                    }

                    itemBinding.bottomButtonReservation.visibility == View.VISIBLE -> {
                        // With a paper ticket the ticket button is hidden, so a card showing only
                        // the reservation button still sends the ticket action, e.g. paper ticket
                        // plus reservation code leads to onBottomTicketClick.
                        if (ticketCabin.showPaperTicketButton!!) {
                            listener?.onBottomTicketClick(ticketCabin)
                        } else {
                            listener?.onBottomReservationClick(ticketCabin)
                        }
                    }

                    else -> {
                        listener?.onBottomTicketClick(ticketCabin)
                    }
                }
            }

            // 主体
            itemBinding.bodyBg.clickWithTrigger {
                // The card body repeats the header's routing rules exactly, so both areas lead to
                // the same action for a given entry.
                when {
                    itemBinding.bottomButtonTicket.visibility == View.VISIBLE -> {
                        listener?.onBottomTicketClick(ticketCabin)
                    }

                    itemBinding.bottomButtonReservation.visibility == View.VISIBLE -> {
                        if (ticketCabin.showPaperTicketButton!!) {
                            listener?.onBottomTicketClick(ticketCabin)
                        } else {
                            listener?.onBottomReservationClick(ticketCabin)
                        }
                    }

                    else -> {
                        listener?.onBottomTicketClick(ticketCabin)
                    }
                }
            }
        }
    }

    /**
     * 门票列表项事件监听
     */
    interface TicketCabinListener {
        /**
         * 门票提示点击
         */
        fun onTicketTipClick(ticketCabin: TicketCabinEn)

        /**
         * 门票赠送点击
         */
        fun onTicketPresentClick(ticketCabin: TicketCabinEn)

        /**
         * 门票实名变更点击
         */
        fun onTicketRealNameIdentityClick(ticketCabin: TicketCabinEn)

        /**
         * 门票实名收集点击
         */
        fun onTicketRealNameIdentityCollectionClick(ticketCabin: TicketCabinEn)

        /**
         * 预约
         */
        fun onBottomReservationClick(ticketCabin: TicketCabinEn)

        /**
         * 票
         */
        fun onBottomTicketClick(ticketCabin: TicketCabinEn)

        /**
         * 日历提醒
         */
        fun onCalendarRemindClick(pos: Int, ticket: TicketCabinEn, addRemind: Boolean)

        /**
         * 导航
         */
        fun onNavigateClick(ticketCabin: TicketCabinEn)
    }
}
