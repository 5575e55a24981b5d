/*
 * Shows a floor header as a row of tabs, one per room in the floor, with an optional "view more"
 * link for the selected room. Binding builds a fresh tab adapter over the entity's room list and
 * selects the tab at FloorBean.curPosition. It also reads curRoom to decide whether the link is
 * shown. A tab click writes the new index back into curPosition, the shared state. It then asks
 * the list adapter to re-bind this row and the next one. The holder is an inner class because that
 * refresh needs the binder's adapter.
 */
package com.welrazo.piaoxingqiu.home.main.adapter

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drakeet.multitype.ItemViewBinder
import com.weltavan.android.smarttablayout.SimpleSmartTabAdapter
import com.weltavan.android.smarttablayout.SmartTabLayout
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.AppDelegate as IAppDelegate
import com.welrazo.piaoxingqiu.app.adapter.HomeMainViewHolder
import com.welrazo.piaoxingqiu.app.ext.getDimension
import com.welrazo.piaoxingqiu.app.route.RouteHelper
import com.welrazo.piaoxingqiu.app.util.AppUtils
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.entity.api.FloorBean
import com.welrazo.piaoxingqiu.home.entity.api.FloorRoom
import com.welrazo.piaoxingqiu.home.helper.HomeTrackHelper
import java.io.Serializable

class HomeTitleTabBinder : ItemViewBinder<HomeTitleTabBinder.HomeTitleTabEn, HomeTitleTabBinder.HomeTitleTabHolder>() {
    override fun onBindViewHolder(holder: HomeTitleTabHolder, item: HomeTitleTabEn) {
        holder.bindViewHolder(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): HomeTitleTabHolder {
        return HomeTitleTabHolder(inflater, parent)
    }


    /**
     * Being inner, the holder can pass the enclosing binder to TabClickListener, which uses the
     * binder's adapter to refresh rows.
     */
    inner class HomeTitleTabHolder(inflater: LayoutInflater, parent: ViewGroup) : HomeMainViewHolder<HomeTitleTabEn>(inflater, parent, R.layout.recycle_home_floor_title_tab_item) {

        private val smartTabLayout: SmartTabLayout<SimpleSmartTabAdapter.ViewHolder, SimpleSmartTabAdapter> = itemView.findViewById(R.id.smartTabSTL)
        private val viewMoreTv: TextView = itemView.findViewById(R.id.view_more_tv)
        override fun bindViewHolder(floorEn: HomeTitleTabEn) {
            itemView.tag = floorEn
            itemView.setPadding(
                    AppUtils.dipToPx(itemView.context, floorEn.marginLeft),
                    AppUtils.dipToPx(itemView.context, floorEn.marginTop),
                    AppUtils.dipToPx(itemView.context, floorEn.marginRight),
                    AppUtils.dipToPx(itemView.context, floorEn.marginBottom))

            // A new adapter is created on every bind. Its count and titles come from
            // floorEn.rooms, so a null room list gives zero tabs.
            val simpleSmartTabAdapter = object : SimpleSmartTabAdapter(R.layout.home_floor_tab_smart_tab_layout_tab_text) {
                override fun getCount(): Int {
                    return getRoomCount(floorEn)
                }

                override fun getTabTitle(position: Int): String? {
                    return floorEn.rooms?.get(position)?.title
                }

                // Tab styling depends only on selection: the selected tab uses the font_text_0
                // size with fake bold, and the others use font_text_1 without bold.
                override fun onBindViewHolderExt(textView: TextView, isSelect: Boolean) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (isSelect) R.dimen.font_text_0.getDimension() else R.dimen.font_text_1.getDimension())
                    textView.paint.isFakeBoldText = isSelect
                }
            }

            // The selected index is set on the adapter before the adapter is attached, so the tab
            // layout starts from the stored curPosition.
            simpleSmartTabAdapter.setCurrTabIndex(floorEn.floorBean.curPosition)
            smartTabLayout.setTabAdapter(simpleSmartTabAdapter)
            smartTabLayout.setOnTabClickListener(TabClickListener(floorEn, this@HomeTitleTabBinder, this))
            var labelText: String? = null
            var room: FloorRoom? = null
            // If reading curRoom or its showMore throws, the exception is only logged. Any
            // variable not yet assigned stays null, which hides the link.
            try {
                room = floorEn.floorBean.curRoom
                labelText = room.showMore
            } catch (e: Exception) {
                LogUtils.e("Exception", e.message)
            }
            if (!TextUtils.isEmpty(labelText)) {
                viewMoreTv.text = labelText
                // Unlike the title-only header, this description is a fixed string and has no
                // floor title in it.
                viewMoreTv.contentDescription = IAppDelegate.application.getString(R.string.more_btn_calendar)
                viewMoreTv.visibility = View.VISIBLE
            } else {
                viewMoreTv.visibility = View.GONE
            }
            // The listener is set on every bind, even when the link is hidden. It captures room,
            // so a click uses the room that was current at bind time and does nothing if room is
            // null.
            viewMoreTv.setOnClickListener {
                if (room != null) {
                    // The tracked floor title comes from the room's localFloorTitle, not from
                    // floorBean.title.
                    HomeTrackHelper.registerHomeShowEntranceProperties(itemView.context, room.localFloorTitle, room.title)
                    HomeTrackHelper.trackHomeRoomClick(itemView.context, room)
                    RouteHelper.RouteBuilder.build(room.navigateUrl).go(itemView.context)
                }
            }
        }

        /**
         * A null entity and a null room list both count as zero rooms.
         */
        private fun getRoomCount(en: HomeTitleTabEn?): Int {
            return en?.rooms?.size ?: 0
        }

        /**
         * The listener holds the entity, binder and holder that were current at bind time. Each
         * bind installs a new one.
         */
        inner class TabClickListener(
                private val en: HomeTitleTabEn,
                private val binder: HomeTitleTabBinder,
                private val holder: HomeTitleTabHolder) : SmartTabLayout.OnTabClickListener {
            override fun onTabClicked(position: Int) {
                //点击的是同一个，不需要处理
                if (en.floorBean.curPosition == position) {
                    return
                }
                en.floorBean.curPosition = position
                // This row and the next adapter item are re-bound, so both pick up the new curPosition. The
                // size check keeps the call from going past the end when this row is the last one.
                binder.adapter.notifyItemChanged(holder.adapterPosition)
                if (binder.adapter.itemCount > holder.adapterPosition + 1) {
                    binder.adapter.notifyItemChanged(holder.adapterPosition + 1)//刷新下一项的数据
                }
            }
        }
    }

    /**
     * Wraps a FloorBean so the tab header can read its room list and its four margin values in dp,
     * at indexes 0 to 3.
     */
    class HomeTitleTabEn(val floorBean: FloorBean) : Serializable {
        val rooms: MutableList<FloorRoom>?
            get() = floorBean.rooms

        //距离左边的边距
        val marginLeft: Int get() = floorBean.margin[0]

        //距离顶部的边距
        val marginTop: Int get() = floorBean.margin[1]

        //距离右边的边距
        val marginRight: Int get() = floorBean.margin[2]

        //距离底部的边距
        val marginBottom: Int get() = floorBean.margin[3]

        /**
         * The constructor replaces FloorBean.margin the same way as the title-only header: top is
         * 0 for "HOT_ROB" floors and 28 dp for any other floor.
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
