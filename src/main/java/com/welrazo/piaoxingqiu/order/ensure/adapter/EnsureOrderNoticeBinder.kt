/*
 * Builds the notice row of the order confirmation list, showing a presale notice inside margins
 * set by its data item. The holder either hides the row or sets its margins and then the text. The
 * hide test and the text branch both require isPresale to be true and preSaleShowDesc to be
 * non-empty.
 */
package com.welrazo.piaoxingqiu.order.ensure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.databinding.ItemFloorNoticeBinding
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.order.base.adapter.BaseEnsureBinderHolder
import java.io.Serializable

/**
 * 确认购票页 通告部分
 */
class EnsureOrderNoticeBinder : ItemViewBinder<EnsureOrderNoticeBinder.DataEn, EnsureOrderNoticeBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself, and the inflater
        // argument goes unused.
        val binding = ItemFloorNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DataEn) {
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: ItemFloorNoticeBinding) : BaseEnsureBinderHolder(binding.root) {

        fun bind(dataEn: DataEn) {
            if (dataEn.needHide()) {
                setVisibility(false)
                return
            }
            setVisibility(true)
            applyMargins(dataEn)
            bindPreSaleDesc(dataEn)
        }

        private fun applyMargins(en: DataEn) {
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Each bind builds fresh params that replace the row's old ones, so with the default
            // list the margins are dp2px of 16, 8, 16 and 0.
            params.setMargins(
                dp2px(en.marginLeft),
                dp2px(en.marginTop),
                dp2px(en.marginRight),
                dp2px(en.marginBottom)
            )
            itemView.layoutParams = params
        }

        private fun bindPreSaleDesc(en: DataEn) {
            // A null isPresale counts as not presale. Reached through bind, this test always
            // passes, since needHide checks the same condition first.
            if (en.isPresale == true && !en.preSaleShowDesc.isNullOrEmpty()) {
                binding.noticeTv.visibility = View.VISIBLE
                binding.noticeTv.text = en.preSaleShowDesc
            } else {
                binding.noticeTv.visibility = View.GONE
            }
        }
    }

    class DataEn : Serializable {
        /**
         * [left, top, right, bottom]
         */
        var margin: List<Int> = listOf(16, 8, 16, 0)

        /**
         * 是否为预售节目
         */
        var isPresale: Boolean? = null

        /**
         * 预售节目通告
         */
        var preSaleShowDesc: String? = null

        /**
         * These getters index the list, so a margin list with fewer than four entries throws
         * IndexOutOfBoundsException in applyMargins.
         */
        val marginLeft: Int
            get() = margin[0]
        val marginTop: Int
            get() = margin[1]
        val marginRight: Int
            get() = margin[2]
        val marginBottom: Int
            get() = margin[3]

        /**
         * 需要隐藏预售描述：非预售节目 或 无预售文案
         */
        fun needHide(): Boolean {
            return !(isPresale == true && !preSaleShowDesc.isNullOrEmpty())
        }
    }
}
