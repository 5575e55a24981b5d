/*
 * Binds the banner floor as a pager of the current room's items. The binder keeps the last holder
 * it created, and the start and stop methods act on that holder. A turning flag lets a holder
 * bound later start turning by itself. On each page selection, the arc background is recoloured
 * and both listeners get the same colour. Tapping a page registers the entrance, tracks the click
 * and routes to the item's url, in that order.
 */
package com.welrazo.piaoxingqiu.home.main.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.route.RouteHelper
import com.welrazo.piaoxingqiu.home.databinding.ItemHomeFloorBannerImgBinding
import com.welrazo.piaoxingqiu.home.databinding.RecycleHomeFloorBannerItemBinding
import com.welrazo.piaoxingqiu.home.entity.api.FloorBean
import com.welrazo.piaoxingqiu.home.entity.api.FloorItem
import com.welrazo.piaoxingqiu.home.helper.HomeTrackHelper
import java.io.Serializable

/**
 * The banner floor: the room's items as turning pages over an arc in the shown item's colour;
 * each page opens its item. The colour goes to the page listeners as it changes.
 */
class HomeBannerBinder : ItemViewBinder<HomeBannerBinder.HomeBannerEn, HomeBannerBinder.HomeBannerHolder>() {
    private var pageChangeListener: OnBannerPageChangeListener? = null
    private var colorListener: OnBannerColorListener? = null
    /**
     * Null until the first onCreateViewHolder. Only this most recent holder is started or stopped.
     */
    private var holder: HomeBannerHolder? = null
    /**
     * Kept so that a start requested before any holder exists is applied in onBindViewHolder.
     */
    private var turning = false

    fun setOnBannerPageChange(listener: OnBannerPageChangeListener?) {
        pageChangeListener = listener
    }

    fun setOnBannerColorListener(listener: OnBannerColorListener?) {
        colorListener = listener
    }

    fun startBannerTurning() {
        turning = true
        holder?.binding?.banner?.startTurning()
    }

    fun stopBannerTurning() {
        turning = false
        holder?.binding?.banner?.stopTurning()
    }

    /**
     * startLoop and stopLoop are aliases of startBannerTurning and stopBannerTurning.
     */
    fun startLoop() = startBannerTurning()

    fun stopLoop() = stopBannerTurning()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): HomeBannerHolder =
        HomeBannerHolder(RecycleHomeFloorBannerItemBinding.inflate(inflater, parent, false)).also { holder = it }

    override fun onBindViewHolder(holder: HomeBannerHolder, item: HomeBannerEn) {
        holder.bind(item)
        // Binding only ever starts turning. When turning is false, the banner's state is left as
        // it is.
        if (turning) holder.binding.banner.startTurning()
    }

    inner class HomeBannerHolder(val binding: RecycleHomeFloorBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(en: HomeBannerEn) {
            val items = en.items
            // An out-of-range position, or an item whose colour getBgColor cannot give, falls back
            // to white. For example, position 5 of 3 items gives white.
            binding.banner.onPageSelected = { position ->
                val color = items.getOrNull(position)?.getBgColor(Color.WHITE) ?: Color.WHITE
                binding.bgArcView.setBgColor(color)
                pageChangeListener?.onPageScrolled(color)
                colorListener?.onColorChanged(color)
            }
            // One page is created per item of the current room, so an empty or null room gives no
            // pages.
            binding.banner.setPages(items.size) { parent, position ->
                val page = ItemHomeFloorBannerImgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val item = items[position]
                page.svPoster.setImageURI(item.imgUrl)
                page.svPoster.contentDescription = item.title
                page.root.clickWithTrigger {
                    // Registered before the click is tracked and the route opens, so the opened
                    // show carries the new entrance. For example, floor "Hot" and item "Concert"
                    // give "Hot-Concert", and a null floor title gives just "Concert".
                    HomeTrackHelper.registerHomeShowEntranceProperties(it.context, en.floorBean.title, item.title)
                    HomeTrackHelper.trackHomeItemClick(it.context, en.floorBean)
                    RouteHelper.build(item.navigateUrl).go(it.context)
                }
                page.root
            }
        }
    }

    /**
     * Items are read from the floor's current room on each access, so a room switch shows on the
     * next bind. Null items give an empty list.
     */
    class HomeBannerEn(val floorBean: FloorBean) : Serializable {
        val items: List<FloorItem>
            get() = floorBean.curRoom.items ?: emptyList()
    }

    interface OnBannerPageChangeListener {
        /**
         * Receives the same colour as onColorChanged.
         */
        fun onPageScrolled(@ColorInt colorAlpha: Int)
    }

    interface OnBannerColorListener {
        fun onColorChanged(@ColorInt color: Int)
    }
}
