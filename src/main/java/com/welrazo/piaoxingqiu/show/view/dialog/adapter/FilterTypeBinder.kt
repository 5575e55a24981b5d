/*
 * Binds filter option entries into list rows: each bind shows the title, hides or shows the
 * subtitle, and highlights the row whose adapter position equals choosePos. Taps go to
 * onItemClickListener with the entry and position. choosePos is shared by every row of this binder
 * and is never changed here, so the caller must set it and rebind rows for the highlight to move.
 */
package com.welrazo.piaoxingqiu.show.view.dialog.adapter

import com.welrazo.piaoxingqiu.app.adapter.getPosition
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.show.entity.internal.ApiFilterTypeEn
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 搜索页面筛选条件样式
 */
class FilterTypeBinder : ItemViewBinder<ApiFilterTypeEn, FilterTypeBinder.ViewHolder>() {

    var onItemClickListener: OnItemClickListener? = null
    /**
     * Position of the highlighted row; with the default 0, the first row starts selected.
     */
    var choosePos = 0

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ApiFilterTypeEn) {
        // The click handler below reports this position as read at bind time, not as read at click
        // time.
        val position = getPosition(holder)
        holder.bind(item, position)
    }

    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup?) :
            RecyclerView.ViewHolder(inflater.inflate(R.layout.search_filter_type_item, parent, false)) {

        private var titleView: TextView? = null
        private var subtitleView: TextView? = null

        init {
            bindViews()
        }

        private fun bindViews() {
            titleView = itemView.findViewById<TextView>(R.id.tv_title)
            subtitleView = itemView.findViewById<TextView>(R.id.tv_subtitle)
        }

        fun bind(data: ApiFilterTypeEn, position: Int) {

            titleView?.text = data.title
            // A null or empty subtitle centres the title and hides the subtitle line; otherwise
            // the subtitle is shown under a normally aligned title.
            if (TextUtils.isEmpty(data.subTitle)) {
                titleView?.gravity = Gravity.CENTER
                subtitleView?.visibility = View.GONE
            } else {
                // Gravity is reset here because a reused holder may still be centred from an
                // earlier row without a subtitle.
                titleView?.gravity = Gravity.NO_GRAVITY
                subtitleView?.visibility = View.VISIBLE
                subtitleView?.text = data.subTitle
            }
            // The row and both texts get the same selected flag, so any selected-state styling on
            // each of them switches together.
            itemView.isSelected = choosePos == position
            titleView?.isSelected = choosePos == position
            subtitleView?.isSelected = choosePos == position
            // The listener is set again on each bind so it captures this row's entry and position,
            // not those of an earlier one.
            itemView.setOnClickListener { view ->
                onItemClickListener?.onItemClick(data, position)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    companion object {
        private val TAG = FilterTypeBinder::class.java.simpleName
    }

    interface OnItemClickListener {

        fun onItemClick(data: ApiFilterTypeEn, position: Int)
    }
}
