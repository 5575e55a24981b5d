/*
 * Binds a related-pictures card in a multitype list: padding, title and icon from the item, a
 * horizontal picture strip, and an optional more-link. Each holder builds its own strip adapter
 * once in init and reuses it across binds. bind then pushes the item's pictures into that adapter
 * and sets up the link. The holder is an inner class, so a tap reads the binder's listener at that
 * moment.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger as click
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.ext.getDrawable
import com.welrazo.piaoxingqiu.app.entity.api.ShowBuyTipInfoEn
import com.welrazo.piaoxingqiu.app.entity.internal.IndexEn
import com.welrazo.piaoxingqiu.show.databinding.ItemRecycleShowDetailRelatedPictureBinding

class ShowRelatedPicturesBinder : ItemViewBinder<ShowRelatedPicturesBinder.ShowRelatedPictureEn, ShowRelatedPicturesBinder.ShowRelatedPictureHolder>() {

    var listener: OnRelatedShowMoreListener? = null

    override fun onBindViewHolder(holder: ShowRelatedPictureHolder, item: ShowRelatedPictureEn) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShowRelatedPictureHolder {
        val binding = ItemRecycleShowDetailRelatedPictureBinding.inflate(inflater)
        return ShowRelatedPictureHolder(binding)
    }

    /**
     * dataList is a var and can be set after construction. Without a showMoreStr, the card gets no
     * link text and no handler.
     */
    class ShowRelatedPictureEn(
            val title: String,
            @DrawableRes
            val icon: Int,
            var dataList: List<ShowBuyTipInfoEn>? = null,
            val showMoreStr: String? = null
    ) : IndexEn(10) {
        /**
         * Padding in dp, which bind reads by index as left, top, right and bottom, so the list
         * needs at least four entries.
         */
        var margin: List<Int> = listOf(
                24,/**left*/
                48,/**top*/
                24,/**right*/
                0/**bottom*/
        )
    }

    interface OnRelatedShowMoreListener {
        fun onShowMoreClick(item: ShowRelatedPictureEn)
    }

    inner class ShowRelatedPictureHolder(itemBinding: ItemRecycleShowDetailRelatedPictureBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        private val recyclerView: RecyclerView = itemBinding.recyclerView
        private val titleView: TextView = itemBinding.faqTv
        private val iconView: ImageView = itemBinding.faqIv
        private val showMoreView: TextView = itemBinding.showMoreTv

        private val context: Context = itemView.context
        private val adapter: ShowRelatedPicturesAdapter

        init {
            // The strip runs horizontally and is not reversed. Turning off nested scrolling stops
            // the inner strip from passing scroll to the outer list.
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.isNestedScrollingEnabled = false
            // Each holder has one adapter, so a recycled holder refills the same adapter instead
            // of creating a new one.
            adapter = ShowRelatedPicturesAdapter(context)
            recyclerView.adapter = adapter
        }

        private fun bindPictures(en: ShowRelatedPictureEn) {
            en.run {
                dataList.apply {
                    // This return leaves bindPictures, so a null or empty list leaves the strip
                    // unchanged; otherwise addPictures replaces what the strip holds.
                    if (isNullOrEmpty()) return

                    adapter.addPictures(this)
                }
            }
        }

        private fun setShowMore(en: ShowRelatedPictureEn) {
            en.showMoreStr.apply {
                // On null or empty, the text and click handler on showMoreView are cleared.
                if (isNullOrEmpty()) {
                    showMoreView.text = ""
                    showMoreView.setOnClickListener(null)
                    return
                }

                // For example, a showMoreStr of "More" sets that text and a handler that passes
                // the whole item to the listener.
                showMoreView.text = en.showMoreStr
                showMoreView.click {
                    listener?.onShowMoreClick(en)
                }
            }
        }

        fun bind(item: ShowRelatedPictureEn) {
            // The margin values become padding on the root view after dp2px conversion.
            itemView.setPadding(
                    dp2px(item.margin[0].toFloat()),
                    dp2px(item.margin[1].toFloat()),
                    dp2px(item.margin[2].toFloat()),
                    dp2px(item.margin[3].toFloat())
            )
            titleView.text = item.title
            // The item's drawable resource is set as the icon view's background, not its image.
            iconView.background = getDrawable(item.icon)
            bindPictures(item)
            setShowMore(item)
        }
    }
}
