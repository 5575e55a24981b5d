/*
 * Binds artist rows in search results. onCreateViewHolder inflates the artist layout through its
 * view binding, and onBindViewHolder hands the wrapped SearchDataEn to the holder. The holder sets
 * padding, stores the entry as the view tag, fills name, fan count and poster, and attaches a tap
 * handler that passes the entry to mOnItemClickListener.
 */
package com.welrazo.piaoxingqiu.show.view.search.adapter.result

import com.welrazo.piaoxingqiu.app.adapter.getPosition
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.facebook.drawee.view.SimpleDraweeView
import com.welrazo.piaoxingqiu.app.AppHelper
import com.welrazo.piaoxingqiu.app.databinding.SearchResultFloorArtistItemBinding
import com.welrazo.piaoxingqiu.app.entity.api.SearchDataEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.util.StringUtil
import com.welrazo.piaoxingqiu.show.R

/**
 * 搜索结果页Binder-艺人
 */
class SearchArtistBinder :
        ItemViewBinder<SearchArtistBinder.SearchArtistItem, SearchArtistBinder.SearchArtistHolder>() {
    /**
     * Looked up when a row is tapped, so it may be assigned after binding; a null value drops the
     * tap.
     */
    var mOnItemClickListener: OnArtistClickListener? = null
    override fun onBindViewHolder(holder: SearchArtistHolder, item: SearchArtistItem) {
        getPosition(holder)
        holder.bindData(item.searchDataEn)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SearchArtistHolder {
        val itemBinding = SearchResultFloorArtistItemBinding.inflate(inflater, parent, false)
        return SearchArtistHolder(itemBinding)
    }

    /**
     * Gives artist rows their own item class, which MultiType uses to pick this binder.
     */
    class SearchArtistItem constructor(val searchDataEn: SearchDataEn)

    inner class SearchArtistHolder internal constructor(itemBinding: SearchResultFloorArtistItemBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
        private val svPoster: SimpleDraweeView
        private val tvShowNum: TextView
        private val tvArtistName: TextView
        private val tvArtistFans: TextView
        private val tvArtistFocus: TextView
        private val tvArtistInfo: TextView
        /**
         * Both paddings are read once per holder and truncated to whole pixels, so a dimension of
         * 12.75 px becomes 12.
         */
        private val paddingLeftRight = AppHelper.getContext().resources.getDimension(R.dimen.AppPadding4).toInt()
        private val paddingTop = AppHelper.getContext().resources.getDimension(R.dimen.LargestPadding36).toInt()

        /**
         * 绑定艺人详情信息
         *
         * 1.设置艺人名称，粉丝量
         * 2.设置监听
         */
        @SuppressLint("SetTextI18n")
        private fun bindContent(en: SearchDataEn) {
            //1.设置艺人名称，粉丝量
            tvArtistName.text = StringUtil.getNotEmptyString(en.artistName)
            // The number from getFansNum() is formatted into the search_fans_num string resource.
            tvArtistFans.text = itemView.context.getString(R.string.search_fans_num, en.getFansNum())
            // A null background URL is replaced by an empty string so setImageURI gets a non-null
            // value.
            svPoster.setImageURI(en.artistBackgroundUrl ?: "")
            //2.设置监听
            itemView.clickWithTrigger {
                mOnItemClickListener?.onItemClick(en)
            }
        }

        fun bindData(searchDataEn: SearchDataEn) {
            // Lets code that holds only the view read back the bound entry.
            itemView.tag = searchDataEn
            // Padding is reapplied on every bind, with the bottom forced to 0, so a recycled view
            // keeps no earlier padding.
            itemView.setPadding(paddingLeftRight, paddingTop, paddingLeftRight, 0)
            bindContent(searchDataEn)
        }

        init {
            svPoster = itemView.findViewById(R.id.svPoster)
            tvShowNum = itemView.findViewById(R.id.tvShowNum)
            tvArtistName = itemView.findViewById(R.id.tvArtistName)
            tvArtistFans = itemView.findViewById(R.id.tvArtistFans)
            tvArtistFocus = itemView.findViewById(R.id.tvArtistFocus)
            tvArtistInfo = itemView.findViewById(R.id.tvArtistInfo)
        }
    }

    interface OnArtistClickListener {
        fun onItemClick(showEn: ShowEn)
        fun onFocusClick(showEn: ShowEn, isFocus: Boolean)
    }
}
