/*
 * Draws an artist search row through the BaseViewHolder path. bindData tags the row with its
 * SearchDataEn, applies the padding fields, then calls bind. bind fills in the name, the formatted
 * fan count and the poster, and makes a tap report the artist to clickListener.
 */
package com.welrazo.piaoxingqiu.show.view.search.viewholder

import android.annotation.SuppressLint
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.welrazo.piaoxingqiu.app.entity.api.SearchDataEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.util.StringUtil as StringUtils
import com.welrazo.piaoxingqiu.app.widgets.multiTypeRecycleView.BaseViewHolder
import com.welrazo.piaoxingqiu.show.R

class SearchArtistHolder : BaseViewHolder<SearchDataEn>() {

    private var horizontalPadding: Int = 0
    private var topPadding: Int = 0
    /**
     * The view lookups are lazy, so each one runs on first use inside bind, once itemView is
     * available.
     */
    private val posterView: SimpleDraweeView by lazy { itemView.findViewById<SimpleDraweeView>(R.id.svPoster) }
    private var clickListener: ItemClickListener? = null
    private val showNumView: TextView by lazy { itemView.findViewById<TextView>(R.id.tvShowNum) }
    private val artistNameView: TextView by lazy { itemView.findViewById<TextView>(R.id.tvArtistName) }

    override fun bindData(position: Int, searchDataEn: SearchDataEn) {
        itemView.tag = searchDataEn
        itemView.setPadding(horizontalPadding, topPadding, horizontalPadding, 0)

        bind(searchDataEn, position)
    }

    @SuppressLint("SetTextI18n")
    fun bind(searchDataEn: SearchDataEn, position: Int) {
        artistNameView.text = StringUtils.valueOrEmpty(searchDataEn.artistName)
        // The fan-count string goes into showNumView here, not into a separate fans view.
        showNumView.text = itemView.context.getString(R.string.search_fans_num, searchDataEn.getFansNum())
        posterView.setImageURI(searchDataEn.artistBackgroundUrl ?: "")

        // Unlike the binder version, this is a plain click listener with no debounce. A null
        // clickListener makes the tap do nothing.
        itemView.setOnClickListener {
            clickListener?.onArtistClick(searchDataEn)
        }
    }

    interface ItemClickListener {
        fun onArtistClick(showEn: ShowEn)
    }
}
