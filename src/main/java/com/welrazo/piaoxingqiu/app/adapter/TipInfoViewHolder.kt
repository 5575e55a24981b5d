/*
 * Holder for one buy-tip row, binding a tip's name and value into the title and content views.
 */
package com.welrazo.piaoxingqiu.app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.api.ShowBuyTipInfoEn
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone

class TipInfoViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once per holder. The inflated layout must contain both ids, because a missing view
     * fails this non-null property.
     */
    var titleTv: TextView = itemView.findViewById(R.id.tip_info_title_tv)
    var descTv: TextView = itemView.findViewById(R.id.tip_info_content_tv)

    fun bindData(buyTipInfoEn: ShowBuyTipInfoEn) {
        titleTv.setTextWithGone(buyTipInfoEn.name)
        descTv.setTextWithGone(buyTipInfoEn.value)
    }
}
