/*
 * Fills a horizontal row of venue cards for search results. Each bound position first gets margins
 * and a width that depend on its place in the list. The card then shows the venue's image, name,
 * address and show count, and a click opens the venue detail page through FlutterRouterUtils.
 */
package com.welrazo.piaoxingqiu.show.view.search.adapter.result

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.welrazo.piaoxingqiu.app.databinding.SearchResultFloorHorizontalItemBinding
import com.welrazo.piaoxingqiu.app.entity.api.SearchDataEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.util.AppUtils

/**
 * 搜索页面剧场的item adapter
 */
class SearchVenueAdapter(
    private val mContext: Context,
    private val itemList: List<SearchDataEn>,
) : RecyclerView.Adapter<SearchVenueAdapter.Holder>() {

    /**
     * Outer gap before the first card and after the last; it is doubled below so a card can be the
     * screen width minus both outer gaps.
     */
    private val edgePadding: Int = dp2px(
        24
    )
    private val doubleEdgePadding: Int = edgePadding * 2
    /**
     * Gap placed to the right of every card except the last, which gets edgePadding instead.
     */
    private val itemSpacing: Int = dp2px(
        12
    )

    /**
     * 计算 item 宽度
     */
    private fun calculateItemWidth(): Int {
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so a lone card fills the row; otherwise, with
        // a screen width of 1080 and an edgePadding of 72, every card is 936 wide whatever its
        // content.
        return if (itemCount == 1) -1 else (AppUtils.getScreenWith()
                - doubleEdgePadding)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Margins are written on every bind, including the zero and itemSpacing cases, because a
        // recycled holder keeps the values set for its previous position; with a single item both
        // sides get edgePadding.
        val layoutParams: ViewGroup.MarginLayoutParams =
            holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (position == itemCount - 1) {
            layoutParams.rightMargin = edgePadding
        } else {
            layoutParams.rightMargin = itemSpacing
        }
        if (position == 0) {
            layoutParams.leftMargin = edgePadding
        } else {
            layoutParams.leftMargin = 0
        }
        layoutParams.width = calculateItemWidth()

        val item: SearchDataEn = itemList.get(position)
        holder.sdvBg.setImageURI(item.iconUrl)
        holder.titleTv.setText(item.venueName)
        holder.addressTv.setText(item.venueAddress)
        holder.countTv.setText(item.getShowsCountString())
        // Opens the detail page for this item's venueId, using the context the adapter was built
        // with.
        holder.itemView.clickWithTrigger { FlutterRouterUtils.toVenueDetail(item.venueId, mContext) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(
            SearchResultFloorHorizontalItemBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
        )

    /**
     * Copies the binding's views into fields so onBindViewHolder can reach them without keeping
     * the binding.
     */
    inner class Holder(binding: SearchResultFloorHorizontalItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val titleTv: AppCompatTextView
        val addressTv: AppCompatTextView
        val countTv: TextView
        val sdvBg: SimpleDraweeView

        init {
            titleTv = binding.titleTv
            addressTv = binding.addressTv
            countTv = binding.countTv
            sdvBg = binding.sdvBg
        }
    }
}
