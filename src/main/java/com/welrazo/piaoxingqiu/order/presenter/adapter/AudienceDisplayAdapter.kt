/*
 * Shows a read-only list of audience members, each row with the real name and the idInfo text.
 * setData swaps the list and redraws every row; rows have no click handling.
 */
package com.welrazo.piaoxingqiu.order.presenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welrazo.piaoxingqiu.app.entity.api.MyAudienceEn
import com.welrazo.piaoxingqiu.order.R

/**
 * 观演人展示列表
 */

class AudienceDisplayAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<AudienceDisplayAdapter.AudienceDisplayViewHolder>() {
    private var audiences: List<MyAudienceEn>? = null

    override fun getItemCount(): Int {
        // A null list reports zero rows, so onBindViewHolder is not reached while the list is
        // null.
        return if (audiences == null) 0 else audiences!!.size
    }

    fun setData(myAudienceEns: List<MyAudienceEn>?) {
        audiences = myAudienceEns
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AudienceDisplayViewHolder, position: Int) {
        holder.bindData(position, audiences!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudienceDisplayViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_detail_audience, parent, false)
        return AudienceDisplayViewHolder(view)
    }

    inner class AudienceDisplayViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.tvName)
        private val idTypeAndCodeView: TextView = itemView.findViewById(R.id.tvIdTypeAndCode)

        /**
         * A null item or null fields set the texts to null, which clears whatever a recycled row
         * showed before. The position argument is not used.
         */
        fun bindData(position: Int, myAudienceEn: MyAudienceEn?) {
            nameView.text = myAudienceEn?.realName
            idTypeAndCodeView.text = myAudienceEn?.idInfo
        }
    }
}
