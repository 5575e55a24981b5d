/*
 * Renders a row of FAQ chips on the show detail list. Each tip in the item's `faqList` becomes a
 * bordered TextView that shows the name followed by the value in the major color. The chips go
 * into the `faqFlex` container. The row's padding comes from the item's `margin` values in dp. A
 * tap on any chip sends the whole item to the listener, not the single tip.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.ext.dp2px as dp2pxFloat
import com.welrazo.piaoxingqiu.app.ext.getCompatColor as resColor
import com.welrazo.piaoxingqiu.app.ext.getCompatDrawable as resDrawable
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger as setThrottleClickListener
import com.welrazo.piaoxingqiu.app.entity.api.ShowBuyTipInfoEn
import com.welrazo.piaoxingqiu.app.entity.internal.IndexEn
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.databinding.ItemRecycleShowDetailFaqBinding

class ShowFaqBinder : ItemViewBinder<ShowFaqBinder.ShowFaqEn, ShowFaqBinder.ShowFaqHolder>() {

    var listener: OnFaqClickListener? = null

    override fun onBindViewHolder(holder: ShowFaqHolder, item: ShowFaqEn) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShowFaqHolder {
        // The binding is inflated without a parent, so the root's XML layout params are not used
        // and RecyclerView gives it default ones.
        val binding = ItemRecycleShowDetailFaqBinding.inflate(inflater)
        return ShowFaqHolder(binding)
    }

    inner class ShowFaqHolder(itemBinding: ItemRecycleShowDetailFaqBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        private val faqLayout = itemBinding.faqFlex
        private val context = itemView.context

        /**
         * 添加faq 视图
         * @param en [ShowFaqEn]
         */
        private fun addFaqViews(en: ShowFaqEn) {
            // Holders are recycled, so old chips are removed first. If `faqList` is null, the
            // container stays empty.
            faqLayout.removeAllViews()
            val faqList = en.faqList ?: return
            faqList.forEach {
                val view = createFaqView()
                val builder = SpannableStringBuilder()
                builder.append(it.name)
                // The name and value are joined with no separator. With name "Refund" and value
                // "No", the chip reads "RefundNo" and only "No" takes `color_major`.
                if (!it.value.isNullOrEmpty()) {
                    val tipVal = SpannableString(it.value)
                    tipVal.setSpan(
                        ForegroundColorSpan(resColor(R.color.color_major)),
                        0,
                        tipVal.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.append(tipVal)
                }
                view.text = builder
                // The throttled handler sends the whole `ShowFaqEn` item, so the listener cannot
                // tell which chip was tapped.
                view.setThrottleClickListener { _ ->
                    listener?.onFaqClick(en)
                }
                // Each chip gets a 12dp top margin and an 8dp right margin.
                faqLayout.addView(view, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = dp2px(12)
                    rightMargin = dp2px(8)
                })
            }
        }

        fun bind(item: ShowFaqEn) {
            // `margin` is read as left, top, right, bottom in dp and must hold at least four
            // values. The default gives 24dp left, 48dp top, 24dp right and 0 bottom.
            itemView.setPadding(
                dp2pxFloat(item.margin[0].toFloat()),
                dp2pxFloat(item.margin[1].toFloat()),
                dp2pxFloat(item.margin[2].toFloat()),
                dp2pxFloat(item.margin[3].toFloat())
            )
            addFaqViews(item)
        }

        private fun createFaqView(): TextView {
            val view = TextView(context)
            view.setPadding(dp2px(20), dp2px(10), dp2px(20), dp2px(10))
            // With no unit given, the 14 is taken as sp.
            view.setTextSize(14f)
            view.setTextColor(resColor(R.color.color_text_2))
            view.background = resDrawable(R.drawable.app_btn_stroke_gray)
            return view
        }
    }

    class ShowFaqEn(var faqList: List<ShowBuyTipInfoEn>? = null) : IndexEn(14) {
        var margin = listOf(24, 48, 24, 0)
    }

    interface OnFaqClickListener {
        /**
         * faq点击
         * @param faq 被点击的faq条目
         */
        fun onFaqClick(faq: ShowFaqEn)
    }
}
