/*
 * Shows a home-feed floor's header row: a title, an optional subtitle and an optional "view more"
 * link that opens the floor's navigateUrl. The binder creates one holder per row, and each bind
 * passes the row's HomeTitleOneEn to the holder. The holder sets the row's padding from the
 * entity's four margin values, fills the texts and sets accessibility descriptions. The entity
 * fixes those margins when it is built, by writing a four-value list back onto the wrapped
 * FloorBean.
 */
package com.welrazo.piaoxingqiu.home.main.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.AppDelegate as IAppDelegate
import com.welrazo.piaoxingqiu.app.adapter.HomeMainViewHolder
import com.welrazo.piaoxingqiu.app.route.RouteHelper
import com.welrazo.piaoxingqiu.app.util.AppUtils
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.entity.api.FloorBean
import com.welrazo.piaoxingqiu.home.helper.HomeTrackHelper
import java.io.Serializable

/**
 * The list adapter calls onCreateViewHolder to inflate a row, then onBindViewHolder for each item.
 * Both pass straight through to the holder.
 */
class HomeTitleOneBinder : ItemViewBinder<HomeTitleOneBinder.HomeTitleOneEn, HomeTitleOneBinder.HomeTitleOneHolder>() {
    override fun onBindViewHolder(holder: HomeTitleOneHolder, item: HomeTitleOneEn) {
        holder.bindViewHolder(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): HomeTitleOneHolder {
        return HomeTitleOneHolder(inflater, parent)
    }

    class HomeTitleOneHolder(inflater: LayoutInflater, parent: ViewGroup) :
        HomeMainViewHolder<HomeTitleOneEn>(
                inflater,
                parent,
                R.layout.recycle_home_floor_title_one_item
        ) {
        private val titleTv: TextView = itemView.findViewById(R.id.titleTv)
        private val subTitleTv: TextView = itemView.findViewById(R.id.subTitleTv)
        private val viewMoreTv: TextView = itemView.findViewById(R.id.view_more_tv)//查看更多

        /**
         * Every bind rewrites padding, texts, visibility and the click listener, so a recycled row
         * keeps nothing from the item it showed before.
         */
        override fun bindViewHolder(floorBean: HomeTitleOneEn) {
            // The margin values become padding on the row's root view, converted from dp to px.
            // For a floor whose lastType is not "HOT_ROB", the values are 24, 28, 24 and 0 dp.
            itemView.setPadding(
                    AppUtils.dipToPx(itemView.context, floorBean.marginLeft),
                    AppUtils.dipToPx(itemView.context, floorBean.marginTop),
                    AppUtils.dipToPx(itemView.context, floorBean.marginRight),
                    AppUtils.dipToPx(itemView.context, floorBean.marginBottom)
            )
            bindTitle(floorBean)
            bindSubTitle(floorBean)
            bindShowMore(floorBean)
            setContentDescriptions(floorBean)
        }

        /**
         * Each of the three format strings gets the floor title as its argument. Screen readers
         * then announce the title, the whole cell and the link with that title.
         */
        private fun setContentDescriptions(en: HomeTitleOneEn) {
            val titleText = en.floorBean.title
            titleTv.contentDescription = String.format(IAppDelegate.application.getString(R.string.floor_title_label), titleText)
            itemView.contentDescription = String.format(IAppDelegate.application.getString(R.string.floor_cell), titleText)
            viewMoreTv.contentDescription = String.format(IAppDelegate.application.getString(R.string.more_btn), titleText)
        }

        /**
         * 绑定查看更多
         */
        private fun bindShowMore(en: HomeTitleOneEn) {
            val showMoreText = en.floorBean.showMore

            // Both null and empty text hide the link. Because GONE is used, the link also gives up
            // its layout space.
            if (TextUtils.isEmpty(showMoreText)) {
                viewMoreTv.visibility = View.GONE
            } else {
                viewMoreTv.visibility = View.VISIBLE
                viewMoreTv.text = showMoreText
            }
            // The listener is attached even when the link is hidden, and each bind replaces the
            // previous one. A click is handled only when ScreenUtils.clickEnable() returns true.
            viewMoreTv.setOnClickListener {
                if (ScreenUtils.clickEnable()) {
                    // The tracking calls run before routing, and they read both the floor title
                    // and curRoom's title.
                    HomeTrackHelper.registerHomeShowEntranceProperties(itemView.context, en.floorBean.title, en.floorBean.curRoom.title)
                    HomeTrackHelper.trackHomeFloorClick(itemView.context, en.floorBean)
                    RouteHelper.RouteBuilder.build(en.floorBean.navigateUrl).go(itemView.context)
                }
            }
        }

        /**
         * 绑定副标题
         */
        private fun bindSubTitle(en: HomeTitleOneEn) {
            val floorSubTitle = en.floorBean.subTitle
            // As with the link, a null or empty subtitle gives GONE, so the title row closes up.
            if (TextUtils.isEmpty(floorSubTitle)) {
                subTitleTv.visibility = View.GONE
            } else {
                subTitleTv.visibility = View.VISIBLE
                subTitleTv.text = floorSubTitle
            }
        }

        /**
         * 绑定标题
         */
        private fun bindTitle(en: HomeTitleOneEn) {
            val floorTitle = en.floorBean.title
            titleTv.text = floorTitle
        }
    }

    /**
     * The wrapper is built once per list item, and its margin getters read positions 0 to 3 of the
     * wrapped FloorBean's margin list.
     */
    class HomeTitleOneEn(val floorBean: FloorBean) : Serializable {
        //距离左边的边距
        val marginLeft: Int
            get() = floorBean.margin[0]

        //距离顶部的边距
        val marginTop: Int
            get() = floorBean.margin[1]

        //距离右边的边距
        val marginRight: Int
            get() = floorBean.margin[2]

        //距离底部的边距
        val marginBottom: Int
            get() = floorBean.margin[3]

        /**
         * The constructor overwrites FloorBean.margin, so any margin the bean had before is
         * replaced. A floor whose lastType is "HOT_ROB" gets a top value of 0; every other floor
         * gets 28.
         */
        init {
            floorBean.margin = if ("HOT_ROB" == floorBean.lastType) {
                listOf(24, 0, 24, 0)
            } else {
                listOf(24, 28, 24, 0)
            }
        }
    }
}
