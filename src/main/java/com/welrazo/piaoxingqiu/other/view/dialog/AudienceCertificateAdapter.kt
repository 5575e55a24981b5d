/*
 * A RecyclerView adapter that lists MyAudienceEn entries. Each row shows the entry's description,
 * and its selected flag mirrors choosed. A tap on a row goes to onItemClickListener with the row's
 * current layout position and the bound entry. The list is a public var, and assigning a new one
 * does not notify the RecyclerView, so the caller must do that.
 */
package com.welrazo.piaoxingqiu.other.view.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.welrazo.piaoxingqiu.app.entity.api.MyAudienceEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.other.databinding.AudienceDialogLayoutCertificateItemBinding

class AudienceCertificateAdapter(
    var showBuyTipInfoEnList: List<MyAudienceEn>? = null
) :
    RecyclerView.Adapter<AudienceCertificateAdapter.AudienceCertificateViewHolder>() {

    interface OnItemClickListener {
        fun onClick(position: Int, infoEn: MyAudienceEn)
    }

    var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never called while the list is
        // null.
        return showBuyTipInfoEnList?.size ?: 0
    }

    override fun onBindViewHolder(holder: AudienceCertificateViewHolder, position: Int) {
        // The !! holds because binding only happens for positions below getItemCount, and that
        // count is zero when the list is null.
        holder.bindData(showBuyTipInfoEnList!![position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AudienceCertificateViewHolder {
        val itemBinding =
            AudienceDialogLayoutCertificateItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return AudienceCertificateViewHolder(itemBinding)
    }

    inner class AudienceCertificateViewHolder(itemBinding: AudienceDialogLayoutCertificateItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var titleTv = itemBinding.tvName
        var ivSelect: ImageView = itemBinding.ivSelect

        fun bindData(buyTipInfoEn: MyAudienceEn?) {
            // A null entry leaves the row showing the views and listener of whatever it was bound
            // to before.
            if (buyTipInfoEn == null) return
            titleTv.text = buyTipInfoEn.description
            // The adapter only reads choosed and never changes it, so any change of selection is
            // up to the listener's owner.
            ivSelect.isSelected = buyTipInfoEn.choosed
            // The listener is set again on every bind, so a recycled row reports its newest entry,
            // and layoutPosition is read when the tap happens.
            itemView.clickWithTrigger {
                onItemClickListener?.onClick(layoutPosition, buyTipInfoEn)
            }
        }
    }
}
