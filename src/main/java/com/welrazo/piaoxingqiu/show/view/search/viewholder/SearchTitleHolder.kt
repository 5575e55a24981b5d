/*
 * Lays out one title row for the multi-type list. bind turns the CommonTitleEn's four dp paddings
 * into pixels and sets them on the row's root view. It then calls bindTitle, which copies the
 * title text and color into tv_title.
 */
package com.welrazo.piaoxingqiu.show.view.search.viewholder

import android.annotation.SuppressLint
import android.widget.TextView
import com.welrazo.piaoxingqiu.app.entity.api.CommonTitleEn
import com.welrazo.piaoxingqiu.app.util.ScreenUtils as DensityUtils
import com.welrazo.piaoxingqiu.app.widgets.multiTypeRecycleView.BaseViewHolder
import com.welrazo.piaoxingqiu.show.R

class SearchTitleHolder : BaseViewHolder<CommonTitleEn>() {
    /**
     * Resolved lazily on first use, then kept for the holder's lifetime.
     */
    private val titleView: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_title) }

    override fun bind(position: Int, item: CommonTitleEn) {
        val paddingLeft = DensityUtils.dpToPx(itemView.context, item.paddingLeft)
        val paddingTop = DensityUtils.dpToPx(itemView.context, item.paddingTop)
        val paddingRight = DensityUtils.dpToPx(itemView.context, item.paddingRight)
        val paddingBottom = DensityUtils.dpToPx(itemView.context, item.paddingBottom)
        // Set on every bind so a recycled row does not carry over the padding of an earlier item.
        itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        bindTitle(item, position)
    }

    @SuppressLint("SetTextI18n")
    fun bindTitle(item: CommonTitleEn, position: Int) {
        titleView.text = item.title
        titleView.setTextColor(item.titleColor)
    }
}
