/*
 * Binds section titles in search results. The binder inflates the title item layout and passes the
 * wrapped CommonTitleEn to the holder. The holder sets the entry's four paddings and then its
 * title text and color, so spacing and color come entirely from the data.
 */
package com.welrazo.piaoxingqiu.show.view.search.adapter.result

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.databinding.SearchResultFloorTitleItemBinding
import com.welrazo.piaoxingqiu.app.util.AppUtils
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.entity.api.CommonTitleEn

/**
 * 搜索结果 - 标题
 */
class SearchTitleBinder : ItemViewBinder<SearchTitleBinder.SearchTitleItem, SearchTitleBinder.SearchTitleHolder>() {
    override fun onBindViewHolder(holder: SearchTitleHolder, item: SearchTitleItem) {
        holder.bindData(item.commonTitleEn)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SearchTitleHolder {
        val itemBinding = SearchResultFloorTitleItemBinding.inflate(inflater, parent, false)
        return SearchTitleHolder(itemBinding)
    }

    /**
     * Wraps CommonTitleEn in its own class so MultiType routes titles here and not to the text
     * heading binder.
     */
    class SearchTitleItem constructor(val commonTitleEn: CommonTitleEn)

    inner class SearchTitleHolder internal constructor(itemBinding: SearchResultFloorTitleItemBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
        private val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)

        @SuppressLint("SetTextI18n")
        private fun bindTitle(en: CommonTitleEn) {
            tvTitle.text = en.title
            // titleColor goes to setTextColor(int), so it must be a color value, not a resource
            // id.
            tvTitle.setTextColor(en.titleColor)
        }

        fun bindData(commonTitleEn: CommonTitleEn) {
            // All four sides are reapplied on each bind from the entry through AppUtils.dipToPx,
            // so a recycled view keeps no earlier padding.
            itemView.setPadding(
                    AppUtils.dipToPx(itemView.context, commonTitleEn.paddingLeft),
                    AppUtils.dipToPx(itemView.context, commonTitleEn.paddingTop),
                    AppUtils.dipToPx(itemView.context, commonTitleEn.paddingRight),
                    AppUtils.dipToPx(itemView.context, commonTitleEn.paddingBottom)
            )
            bindTitle(commonTitleEn)
        }
    }
}
