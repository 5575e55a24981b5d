/*
 * Shows a list of purchase tips as cards, a nested list inside a show detail section. setTips
 * replaces the whole data set, keeping only entries with non-empty tagContent, and then redraws
 * everything. onBindViewHolder colors each card by its isMarked flag. A tap hands the item's key
 * to onItemClickListener, and nothing happens while that listener is null.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.api.ShowBuyTipInfoEn
import com.welrazo.piaoxingqiu.app.ext.getColor
import com.welrazo.piaoxingqiu.show.databinding.ItemRecycleShowTipsBinding

class ShowTipsAdapter : RecyclerView.Adapter<ShowTipsAdapter.Holder>() {

    var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(key: String?)
    }

    /**
     * 数据
     */
    private val tips = ArrayList<ShowBuyTipInfoEn>()

    override fun getItemCount() = tips.count()

    /**
     * A null list just clears the rows. For example, three tips where one has an empty tagContent
     * produce two rows.
     */
    fun setTips(tips: List<ShowBuyTipInfoEn>?){
        this.tips.clear()
        tips?.filter {
            !it.tagContent.isNullOrEmpty()
        }?.let{
            this.tips.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = this.tips[position]
        // Marked tips get the service-tips background and text colors, and others get the plain
        // pair. Both colors are set on every bind because holders are recycled.
        holder.itemBinding.root.setCardBackgroundColor(if(item.isMarked) getColor(R.color.color_background_service_tips) else getColor(R.color.color_background_2))
        holder.itemBinding.tvContent.setTextColor(if(item.isMarked) getColor(R.color.color_text_service_tips) else getColor(R.color.color_text_2))
        holder.itemBinding.tvContent.text = item.tagContent
        // The listener is read at tap time, so one assigned after binding still receives clicks.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(item.key)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemRecycleShowTipsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     *  viewHolder
     */
    class Holder(var itemBinding: ItemRecycleShowTipsBinding): RecyclerView.ViewHolder(itemBinding.root)

}
