/*
 * Displays seat plans as selectable rows, each with a title, a quantity count and
 * increase/decrease buttons. setData stores the session in mRelateSession, clears every plan's
 * selection and replaces the list. Tapping a row selects only that plan and redraws all rows. The
 * quantity buttons only pass the plan to onItemClickListener. The count reflects qty as it was at
 * bind time, so it changes only after the rows are rebound.
 */
package com.welrazo.piaoxingqiu.show.view.activity.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.entity.api.SeatPlanEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.setVisible
import com.welrazo.piaoxingqiu.show.databinding.ItemRecycleActivitySeatPlanBinding

class ComboTicketAdapter : RecyclerView.Adapter<ComboTicketAdapter.Holder>() {
    private var seatPlans: MutableList<SeatPlanEn> = mutableListOf()
    var onItemClickListener: QuantityChangeListener? = null
    lateinit var mRelateSession: ShowSessionEn

    fun clear() {
        seatPlans.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return seatPlans.size
    }

    /**
     * The selection reset is written to the incoming objects themselves, so a plan selected in an
     * earlier data set shows as unselected. A null list leaves the adapter empty.
     */
    fun setData(session: ShowSessionEn, data: List<SeatPlanEn>?) {
        data?.forEach {
            it.isSelect = false
        }
        this.mRelateSession = session
        seatPlans.clear()
        if (data != null) seatPlans.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Selection is decided by ==, so every plan equal to seatPlan becomes selected and all others
     * are cleared. This does not notify the adapter, so callers must redraw the rows themselves.
     */
    fun setSelectStatus(seatPlan: SeatPlanEn) {
        seatPlans.forEach {
            it.isSelect = it == seatPlan
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val seatPlan = seatPlans[position]
        val select = seatPlan.isSelect
        holder.binding.root.isSelected = select
        holder.binding.tvContent.paint.isFakeBoldText = select
        // The listener is set again on every bind. A full refresh is needed because the row that
        // was selected before must also redraw as unselected.
        holder.binding.root.clickWithTrigger {
            setSelectStatus(seatPlan)
            notifyDataSetChanged()
        }
        holder.binding.tvContent.text = buildTitle(seatPlan)
        bindQuantity(holder, seatPlan)
        holder.binding.ivIncrease.clickWithTrigger {
            this.onItemClickListener?.onIncrease(seatPlan)
        }
        holder.binding.ivDecrease.clickWithTrigger {
            this.onItemClickListener?.onDecrease(seatPlan)
        }
    }

    private fun buildTitle(en: SeatPlanEn): CharSequence {
        val spannableStringBuilder = SpannableStringBuilder(en.getSeatPlanNameOrOriginalPrice())
        // Combo plans append seatPlanDesc and other plans append comments. For example, name "A"
        // with description "B" gives "A B". A null or empty description leaves only the name.
        val seatPlanDesc = if (en.isCombo) en.seatPlanDesc else en.comments
        if (!seatPlanDesc.isNullOrEmpty()) {
            spannableStringBuilder.append(" $seatPlanDesc")
        }
        return spannableStringBuilder
    }

    private fun bindQuantity(holder: Holder, en: SeatPlanEn) {
        // While qty is 0, both the decrease button and the count are hidden, so only the increase
        // control shows.
        holder.binding.ivDecrease.setVisible(en.qty > 0)
        holder.binding.tvQty.setVisible(en.qty > 0)
        holder.binding.tvQty.text = en.qty.toString()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemRecycleActivitySeatPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    class Holder(val binding: ItemRecycleActivitySeatPlanBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemId(position: Int): Long {
        return 0
    }

    interface QuantityChangeListener {
        fun onIncrease(seatPlan: SeatPlanEn)
        fun onDecrease(seatPlan: SeatPlanEn)
    }
}
