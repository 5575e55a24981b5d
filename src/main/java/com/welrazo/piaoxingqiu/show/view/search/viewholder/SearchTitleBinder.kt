/*
 * Supplies the multitype ItemViewBinder for search title rows. onCreateViewHolder inflates
 * SearchTitleItemBinding, and onBindViewHolder unwraps the SearchTitleItem and passes its
 * CommonTitleEn to the holder. The holder converts the item's dp paddings to pixels, applies them
 * to the row, and then sets the title text and color.
 */
package com.welrazo.piaoxingqiu.show.view.search.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.databinding.SearchTitleItemBinding
import com.welrazo.piaoxingqiu.app.entity.api.CommonTitleEn
import com.welrazo.piaoxingqiu.app.util.ScreenUtils as DensityUtils
import com.welrazo.piaoxingqiu.show.R

class SearchTitleBinder :
    ItemViewBinder<SearchTitleBinder.SearchTitleItem, SearchTitleBinder.SearchTitleHolder>() {

    override fun onBindViewHolder(holder: SearchTitleHolder, item: SearchTitleItem) {
        // The wrapper carries only the entity, so binding goes straight through to item.item.
        holder.bind(item.item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SearchTitleHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        return SearchTitleHolder(SearchTitleItemBinding.inflate(inflater, parent, false))
    }

    inner class SearchTitleHolder(itemBinding: SearchTitleItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Found through itemView rather than the binding's typed field; itemView is the binding
         * root passed to the super constructor.
         */
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)

        @SuppressLint("SetTextI18n")
        private fun bindTitle(title: CommonTitleEn) {
            titleView.text = title.title
            titleView.setTextColor(title.titleColor)
        }

        fun bind(item: CommonTitleEn) {
            val paddingLeft = DensityUtils.dpToPx(itemView.context, item.paddingLeft)
            val paddingTop = DensityUtils.dpToPx(itemView.context, item.paddingTop)
            val paddingRight = DensityUtils.dpToPx(itemView.context, item.paddingRight)
            val paddingBottom = DensityUtils.dpToPx(itemView.context, item.paddingBottom)
            // Applied on every bind so a reused holder drops the previous item's padding.
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            bindTitle(item)
        }
    }

    /**
     * The adapter picks binders by item class, so rows for this binder must be wrapped in this
     * type.
     */
    class SearchTitleItem(
        val item: CommonTitleEn
    )
}
