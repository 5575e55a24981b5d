/*
 * Shows selectable sessions for one channel show. setData copies the sessions and remembers the
 * show. A tap selects that session, clears the others, tells the listener and redraws. Selection
 * is kept in each session's own isSelect flag.
 */
package com.welrazo.piaoxingqiu.show.view.activity.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.entity.api.ChannelShowEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.setVisible
import com.welrazo.piaoxingqiu.show.databinding.ItemRecycleActivitySessionBinding
import java.util.ArrayList

class ComboSessionAdapter: RecyclerView.Adapter<ComboSessionAdapter.Holder>(){
    /**
     * Only read inside click handlers, and rows exist only after setData has assigned it.
     */
    private lateinit var comboShow: ChannelShowEn
    private val sessions: MutableList<ShowSessionEn> = ArrayList()
    var mOnItemClickListener: OnSessionClickListener? = null

    override fun getItemCount(): Int {
        return sessions.size
    }


    fun setData(comboShow: ChannelShowEn,data: List<ShowSessionEn>?) {

        this.comboShow= comboShow
        // Elements are copied into the adapter's own list, so later changes to the passed list do
        // not affect it; null leaves the list empty.
        sessions.clear()
        if (data != null) {
            sessions.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view =ItemRecycleActivitySessionBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val en = sessions[position]
        holder.binding.showTimeFl.isSelected = en.isSelect
        holder.binding.sessionTv.paint.setFakeBoldText(en.isSelect)
        val qty = en!!.qty();
        holder.binding.tvCount.text = qty.toString()
        // The badge is hidden at zero; for a qty of 12 it shows "12" and is put in the selected
        // state, which starts above 9.
        holder.binding.tvCount.setVisible(qty > 0);
        holder.binding.tvCount.isSelected = qty > 9;
        holder.binding.showTimeFl.clickWithTrigger {
            for (item in sessions) {
                // Every session equal to the tapped one becomes selected and all others are
                // cleared, before the listener runs and the list redraws.
                item.isSelect = en == item
            }
            mOnItemClickListener?.onItemClick(comboShow,en)
            notifyDataSetChanged()
        }
        holder.binding.sessionTv.text=en.sessionName
    }
    fun setOnItemClickListener(c: OnSessionClickListener?) {
        this.mOnItemClickListener = c
    }

    interface OnSessionClickListener {
        /**
         * 点击item事件
         *
         */
        fun onItemClick(comboShow: ChannelShowEn,session: ShowSessionEn)
    }

    class Holder(val binding: ItemRecycleActivitySessionBinding):RecyclerView.ViewHolder(binding.root)


}
