/*
 * Renders a home-page floor as a nested horizontal RecyclerView inside the outer multitype list.
 * The binder creates HomeHorizontalScrollHolder views and passes along an optional shared
 * RecycledViewPool. Each bind sets the row's top margin, a fresh horizontal layout manager and a
 * new HomeHorizontalScrollAdapter built from the HomeScrollEn. HomeScrollEn wraps a FloorBean and
 * exposes its current room's items and margins.
 */
package com.welrazo.piaoxingqiu.home.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.adapter.HomeMainViewHolder
import com.welrazo.piaoxingqiu.app.util.AppUtils
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.entity.api.FloorBean
import com.welrazo.piaoxingqiu.home.entity.api.FloorItem
import java.io.Serializable

class HomeHorizontalScrollBinder(private val recycledViewPool: RecyclerView.RecycledViewPool?) : ItemViewBinder<HomeHorizontalScrollBinder.HomeScrollEn, HomeHorizontalScrollBinder.HomeHorizontalScrollHolder>() {

    override fun onBindViewHolder(holder: HomeHorizontalScrollHolder, item: HomeScrollEn) {
        holder.bindViewHolder(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): HomeHorizontalScrollHolder {
        return HomeHorizontalScrollHolder(inflater, parent, recycledViewPool)
    }

    inner class HomeHorizontalScrollHolder(inflater: LayoutInflater, parent: ViewGroup?, recycledViewPool: RecyclerView.RecycledViewPool?) : HomeMainViewHolder<HomeScrollEn>(inflater, parent, R.layout.recycle_home_horizontal_show_item) {

        private val recycledViewPool: RecyclerView.RecycledViewPool?
        private val recyclerView: RecyclerView

        /**
         * Clearing the adapter lets the inner list release its cards when the outer row is
         * recycled; bindViewHolder always installs a new adapter.
         */
        override fun onViewRecycled(holder: HomeMainViewHolder<*>?) {
            recyclerView.adapter = null
        }

        override fun bindViewHolder(t: HomeScrollEn) {
            val layoutParams = itemView.layoutParams
            if (layoutParams is RecyclerView.LayoutParams) {
                // The top margin is index 1 of the room's margin list, converted from dp to
                // pixels.
                layoutParams.setMargins(0, AppUtils.dipToPx(itemView.context, t.marginTop.toFloat()), 0, 0)
            }
            recyclerView.setHasFixedSize(true)
            recyclerView.itemAnimator = null
            val layoutManager: LinearLayoutManager = WrapLinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // Lets the inner list prefetch four cards when the row is about to appear during outer
            // scrolling.
            layoutManager.setInitialPrefetchItemCount(4)
            recyclerView.layoutManager = layoutManager
            // Without a shared pool, each row keeps only its own recycled cards.
            if (null != recycledViewPool) {
                recyclerView.setRecycledViewPool(recycledViewPool)
            }
            recyclerView.adapter = HomeHorizontalScrollAdapter(itemView.context, t)
        }

        init {
            this.recycledViewPool = recycledViewPool
            recyclerView = itemView.findViewById(R.id.horizontalShowRv)
        }
    }

    /**
     * 该类只做简单的数据解析，不做运算
     */
    class HomeScrollEn(floorBean: FloorBean?) : Serializable {
        val floorBean: FloorBean?

        val list: List<FloorItem>
            get() = floorBean!!.curRoom.items ?: ArrayList()

        /**
         * 代码写死
         */
        val marginLeft: Int
            get() = floorBean!!.curRoom.margin[0] as Int
        val marginRight: Int
            get() = floorBean!!.curRoom.margin[2] as Int
        val marginTop: Int
            get() = floorBean!!.curRoom.margin[1] as Int

        /**
         * floorBean must be non-null. Every room's margin is overwritten with fixed values, and
         * the getters read curRoom.margin by index: 0 for left, 1 for top and 2 for right. A room
         * holding this list gives left 24, top 12 and right 0.
         */
        init {
            val floorRooms = floorBean!!.rooms
            if (null != floorRooms) {
                for (floorRoom in floorRooms) {
                    // 整体内边距
                    floorRoom.margin = listOf(24, 12, 0, 24)
                }
            }
            this.floorBean = floorBean
        }
    }
}
