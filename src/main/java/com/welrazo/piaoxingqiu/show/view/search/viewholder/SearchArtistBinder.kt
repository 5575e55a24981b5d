/*
 * Renders MultiType ArtistItem entries, each wrapping a SearchDataEn, as artist rows in search
 * results. onCreateViewHolder inflates ShowArtistItemBinding into an inner SearchArtistHolder.
 * onBindViewHolder unwraps the item and calls the holder's bind, which sets the row padding, name,
 * fan count and poster. bind also installs a debounced click handler. Because the holder is inner,
 * that click reads the binder's listener property at tap time, so a listener set after binding
 * still receives clicks.
 */
package com.welrazo.piaoxingqiu.show.view.search.viewholder

import com.welrazo.piaoxingqiu.app.adapter.getPosition

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.facebook.drawee.view.SimpleDraweeView
import com.welrazo.piaoxingqiu.app.AppHelper
import com.welrazo.piaoxingqiu.app.databinding.ShowArtistItemBinding
import com.welrazo.piaoxingqiu.app.entity.api.SearchDataEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger as setDebouncedClick
import com.welrazo.piaoxingqiu.app.util.StringUtil as StringUtils
import com.welrazo.piaoxingqiu.show.R

/**
 * @see SearchArtistHolder 的binder
 */
class SearchArtistBinder : ItemViewBinder<SearchArtistBinder.ArtistItem,
        SearchArtistBinder.SearchArtistHolder>() {

    /**
     * While this is null, taps on artist rows are ignored.
     */
    var listener: ArtistClickListener? = null

    inner class SearchArtistHolder(
            itemBinding: ShowArtistItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Both paddings are read once per holder from the application resources, and the float
         * dimensions are truncated by toInt.
         */
        private val horizontalPadding: Int = AppHelper.context.resources
                .getDimension(R.dimen.AppPadding4).toInt()
        private val topPadding: Int = AppHelper.context.resources
                .getDimension(R.dimen.LargestPadding36).toInt()

        private val posterView: SimpleDraweeView = itemView.findViewById(R.id.svPoster)
        private val showNumView: TextView = itemView.findViewById(R.id.tvShowNum)
        private val artistNameView: TextView = itemView.findViewById(R.id.tvArtistName)
        private val fansView: TextView = itemView.findViewById(R.id.tvArtistFans)
        private val focusView: TextView = itemView.findViewById(R.id.tvArtistFocus)
        private val infoView: TextView = itemView.findViewById(R.id.tvArtistInfo)

        @SuppressLint("SetTextI18n")
        private fun bindArtistInfo(en: SearchDataEn) {
            artistNameView.text = StringUtils.valueOrEmpty(en.artistName)
            fansView.text = itemView.context.getString(R.string.search_fans_num, en.getFansNum())
            // A missing background URL is passed as an empty string instead of null.
            posterView.setImageURI(en.artistBackgroundUrl ?: "")

            // The SearchDataEn is given to a callback that takes a ShowEn, which the compiler
            // allows only because SearchDataEn is a ShowEn type.
            itemView.setDebouncedClick {
                listener?.onArtistClick(en)
            }
        }

        fun bind(searchDataEn: SearchDataEn) {
            itemView.tag = searchDataEn
            // Padding is set again on every bind, with a bottom of 0, so a recycled row never
            // keeps padding from an earlier use.
            itemView.setPadding(horizontalPadding, topPadding, horizontalPadding, 0);
            bindArtistInfo(searchDataEn)
        }
    }

    override fun onBindViewHolder(holder: SearchArtistHolder, item: ArtistItem) {
        getPosition(holder)
        holder.bind(item.searchDataEn)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SearchArtistHolder {
        val binding = ShowArtistItemBinding.inflate(inflater, parent, false)
        return SearchArtistHolder(binding)
    }

    /* MultiType数据类型 */
    class ArtistItem(val searchDataEn: SearchDataEn)

    interface ArtistClickListener {
        fun onArtistClick(showEn: ShowEn)
    }
}
