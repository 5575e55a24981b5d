/*
 * Binds one multitype list row holding a titled block of tips. A row whose dataList is null or
 * empty is hidden. Otherwise the holder picks a title from the item's index and fills a nested,
 * wrapping ShowTipsAdapter. It also shows a "show all" label. Both a tip tap and a "show all" tap
 * go to this binder's onItemClickListener with the current title and section. Only a tip tap also
 * passes a key.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.google.android.flexbox.FlexboxLayoutManager
import com.welrazo.piaoxingqiu.app.entity.api.ShowBuyTipInfoEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowTypeEn
import com.welrazo.piaoxingqiu.app.entity.internal.IndexEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.databinding.ItemRecycleShowDetailTipsBinding

class ShowTipsBinder : ItemViewBinder<ShowTipsBinder.ShowTipsEn, ShowTipsBinder.ShowTipsHolder>() {

    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ShowTipsHolder(ItemRecycleShowDetailTipsBinding.inflate(inflater, parent, false))

    /**
     * Returning early on an empty list means bindHolder only ever sees at least one tip.
     */
    override fun onBindViewHolder(holder: ShowTipsHolder, item: ShowTipsEn) {
        val dataList: List<ShowBuyTipInfoEn>? = item.dataList
        if (dataList == null || dataList.isEmpty()) {
            holder.setVisibility(false)
            return
        }
        holder.setVisibility(true)
        holder.bindHolder(item)
    }

    interface OnItemClickListener {
        /**
         * key defaults to null. The "show all" tap leaves it out, so a receiver can tell it apart
         * from a tip tap.
         */
        fun onItemClick(title: String, tips: ShowTipsEn, key: String? = null)
    }

    /**
     * 常见问题
     */
    class ShowTipsEn(realIndex: Int, var showType: ShowTypeEn? = null, var dataList: List<ShowBuyTipInfoEn>? = null) : IndexEn(realIndex)

    /**
     * Declared inner so its callbacks can reach the binder's onItemClickListener.
     */
    inner class ShowTipsHolder(itemBinding: ItemRecycleShowDetailTipsBinding) : BaseShowBinderHolder(itemBinding.root) {

        private val recyclerView = itemBinding.recyclerView

        /**
         * 标题
         */
        val faqTextView = itemBinding.faqTv

        /**
         * 查看全部文字
         */
        private val showMoreTextView = itemBinding.showMoreTv

        private val context = itemView.context

        init {
            // Flexbox wraps the tip cards onto several lines. Turning off nested scrolling lets
            // them move with the outer list. The adapter is built once per holder and reused on
            // every bind.
            recyclerView.layoutManager = FlexboxLayoutManager(context)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = ShowTipsAdapter()
        }

        private fun buildShowAllText(): String {

            return getString(R.string.show_detail_show_all)
        }

        /**
         * Index 3 gives the purchase notice title, 4 gives the viewing notice, and any other
         * value, such as 5, gives "other info". showType does not affect the result.
         */
        private fun buildNoticeTitle(index: Int, showType: ShowTypeEn?): String {
            return when(index) {
                3 -> getString(R.string.show_detail_ticket_purchase_notice)
                4 -> getString(R.string.show_detail_viewing_notice)
                else -> getString(R.string.show_detail_other_info)
            }

        }

        /**
         * The listener is replaced on each bind so taps report the section currently shown. The
         * title is read from faqTextView at tap time.
         */
        private fun bindTips(en: ShowTipsEn){

            (recyclerView.adapter as ShowTipsAdapter).setTips(en.dataList)
            (recyclerView.adapter as ShowTipsAdapter).onItemClickListener = object: ShowTipsAdapter.OnItemClickListener{
                override fun onItemClick(key: String?) {
                    onItemClickListener?.onItemClick(faqTextView.text.toString(), en, key)
                }
            }

        }

        /**
         * The label is made visible on every bind, including for a recycled holder.
         */
        private fun bindShowMore(en: ShowTipsEn){
            showMoreTextView.visibility = View.VISIBLE
            showMoreTextView.text = buildShowAllText()
            showMoreTextView.clickWithTrigger {
                onItemClickListener?.onItemClick(faqTextView.text.toString(), en)
            }
        }

        /**
         * ShowTipsHolder 子 item 的绑定数据函数
         */
        fun bindHolder(item: ShowTipsEn) {
            //根据 item 的 index 获取相应的标题
            faqTextView.text = buildNoticeTitle(item.index, item.showType)
            //index 为 4 时显示 tvFaqTips
            binding.tvFaqTips.visibility = if (item.index == 4) View.VISIBLE else View.GONE
            bindTips(item)
            bindShowMore(item)
        }

        /**
         * A second reference to itemBinding, used by bindHolder for tvFaqTips. It is set during
         * construction, before any bind call.
         */
        private val binding = itemBinding
    }
}
