/*
 * Shows each audience entry as a row in a multitype RecyclerView list. onBindViewHolder passes
 * each DataEn to bindData. bindData turns the margin values into row padding and fills in the name
 * and the id text. A long press on the row goes to onItemLongPressListener, and a tap on the
 * delete label goes to onItemClickListener. Both listeners are fields on the binder and are read
 * at event time.
 */
package com.welrazo.piaoxingqiu.other.presenter.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.entity.api.MyAudienceEn
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.util.StringUtil as StringUtils2
import com.welrazo.piaoxingqiu.other.databinding.AudienceLayoutAudienceItemBinding
import java.io.Serializable

class AudienceItemBinder : ItemViewBinder<AudienceItemBinder.DataEn, AudienceItemBinder.AudienceViewHolder>() {

    var onItemClickListener: OnViewHolderClickListener? = null
    var onItemLongPressListener: OnItemLongPressListener? = null

    interface OnViewHolderClickListener {
        fun onViewHolderClick(view: View?, audienceEn: MyAudienceEn?)
    }

    interface OnItemLongPressListener {
        fun onItem(view: View?, audienceEn: MyAudienceEn?)
    }

    /**
     * margin holds dp values in left, top, right, bottom order and must have at least four
     * entries, or bindData throws when it indexes them.
     */
    class DataEn(var audienceSetEns: MyAudienceEn?) : Serializable {
        var margin: List<Int> = listOf(24, 0, 24, 0)
    }

    override fun onBindViewHolder(holder: AudienceViewHolder, item: DataEn) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AudienceViewHolder {
        val binding = AudienceLayoutAudienceItemBinding.inflate(inflater, parent, false)
        return AudienceViewHolder(binding)
    }

    inner class AudienceViewHolder(private val binding: AudienceLayoutAudienceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindData(dataEn: DataEn?) {
            if (dataEn == null) return
            val audienceSetEns = dataEn.audienceSetEns
            // Each dp value is converted to pixels and applied as padding. For example, the
            // default 24, 0, 24, 0 gives 24dp on the left and right and none on the top or bottom.
            itemView.setPadding(
                dp2px(dataEn.margin[0].toFloat()),
                dp2px(dataEn.margin[1].toFloat()),
                dp2px(dataEn.margin[2].toFloat()),
                dp2px(dataEn.margin[3].toFloat())
            )
            binding.tvName.text = StringUtils2.getNotEmptyString(audienceSetEns?.realName)
            // description is inserted as it is, while the id number first goes through
            // getNotEmptyString, with a space between the two.
            binding.tvCode.text = "${audienceSetEns?.description} ${StringUtils2.getNotEmptyString(audienceSetEns?.encryptIdNo)}"
            // Returning true marks the long press as handled.
            itemView.setOnLongClickListener {
                onItemLongPressListener?.onItem(it, audienceSetEns)
                true
            }
            // Only the delete label fires onViewHolderClick. A tap elsewhere on the row reports
            // nothing.
            binding.tvDelete.setOnClickListener {
                onItemClickListener?.onViewHolderClick(it, audienceSetEns)
            }
        }
    }
}
