/*
 * Adapter for the buy-tip list. setTipInfos replaces the list and refreshes all rows; each row is
 * inflated from the tip item layout and bound by TipInfoViewHolder.
 */
package com.welrazo.piaoxingqiu.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.api.ShowBuyTipInfoEn

class TipInfosAdapter(
    var showBuyTipInfoEnList: List<ShowBuyTipInfoEn>? = null
) :
    RecyclerView.Adapter<TipInfoViewHolder>() {
    fun setTipInfos(tipInfoEns: List<ShowBuyTipInfoEn>?) {
        showBuyTipInfoEnList = tipInfoEns
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipInfoViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return TipInfoViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.show_detail_dislog_tip_info_item,
                    parent,
                    false
                )
        )
    }

    override fun onBindViewHolder(holder: TipInfoViewHolder, position: Int) {
        // The !! holds because getItemCount reports zero while the list is null, so no row is
        // bound then.
        holder.bindData(showBuyTipInfoEnList!![position])
    }

    override fun getItemCount(): Int {
        return showBuyTipInfoEnList?.size ?: 0
    }
}
