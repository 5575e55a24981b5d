/*
 * Binds search history keyword rows for a MultiType list. A tap on the row and a tap on the delete
 * icon each go to one shared OnHistoryClickListener. Both pass the keyword entry and the position
 * captured at bind time. Each tap is only passed on while ScreenUtils.clickEnable() returns true,
 * and nothing happens while the listener is null.
 */
package com.welrazo.piaoxingqiu.show.view.search.adapter

import com.welrazo.piaoxingqiu.app.adapter.getPosition
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.entity.api.HistoryKeywordEn
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.show.R

class SearchHistoryBinder : ItemViewBinder<HistoryKeywordEn, SearchHistoryBinder.ViewHolder>() {
    /**
     * A single listener receives both kinds of tap, so anyone setting it must handle both opening
     * and deleting.
     */
    var clickListener: OnHistoryClickListener? = null

    override fun onBindViewHolder(holder: ViewHolder, item: HistoryKeywordEn) {
        holder.bind(item, getPosition(holder))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent)
    }

    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup?)
        : RecyclerView.ViewHolder(inflater.inflate(R.layout.search_history_item, parent, false)) {
        private var iconView: ImageView? = null
        private var contentView: TextView? = null
        private var deleteView: ImageView? = null

        init {
            initViews()
        }

        private fun initViews() {
            iconView = itemView.findViewById(R.id.iv_icon)
            contentView = itemView.findViewById(R.id.tv_content)
            deleteView = itemView.findViewById(R.id.iv_delete)
        }

        fun bind(data: HistoryKeywordEn, position: Int) {
            // Only the keyword text changes per item; the rest of the row comes from the layout.
            contentView?.text = data.keyword

            // The row tap is reported as onItemClick with the bind-time position.
            itemView.setOnClickListener {
                if (ScreenUtils.clickEnable()) {
                    clickListener?.onItemClick(data, position)
                }
            }

            // The delete icon has its own handler and reports onDeleteClick for the same data and
            // position.
            deleteView?.setOnClickListener {
                if (ScreenUtils.clickEnable()) {
                    clickListener?.onDeleteClick(data, position)
                }
            }
        }
    }

    /**
     * Implementers get the bind-time position, which can differ from the current one if rows were
     * removed without rebinding.
     */
    interface OnHistoryClickListener {
        fun onDeleteClick(data: HistoryKeywordEn, position: Int)
        fun onItemClick(data: HistoryKeywordEn, position: Int)
    }

    companion object {
        private val TAG = SearchHistoryBinder::class.java.simpleName
    }
}
