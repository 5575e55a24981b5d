/*
 * Shows the remark of each activity tip as a plain TextView row. The row root is cast to TextView,
 * so the inflated layout's root must be a TextView. When a row is clicked, its tip is stored as
 * the view's tag before the shared onItemClickListener runs, so the listener can read the clicked
 * tip from the view. setData replaces the tips and refreshes all rows.
 */
package com.welrazo.piaoxingqiu.show.view.buy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welrazo.piaoxingqiu.app.entity.api.ActivityTip
import com.welrazo.piaoxingqiu.show.R

class ShowSessionDiscountAdapter : RecyclerView.Adapter<ShowSessionDiscountAdapter.Holder>() {
    private var activityTips: List<ActivityTip>? = null

    var onItemClickListener: View.OnClickListener? = null

    override fun getItemCount(): Int = if (null == activityTips) 0 else activityTips!!.size

    fun setData(data: List<ActivityTip>?) {
        activityTips = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        (holder.itemView as TextView).apply {
            val t = activityTips!![position]
            text = t.remark
            holder.itemView.setOnClickListener {
                // The tag is set at click time rather than bind time, so it always holds the tip
                // this recycled view currently shows.
                tag = t
                // Inside apply, this is the row's TextView, which is the same view as
                // holder.itemView.
                onItemClickListener?.onClick(this)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_recycle_session_discount, parent, false))
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
