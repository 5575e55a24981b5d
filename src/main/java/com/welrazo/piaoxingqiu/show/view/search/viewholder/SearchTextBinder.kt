/*
 * Renders MultiType TextItem entries, each wrapping a CommonTitleEn, as plain title rows.
 * onCreateViewHolder inflates SearchTextItemBinding into an inner SearchTextHolder.
 * onBindViewHolder passes the wrapped entity to the holder's bind, which sets padding before the
 * title. Every visual property comes from the entity on each bind, so one binder can draw titles
 * with different spacing and colours.
 */
package com.welrazo.piaoxingqiu.show.view.search.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.databinding.SearchTextItemBinding
import com.welrazo.piaoxingqiu.app.entity.api.CommonTitleEn
import com.welrazo.piaoxingqiu.app.util.ScreenUtils as DensityUtils
import com.welrazo.piaoxingqiu.show.R

/**
 * @see SearchTextHolder 的binder
 */
class SearchTextBinder : ItemViewBinder<SearchTextBinder.TextItem,
        SearchTextBinder.SearchTextHolder>() {
    inner class SearchTextHolder(
            itemBinding: SearchTextItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)

        @SuppressLint("SetTextI18n")
        private fun bindTitle(commonTitleEn: CommonTitleEn) {
            titleView.text = commonTitleEn.title
            // setTextColor takes titleColor as a colour value, so the entity must hold a resolved
            // colour rather than a resource id.
            titleView.setTextColor(commonTitleEn.titleColor)
        }

        fun bind(commonTitleEn: CommonTitleEn) {
            val context = itemView.context
            // Each side is converted on its own through DensityUtils.dp2px using the row's
            // context, so all four paddings come from the entity and none from resources.
            val paddingLeft = DensityUtils.dp2px(context, commonTitleEn.paddingLeft)
            val paddingTop = DensityUtils.dp2px(context, commonTitleEn.paddingTop)
            val paddingRight = DensityUtils.dp2px(context, commonTitleEn.paddingRight)
            val paddingBottom = DensityUtils.dp2px(context, commonTitleEn.paddingBottom)

            // Padding is applied on every bind, so a recycled row takes the new entity's spacing
            // instead of keeping the old one.
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            bindTitle(commonTitleEn)
        }
    }

    override fun onBindViewHolder(holder: SearchTextHolder, item: TextItem) {
        holder.bind(item.commonTitleEn)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SearchTextHolder {
        // The layout is inflated with attachToParent set to false because RecyclerView attaches
        // item views itself.
        val binding = SearchTextItemBinding.inflate(inflater, parent, false)
        return SearchTextHolder(binding)
    }

    /* MultiType数据类型 */
    class TextItem(val commonTitleEn: CommonTitleEn)

}
