/*
 * Binds a show's introduction card in a multitype list. The title and the more-link text are
 * chosen from the show type, the description comes from the summary, and the icon and padding come
 * from the item. The binder makes one holder per card and passes each item to the holder's bind,
 * which fills the views and wires the more-link. The holder is an inner class, so its click
 * handler reads the binder's listener at tap time, and a listener set after binding still gets the
 * call.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger as click
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.ext.getDrawable
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.entity.ShowTypeEnum
import com.welrazo.piaoxingqiu.app.entity.api.ShowTypeEn
import com.welrazo.piaoxingqiu.app.entity.internal.IndexEn
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.databinding.ItemRecycleShowDetailActivityIntroduceBinding

class ShowPerformanceIntroduceBinder : ItemViewBinder<ShowPerformanceIntroduceBinder.ShowIntroduceEn, ShowPerformanceIntroduceBinder.ShowIntroduceHolder>() {

    /**
     * Null by default, and then a tap on the more-link does nothing.
     */
    var listener: OnIntroduceShowMoreListener? = null

    override fun onBindViewHolder(holder: ShowIntroduceHolder, item: ShowIntroduceEn) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShowIntroduceHolder {
        val binding = ItemRecycleShowDetailActivityIntroduceBinding.inflate(inflater)
        return ShowIntroduceHolder(binding)
    }

    interface OnIntroduceShowMoreListener {
        fun onShowMoreClick(title: String, item: ShowIntroduceEn)
    }

    /**
     * A null or empty webData hides the more-link, and showSummary fills the description text.
     */
    class ShowIntroduceEn(val showType: ShowTypeEn?, val showSummary: String?, val webData: String?) : IndexEn(8) {
        /**
         * Padding in dp, which bind reads by index 0 to 3 as left, top, right and bottom, so the
         * list needs at least four entries.
         */
        var margin: List<Int> = listOf(
                24,/**left*/
                48,/**top*/
                24,/**right*/
                0/**bottom*/
        )
    }

    inner class ShowIntroduceHolder(itemBinding: ItemRecycleShowDetailActivityIntroduceBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        private val titleView: TextView = itemBinding.faqTv
        private val iconView: ImageView = itemBinding.faqIv
        private val showMoreView: TextView = itemBinding.showMoreTv
        private val descView: TextView = itemBinding.descTv

        private fun setShowMore(en: ShowIntroduceEn) {
            en.webData.apply {
                // The link is shown only when webData has text, but the click handler below is set
                // either way.
                showMoreView.visibility = if (isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            showMoreView.text = showMoreText(en.showType)
            showMoreView.click {
                // Reads the title text at tap time, so the listener gets the heading that bind
                // set, such as the exhibition title for an Exhibition show.
                listener?.onShowMoreClick(titleView.text.toString(), en)
            }
        }

        private fun titleFor(en: ShowTypeEn?): String {
            if (en == null) return getString(R.string.show_detail_performance)
            // Types are matched by enum name. Null, VocalConcert and any unmatched type all get
            // the performance title.
            return when (en.name) {
                ShowTypeEnum.VocalConcert.name -> getString(R.string.show_detail_performance)
                ShowTypeEnum.Exhibition.name -> getString(R.string.show_detail_exhibition)
                ShowTypeEnum.Sports.name -> getString(R.string.show_detail_sport)
                else -> getString(R.string.show_detail_performance)
            }
        }

        fun bind(item: ShowIntroduceEn) {
            itemView.run {
                // The margin values are applied as padding on the root view after dp2px
                // conversion.
                setPadding(
                        dp2px(item.margin[0].toFloat()),
                        dp2px(item.margin[1].toFloat()),
                        dp2px(item.margin[2].toFloat()),
                        dp2px(item.margin[3].toFloat())
                )
            }
            titleView.text = titleFor(item.showType)
            descView.text = item.showSummary
            iconView.background = getDrawable(getIconRes(item.showType))
            setShowMore(item)
        }

        private fun showMoreText(en: ShowTypeEn?): String {
            // Appends the type's title to the show-all string, so the link names the same section
            // as the heading above it.
            return getString(R.string.show_detail_show_all) + titleFor(en)
        }

        @DrawableRes
        private fun getIconRes(en: ShowTypeEn?): Int {
            return R.drawable.ic_show_detail_performance
        }
    }
}
