/*
 * Renders one hot-buy floor card in a multitype RecyclerView list. Each HomeHotGrabEn wraps a
 * FloorBean, and its holder fills in the subtitle flipper, the show details and then either a
 * sale-time countdown or a grab button. The binder's lifecycle callbacks start and stop each
 * holder's flipper as it attaches and detaches, and release its countdown on recycle. Every click
 * handler first checks ScreenUtils.clickEnable, then records tracking and routes to a URL from the
 * current room or item.
 */
package com.welrazo.piaoxingqiu.home.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chenenyu.router.Router
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.adapter.getPosition
import com.facebook.drawee.view.SimpleDraweeView
import com.weltavan.android.utility.utils.ArrayUtils
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.util.DateUtil
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.app.util.countdown.widget.CountDownBar
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.entity.api.FloorBean
import com.welrazo.piaoxingqiu.home.entity.api.FloorItem
import com.welrazo.piaoxingqiu.home.entity.api.FloorRoom
import com.welrazo.piaoxingqiu.home.helper.HomeTrackHelper
import java.io.Serializable

/**
 * Binds one hot-buy floor. Each holder keeps its own flipper reference, so attach and detach act
 * on that holder's flipper.
 */
class HomeHotBuyBinder :
    ItemViewBinder<HomeHotBuyBinder.HomeHotGrabEn, HomeHotBuyBinder.HomeHotBuyHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): HomeHotBuyHolder {
        // The holder inflates its layout with a null root, so the item view has no parent layout
        // params until bindViewHolder assigns MarginLayoutParams.
        return HomeHotBuyHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: HomeHotBuyHolder, item: HomeHotGrabEn) {
        holder.bindViewHolder(item, getPosition(holder))
    }

    override fun onViewAttachedToWindow(holder: HomeHotBuyHolder) {
        super.onViewAttachedToWindow(holder)
        // The flipper cycles only while the card is attached to the window;
        // onViewDetachedFromWindow stops it again.
        holder.scrollFlipper?.startFlipping()
    }

    override fun onViewDetachedFromWindow(holder: HomeHotBuyHolder) {
        holder.scrollFlipper?.stopFlipping()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: HomeHotBuyHolder) {
        super.onViewRecycled(holder)
        // The countdown listener holds the previously bound item and calls bindSaleTime on finish,
        // so the bar is released when the view is recycled.
        holder.cancelCountDown()
    }

    /**
     * ViewFlipper's interval is in milliseconds, so each subtitle shows for 2 seconds.
     */
    private val flipInterval = 2000

    inner class HomeHotBuyHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.recycle_home_floor_hot_buy_item, null)) {

        private val context: Context = itemView.context
        private val scrollNextView = itemView.findViewById<TextView>(R.id.ivScrollNext)
        private val posterView = itemView.findViewById<SimpleDraweeView>(R.id.svPoster)
        private val showNameView = itemView.findViewById<TextView>(R.id.showName)
        private val showTimeView = itemView.findViewById<TextView>(R.id.showTime)
        private val priceView = itemView.findViewById<TextView>(R.id.price)
        private val grabView = itemView.findViewById<TextView>(R.id.tvGrab)
        private val countDownGroup = itemView.findViewById<View>(R.id.groupCountDown)
        private val countDownTimeView = itemView.findViewById<TextView>(R.id.tvTime)
        private val countDownBar = itemView.findViewById<CountDownBar>(R.id.countDownBar)
        /**
         * This is publicly readable so the outer binder's attach and detach callbacks can reach
         * this holder's flipper, but only the holder assigns it.
         */
        var scrollFlipper: ViewFlipper? = null
            private set

        init {
            scrollFlipper = itemView.findViewById(R.id.tvScrollContent)
            // The interval is set once per holder and carries over to every later binding.
            scrollFlipper!!.flipInterval = flipInterval
        }

        /**
         * When show is true, the label depends on isFree and tracking gets true; otherwise a
         * combined label is shown and tracking gets false. Both branches route to the item's
         * navigateUrl.
         */
        private fun bindGrabButton(show: Boolean, en: HomeHotGrabEn) {
            if (show) {
                grabView.text = if (en.floorItem.isFree) {
                    getString(R.string.rob_booking)
                } else {
                    getString(R.string.rob_tickets)
                }
                grabView.setOnClickListener {
                    if (ScreenUtils.clickEnable()) {
                        HomeTrackHelper.trackHomeItemClick(itemView.context, en.floorBean!!, true)
                        Router.build(en.floorItem.navigateUrl).go(context)
                    }
                }
            } else {
                grabView.text = getString(R.string.rob_tickets_booking)
                grabView.setOnClickListener {
                    if (ScreenUtils.clickEnable()) {
                        HomeTrackHelper.trackHomeItemClick(itemView.context, en.floorBean!!, false)
                        Router.build(en.floorItem.navigateUrl).go(context)
                    }
                }
            }
        }

        @SuppressLint("SetTextI18n")
        private fun bindSaleTime(en: HomeHotGrabEn) {
            val saleTime = en.floorItem.saleTime
            // When a sale time is pending, the combined label is shown and the countdown group
            // appears; otherwise the countdown is hidden and the grab label is used.
            if (en.floorItem.isShowSaleTime) {
                bindGrabButton(false, en)
                countDownGroup.visibility = View.VISIBLE
                countDownTimeView.text = "${DateUtil.stampToDateMinute(saleTime)} " +
                        "${context.getString(R.string.on_sale)}"
                // The 600 ms margin makes the countdown end just after the sale time: for a sale
                // 10,000 ms away, duration is 10,600 ms.
                val duration = saleTime - System.currentTimeMillis() + 600
                countDownBar.startCountDown(duration, object : CountDownBar.CountDownBarListener {
                    override fun onFinish() {
                        // This re-reads isShowSaleTime when the countdown ends; if it is still
                        // true, another countdown starts, and if not, the card switches to the
                        // grab button.
                        bindSaleTime(en)
                    }
                })
            } else {
                bindGrabButton(true, en)
                countDownGroup.visibility = View.GONE
            }
        }

        /**
         * Replaces the flipper's views with one single-line, end-ellipsized TextView per subtitle.
         * An empty list leaves it empty.
         */
        private fun bindSubTitles(en: HomeHotGrabEn) {
            val subTitles = en.subTitles
            // Old subtitle views are cleared first so that rebinding a recycled holder does not
            // append to the previous item's views.
            scrollFlipper!!.removeAllViews()
            if (ArrayUtils.isNotEmpty(subTitles)) {
                for (title in subTitles) {
                    val textView = TextView(scrollFlipper!!.context)
                    textView.textSize = 12f
                    textView.text = title
                    textView.setSingleLine()
                    textView.setLines(1)
                    textView.ellipsize = TextUtils.TruncateAt.END
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_text_2))
                    scrollFlipper!!.addView(textView)
                }
            }

            // The "next" arrow appears only when the room has a non-empty showMore value.
            if (!en.roomBean.showMore.isNullOrEmpty()) {
                scrollNextView.visibility = View.VISIBLE
            } else {
                scrollNextView.visibility = View.GONE
            }
            // The flipper and the arrow share one action: floor-level tracking, then the room's
            // navigateUrl, not the item's.
            scrollFlipper!!.setOnClickListener {
                if (ScreenUtils.clickEnable()) {
                    HomeTrackHelper.trackHomeFloorClick(scrollNextView.context, en.floorBean!!)
                    Router.build(en.roomBean.navigateUrl).go(context)
                }
            }
            scrollNextView.setOnClickListener {
                if (ScreenUtils.clickEnable()) {
                    HomeTrackHelper.trackHomeFloorClick(scrollNextView.context, en.floorBean!!)
                    Router.build(en.roomBean.navigateUrl).go(context)
                }
            }
        }

        private fun bindShowInfo(en: HomeHotGrabEn) {
            showNameView.text = en.floorItem.title
            showTimeView.text = en.floorItem.description
            priceView.text = en.floorItem.priceWithSymbol
            posterView.setImageURI(en.floorItem.imgUrl)
            // A tap on the card outside the grab button tracks with false and opens the item's
            // navigateUrl.
            itemView.setOnClickListener {
                if (ScreenUtils.clickEnable()) {
                    HomeTrackHelper.trackHomeItemClick(itemView.context, en.floorBean!!, false)
                    Router.build(en.floorItem.navigateUrl).go(context)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindViewHolder(hotGrabEn: HomeHotGrabEn, position: Int) {
            // The card's top margin is always 0; the left, right and bottom margins come from the
            // room's dp values, converted to px.
            itemView.tag = hotGrabEn

            val marginLayoutParams =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            marginLayoutParams.setMargins(
                hotGrabEn.marginLeft.dp2px(),
                0,
                hotGrabEn.marginRight.dp2px(),
                hotGrabEn.marginBottom.dp2px()
            )
            itemView.layoutParams = marginLayoutParams

            // Each content description formats its string resource with the item id, so every card
            // gets distinct accessibility labels.
            val showCell = AppDelegate.application.getString(R.string.show_cell)
            itemView.contentDescription = String.format(showCell, hotGrabEn.floorItem.id)

            val showName = AppDelegate.application.getString(R.string.show_name_label_item)
            showNameView.contentDescription = String.format(showName, hotGrabEn.floorItem.id)
            val showTime = AppDelegate.application.getString(R.string.show_time_label_item)
            showTimeView.contentDescription = String.format(showTime, hotGrabEn.floorItem.id)

            // bindSaleTime runs last because it sets the grab button's label and click listener
            // for the current sale state.
            bindSubTitles(hotGrabEn)
            bindShowInfo(hotGrabEn)
            bindSaleTime(hotGrabEn)
        }

        fun cancelCountDown() {
            // This is called from onViewRecycled to stop the countdown tied to the old item.
            countDownBar.release()
        }
    }

    /**
     * Although floorBean is nullable, the constructor dereferences it with !!, so a null value
     * throws at construction.
     */
    class HomeHotGrabEn(val floorBean: FloorBean?) : Serializable {
        val roomBean: FloorRoom = floorBean!!.curRoom

        init {
            // This overwrites the shared room's margin list with zeros, so each margin getter
            // below reads 0 until something else replaces the list.
            roomBean.margin = listOf(0, 0, 0, 0)
        }

        val floorItem: FloorItem
            get() = roomBean.curItem

        /**
         * A new list is built on each access, with one title per room item; it is empty when items
         * is null or empty.
         */
        val subTitles: ArrayList<String>
            get() {
                val titles = ArrayList<String>()
                if (ArrayUtils.isNotEmpty(roomBean.items)) {
                    for (item in roomBean.items!!) {
                        titles.add(item.title)
                    }
                }
                return titles
            }

        // Margin list order: left, top, right, bottom
        val marginTop: Int
            get() = floorBean!!.curRoom.margin[1]

        val marginBottom: Int
            get() = floorBean!!.curRoom.margin[3]

        val marginLeft: Int
            get() = floorBean!!.curRoom.margin[0]

        val marginRight: Int
            get() = floorBean!!.curRoom.margin[2]
    }
}
