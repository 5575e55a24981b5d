/*
 * Lists audience members for selection, marking a row as chosen when the shared selection map
 * holds its id. setData takes the list and the map by reference and redraws every row. The adapter
 * never edits the map, so a host that changes it must call setData or notify again to refresh the
 * icons. Row taps go to the OnItemClickListener with the bound position and item.
 */
package com.welrazo.piaoxingqiu.order.presenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.welrazo.piaoxingqiu.app.entity.api.MyAudienceEn
import com.welrazo.piaoxingqiu.order.R

/**
 * 选择观演人列表
 */

class AudienceChooseListAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<AudienceChooseListAdapter.PriceItemViewHolder>() {
    private var audiences: List<MyAudienceEn>? = null
    /**
     * Keyed by audience id; only whether a key is present matters for the selected icon.
     */
    private var selectedAudiences: MutableMap<String, MyAudienceEn>? = null
    private var itemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return if (audiences == null) 0 else audiences!!.size
    }

    fun setData(myAudienceEns: List<MyAudienceEn>?, selectAudiences: MutableMap<String, MyAudienceEn>?) {
        audiences = myAudienceEns
        selectedAudiences = selectAudiences
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(holder: PriceItemViewHolder, position: Int) {
        holder.bindData(position, audiences?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.order_layout_audience_choose_item, parent, false)
        return PriceItemViewHolder(view)
    }

    inner class PriceItemViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.tv_name)
        private val codeView: TextView = itemView.findViewById(R.id.tv_code)
        private val typeView: TextView = itemView.findViewById(R.id.tv_type)
        private val chooseIcon: ImageView = itemView.findViewById(R.id.iv_choose)

        fun bindData(position: Int, myAudienceEn: MyAudienceEn?) {
            // A null item returns before any view is set.
            if (myAudienceEn == null) return
            nameView.text = myAudienceEn.realName
            codeView.text = myAudienceEn.encryptIdNo
            typeView.text = myAudienceEn.description
            chooseIcon.isSelected = selectedAudiences!![myAudienceEn.id] != null
            // The position is captured when the row is bound and then handed to the listener; with
            // no listener set, a tap does nothing.
            itemView.setOnClickListener {
                itemClickListener?.onClick(position, myAudienceEn)
            }
        }
    }

    interface OnItemClickListener {
        fun onClick(position: Int, myAudienceEn: MyAudienceEn?)
    }
}
