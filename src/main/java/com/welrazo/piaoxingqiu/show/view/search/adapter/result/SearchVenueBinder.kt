/*
 * Turns a SearchVenueEn, a list of venues, into one search-result row that holds its own
 * horizontal RecyclerView of venue cards. onCreateViewHolder inflates the row from its binding.
 * Each onBindViewHolder hands the venue list to bindData, which sets the row's top margin,
 * configures the inner list and attaches a new SearchVenueAdapter for that data.
 */
package com.welrazo.piaoxingqiu.show.view.search.adapter.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.databinding.SearchResultFloorHorizontalVenueBinding
import com.welrazo.piaoxingqiu.app.entity.api.SearchDataEn
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.show.R
import java.io.Serializable

/**
 * 搜索页面 剧场详情 item
 */
class SearchVenueBinder : ItemViewBinder<SearchVenueBinder.SearchVenueEn, SearchVenueBinder.SearchVenueHolder>() {

    private val topMargin: Int = dp2px(
        24
    )

    override fun onBindViewHolder(
        holder: SearchVenueHolder,
        item: SearchVenueEn,
    ) {
        holder.bindData(item.data)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): SearchVenueHolder {
        val itemBinding: SearchResultFloorHorizontalVenueBinding =
            SearchResultFloorHorizontalVenueBinding.inflate(inflater, parent, false)
        return SearchVenueHolder(itemBinding)
    }

    inner class SearchVenueHolder(itemBinding: SearchResultFloorHorizontalVenueBinding) :
        RecyclerView.ViewHolder(itemBinding.getRoot()) {

        /**
         * Looked up by id from itemView once per holder, so the same inner list is reused on every
         * bind of that holder.
         */
        private val horizontalList: RecyclerView = itemView.findViewById(R.id.horizontalShowRv)
        fun bindData(data: List<SearchDataEn>) {
            // Safe cast: when the row has no RecyclerView layout params, the top margin is skipped
            // instead of throwing.
            val layoutParams: RecyclerView.LayoutParams? = itemView.layoutParams as? RecyclerView.LayoutParams
            if (layoutParams != null) {
                layoutParams.setMargins(0, topMargin, 0, 0)
            }
            // Fixed size tells the inner list that adapter changes do not alter its own size, and
            // a null item animator turns off change animations on the cards.
            horizontalList.setHasFixedSize(true)
            horizontalList.setItemAnimator(null)
            // A new layout manager and adapter are created on every bind, so a recycled row drops
            // the cards of its previous venue list; prefetching 4 items lets the outer list lay
            // out the first inner cards ahead of scrolling.
            val wrapLinearLayoutManager: WrapLinearLayoutManager =
                WrapLinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            wrapLinearLayoutManager.setInitialPrefetchItemCount(4)
            horizontalList.setLayoutManager(wrapLinearLayoutManager)
            val searchHorizontalShowAdapter: SearchVenueAdapter =
                SearchVenueAdapter(itemView.context, data)
            horizontalList.setAdapter(searchHorizontalShowAdapter)
        }
    }

    /**
     * 搜索页面剧场item
     */
    class SearchVenueEn(
        val data: List<SearchDataEn>,
    ) : Serializable
}
