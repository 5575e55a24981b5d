/*
 * Binds search suggestion items for a MultiType list. Each row shows the date and title, and shows
 * the venue only when the item asks for it. A tap is passed to the listener with the item and the
 * position it had when bound. Views are looked up once per holder, and the listener field is read
 * at click time, so it can be assigned after rows are bound.
 */
package com.welrazo.piaoxingqiu.show.view.search.adapter

import com.welrazo.piaoxingqiu.app.adapter.getPosition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.ext.setTextWithVisible
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.entity.api.AssociateShowEn

class AssociateBinder : ItemViewBinder<AssociateShowEn, AssociateBinder.ViewHolder>() {
    /**
     * When this is null, taps on rows are ignored.
     */
    var onItemClickListener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: ViewHolder, item: AssociateShowEn) {
        // The position is captured at bind time, so a later click reports that value even if the
        // list has shifted since.
        holder.bind(item, getPosition(holder))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent)
    }

    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup?)
        : RecyclerView.ViewHolder(inflater.inflate(R.layout.show_associate_item, parent, false)) {
        private var titleView: TextView? = null
        private var contentView: TextView? = null
        private var timeView: TextView? = null

        init {
            initViews()
        }

        private fun initViews() {
            titleView = itemView.findViewById(R.id.tvTitle)
            contentView = itemView.findViewById(R.id.tvContent)
            timeView = itemView.findViewById(R.id.tvTime)
        }

        fun bind(data: AssociateShowEn, position: Int) {
            timeView?.setTextWithVisible(data.showDate)
            titleView?.text = data.getAssociateTitle()
            // The venue line uses GONE so it takes no space. Because holders are reused, each
            // branch must set visibility explicitly.
            if (data.isShowVenue()) {
                contentView?.visibility = View.VISIBLE
                contentView?.text = data.getAssociateVenue()
            } else {
                contentView?.visibility = View.GONE
            }
            // The click handler is replaced on every bind, so a recycled holder reports its
            // current data. Taps only go through while ScreenUtils.clickEnable() returns true.
            itemView.setOnClickListener {
                if (ScreenUtils.clickEnable()) {
                    onItemClickListener?.onItemClick(data, position)
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(data: AssociateShowEn, position: Int)
    }

    companion object {
        private val TAG = AssociateBinder::class.java.simpleName
    }
}
