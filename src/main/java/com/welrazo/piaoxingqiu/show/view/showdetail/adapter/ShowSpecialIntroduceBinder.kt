/*
 * Renders a row that names a show's type or buy tip, with an icon, a description and a "show all"
 * link. bind turns the item's four margin values from dp into view padding. It takes the title
 * from the tip's own name, or falls back to a string chosen by the show type, and shows the tip
 * value as the description. The show-all text is set to GONE on every bind, so its click handler
 * only takes effect if something else makes it visible. The listener is read at click time.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.entity.ShowTypeEnum
import com.welrazo.piaoxingqiu.app.entity.api.ShowBuyTipInfoEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowTypeEn
import com.welrazo.piaoxingqiu.app.entity.internal.IndexEn
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.ext.getCompatDrawable as getResDrawable
import com.welrazo.piaoxingqiu.app.ext.getString as getResString
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger as singleClick
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.databinding.ItemRecycleShowDetailActivityIntroduceBinding

/**
 * 演出性质
 */
class ShowSpecialIntroduceBinder :
    ItemViewBinder<ShowSpecialIntroduceBinder.ShowSpecialEn, ShowSpecialIntroduceBinder.ShowSpecialHolder>() {
    /** 查看更多监听 */
    var listener: ShowMoreListener? = null
        private set

    override fun onBindViewHolder(holder: ShowSpecialHolder, item: ShowSpecialEn) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShowSpecialHolder {
        // Inflated without a parent, so the root's layout_ attributes from XML are not turned into
        // layout params.
        val itemBinding = ItemRecycleShowDetailActivityIntroduceBinding.inflate(
            inflater
        )
        return ShowSpecialHolder(itemBinding)
    }

    inner class ShowSpecialHolder(itemBinding: ItemRecycleShowDetailActivityIntroduceBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        private val faqText: TextView = itemBinding.faqTv
        private val faqIcon: ImageView = itemBinding.faqIv
        private val showMoreText: TextView = itemBinding.showMoreTv
        private val descText: TextView = itemBinding.descTv

        /**
         * margin needs at least four entries, used in setPadding order (left, top, right, bottom);
         * fewer throws IndexOutOfBoundsException. The default of 24, 48, 24, 0 gives 24dp on each
         * side and 48dp on top.
         */
        fun bind(item: ShowSpecialEn) {
            //margin
            itemView.setPadding(
                item.margin[0].toFloat().dp2px(),
                item.margin[1].toFloat().dp2px(),
                item.margin[2].toFloat().dp2px(),
                item.margin[3].toFloat().dp2px()
            )
            //faq
            val showName: String = buildShowTypeName(item.showType, item.showBuyTipInfoEn)
            // The show-more click later reads this title back from the view.
            faqText.text = showName

            //desc
            descText.text = item.showBuyTipInfoEn.value

            //icon
            faqIcon.background = getIconRes(item.showType).getResDrawable()

            bindShowMore(item)
        }

        //显示全部，当前隐藏
        private fun bindShowMore(en: ShowSpecialEn) {
            // Hidden on every bind, whatever the item holds.
            showMoreText.visibility = View.GONE
            showMoreText.text = buildShowAllText(en.showType, en.showBuyTipInfoEn)
            showMoreText.singleClick {
                // The title is taken from the view when clicked, so it matches the most recent
                // bind.
                listener?.onShowMoreClick(faqText.text.toString(), en)
            }
        }

        @DrawableRes
        private fun getIconRes(en: ShowTypeEn?): Int {
            // Null, Children and any other type all return the same drawable, so the show type
            // does not change the icon.
            if (en == null) {
                return R.drawable.ic_show_detail_performance
            }

            return if (en.name == ShowTypeEnum.Children.name) {
                R.drawable.ic_show_detail_performance
            } else {
                R.drawable.ic_show_detail_performance
            }
        }

        private fun buildShowTypeName(en: ShowTypeEn?, en1: ShowBuyTipInfoEn): String {
            // The tip's own name always wins. Otherwise the Children type gives the child string,
            // and any other type or a null type gives the real-name string. For example, a null
            // tip name with the Children type yields show_detail_child.
            val realName = when {
                en1.name != null -> {
                    en1.name!!
                }
                en != null -> {
                    if (en.name == ShowTypeEnum.Children.name) {
                        R.string.show_detail_child.getResString()
                    } else {
                        R.string.show_detail_real_name.getResString()
                    }
                }
                else -> {
                    R.string.show_detail_real_name.getResString()
                }
            }

            return realName
        }

        private fun buildShowAllText(en: ShowTypeEn?, en1: ShowBuyTipInfoEn): String {
            // The prefix and the name are joined with no separator.
            return R.string.show_detail_show_all.getResString() + buildShowTypeName(en, en1)
        }
    }

    interface ShowMoreListener {
        fun onShowMoreClick(text: String, en: ShowSpecialEn)
    }

    /**
     * 性质
     */
    class ShowSpecialEn(val showType: ShowTypeEn?, val showBuyTipInfoEn: ShowBuyTipInfoEn) :
        IndexEn(
            9
        ) {

        //默认值
        var margin = mutableListOf(24, 48, 24, 0)
    }
}
