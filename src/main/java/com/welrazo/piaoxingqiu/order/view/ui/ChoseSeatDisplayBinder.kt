/*
 * Binds seat display entries into seat rows of a multitype list. The binder stores the position of
 * the first row it binds, and the inner ViewHolder compares each row against it to choose
 * first-row or regular top padding. Rows with no entry, or with neither name nor description text,
 * are hidden.
 */
package com.welrazo.piaoxingqiu.order.view.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.adapter.getPosition
import com.welrazo.piaoxingqiu.app.util.ViewUtils
import com.welrazo.piaoxingqiu.app.entity.internal.ChoseSeatDisplayEn
import com.welrazo.piaoxingqiu.order.databinding.ItemEnsureBuySeatBinding

class ChoseSeatDisplayBinder : ItemViewBinder<ChoseSeatDisplayEn, ChoseSeatDisplayBinder.ViewHolder>() {
    /**
     * Stays -1 until the first bind and is never reset afterwards.
     */
    private var firstPosition = -1

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ViewHolder(
        ItemEnsureBuySeatBinding.inflate(inflater, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, item: ChoseSeatDisplayEn) {
        val position = getPosition(holder)
        // Keeps the first position bound, not the smallest: if position 5 binds before 3, rows 3
        // to 5 all get first-row padding.
        if (firstPosition == -1) {
            firstPosition = position
        }
        holder.bind(item, position)
    }

    inner class ViewHolder(itemBinding: ItemEnsureBuySeatBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        private val binding = itemBinding

        fun bind(en: ChoseSeatDisplayEn?, i: Int) {
            if (i <= firstPosition) {
                // Top padding is converted from dp values and is 0 when en is null; bottom padding
                // is always set to 0.
                itemView.setPadding(itemView.paddingLeft, ViewUtils.dpToPx(en?.firstMarginTop ?: 0), itemView.paddingRight, 0)
            } else {
                itemView.setPadding(itemView.paddingLeft, ViewUtils.dpToPx(en?.marginTop ?: 0), itemView.paddingRight, 0)
            }
            if (isNameAndDescEmpty(en)) {
                itemView.visibility = View.GONE
            } else {
                itemView.visibility = View.VISIBLE
                // en is non-null here because isNameAndDescEmpty returns true for null.
                binding.tvEnsureName.text = en!!.seatPlanNameOrPrice
                binding.tvSessionTime.apply { ViewUtils.setTextOrGone(this, en.ticketGroupSeatDescOrComment) }
            }
        }

        private fun isNameAndDescEmpty(en: ChoseSeatDisplayEn?): Boolean {
            return if (en == null) {
                true
            } else {
                return !(!en.seatPlanNameOrPrice.isNullOrEmpty() || !en.ticketGroupSeatDescOrComment.isNullOrEmpty())
            }
        }
    }
}
