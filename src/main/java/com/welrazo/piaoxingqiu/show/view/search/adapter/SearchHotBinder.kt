/*
 * Renders a ranked list of hot search entries for a MultiType adapter. The binder inflates
 * search_hot_item for each holder and, on bind, passes the item with the position from
 * getPosition. The holder styles the rank badge by position, fills title and optional reason, and
 * installs a click handler that reports the item and position to the binder's listener.
 */
package com.welrazo.piaoxingqiu.show.view.search.adapter

import com.welrazo.piaoxingqiu.app.adapter.getPosition
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.common.font.FontTextView
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.entity.api.HotInfoEn

/**
 * 搜索页热门标签
 */
class SearchHotBinder : ItemViewBinder<HotInfoEn, SearchHotBinder.ViewHolder>() {
    /**
     * Read only when a row is tapped, through the inner holder, so setting it after rows are bound
     * still works; while null, taps are ignored.
     */
    var onItemClickListener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: ViewHolder, item: HotInfoEn) {
        holder.bind(item, getPosition(holder))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent)
    }

    inner class ViewHolder internal constructor(inflater: LayoutInflater, parent: ViewGroup?)
        : RecyclerView.ViewHolder(inflater.inflate(R.layout.search_hot_item, parent, false)) {

        /**
         * Filled once per holder by initViews from the constructor, then reused across every later
         * bind of recycled rows.
         */
        private var iconView: ImageView? = null
        private var numberView: FontTextView? = null
        private var titleView: TextView? = null
        private var reasonView: TextView? = null

        init {
            initViews()
        }

        private fun initViews() {
            with(itemView) {
                iconView = findViewById(R.id.iv_tag)
                numberView = findViewById(R.id.tv_number)
                titleView = findViewById(R.id.tv_title)
                reasonView = findViewById(R.id.tv_content)
            }
        }

        fun bind(data: HotInfoEn, position: Int) {
            // Each branch sets both icon visibility and number color because holders are recycled:
            // a holder bound first at position 0 and later at position 7 must hide the first-place
            // icon and switch to the placeholder color.
            when (position) {
                0 -> {
                    iconView?.visibility = View.VISIBLE
                    iconView?.setImageResource(R.drawable.ic_show_search_first)
                    numberView?.setTextColor(itemView.context.resources.getColor(R.color.appSearchHotFirstColor))
                }
                1 -> {
                    iconView?.visibility = View.VISIBLE
                    iconView?.setImageResource(R.drawable.ic_show_search_second)
                    numberView?.setTextColor(itemView.context.resources.getColor(R.color.appSearchHotSecondColor))
                }
                2 -> {
                    iconView?.visibility = View.VISIBLE
                    iconView?.setImageResource(R.drawable.ic_show_search_third)
                    numberView?.setTextColor(itemView.context.resources.getColor(R.color.appSearchHotThirdColor))
                }
                else -> {
                    iconView?.visibility = View.GONE
                    numberView?.setTextColor(itemView.context.resources.getColor(R.color.color_text_placeholder))
                }
            }
            // The shown rank is one-based, so position 0 displays "1" and position 4 displays "5".
            numberView?.text = (position + 1).toString()
            titleView?.text = data.title
            // Both branches set visibility so that a recycled row that showed a reason hides it
            // when the new item's reason is null or empty.
            if (TextUtils.isEmpty(data.reason)) {
                reasonView?.visibility = View.GONE
            } else {
                reasonView?.visibility = View.VISIBLE
                reasonView?.text = data.reason
            }
            // Replaced on every bind so the lambda captures this item and position; a tap is
            // forwarded only when ScreenUtils.clickEnable() returns true.
            itemView.setOnClickListener {
                if (ScreenUtils.clickEnable()) {
                    onItemClickListener?.onItemClick(data, position)
                }
            }
        }
    }

    /**
     * Receives the tapped entry and its zero-based position, the same value used to pick the
     * badge.
     */
    interface OnItemClickListener {
        fun onItemClick(data: HotInfoEn, position: Int)
    }

    companion object {
        private val TAG = SearchHotBinder::class.java.simpleName
    }
}
