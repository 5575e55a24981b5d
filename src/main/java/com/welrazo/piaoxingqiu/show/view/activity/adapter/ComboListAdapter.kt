/*
 * Binds combo activities to list rows. setData swaps in the list and redraws. Each bound row shows
 * the name, the remark and two optional texts. Taps on the row or its more view go to
 * onComboItemClickListener.
 */
package com.welrazo.piaoxingqiu.show.view.activity.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.show.databinding.ItemRecycleComboListBinding
import com.welrazo.piaoxingqiu.show.entity.api.ComboActivitiesEn

class ComboListAdapter : RecyclerView.Adapter<ComboListAdapter.Holder>() {
    private var data: List<ComboActivitiesEn>? = null
    /**
     * Read at click time, so it can be assigned before or after setData.
     */
    var onComboItemClickListener: ComboItemClickListener? = null //显示子项监听事件
    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never asked for a position and
        // its non-null assertion holds.
        return data?.size ?: 0
    }


    fun setData(data: List<ComboActivitiesEn>?) {
        this.data = data
        // Keeps the given reference rather than a copy, then redraws every row.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val itemBinding =
            ItemRecycleComboListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(itemBinding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val combo = data!![position]
        holder.binding.tvComboName.text = combo.activityName
        holder.binding.tvDesc.text = combo.remark
        holder.binding.tvDiscount.setTextWithGone(combo.explanation)
        holder.binding.tvLimit.setTextWithGone(combo.isLimitDesc)
        //item点击事件
        holder.itemView.clickWithTrigger {
            onComboItemClickListener?.onItemClick(combo)
        }
        holder.binding.tvMore.clickWithTrigger {
            onComboItemClickListener?.onViewIntroClick(combo)
        }

    }

    class Holder(val binding: ItemRecycleComboListBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface ComboItemClickListener {
        /**
         * 点击套餐条目
         * @param combo
         */
        fun onItemClick(combo: ComboActivitiesEn)

        /**
         * 点击查看简介
         * @param combo
         */
        fun onViewIntroClick(combo: ComboActivitiesEn)
    }
}
