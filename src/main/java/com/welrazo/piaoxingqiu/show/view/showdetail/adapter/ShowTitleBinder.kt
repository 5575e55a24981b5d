/*
 * Renders the show-detail title row: the show name plus one tag chip per label inside flTag. Each
 * bind clears the container and rebuilds the chips from showTags. A TextView is inflated for each
 * label and given that label's title, text colour and background drawable. Whether the container
 * is visible depends only on whether the list is empty.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.entity.api.ShowDetailEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowLabelEn
import com.welrazo.piaoxingqiu.app.entity.internal.IndexEn
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.databinding.ItemRecycleShowTitleBinding

/**
 * 演出详情标题 标签背景
 */
class ShowTitleBinder : ItemViewBinder<ShowTitleBinder.ShowTitleEn, ShowTitleBinder.ShowTitleHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShowTitleHolder {
        val itemBinding = ItemRecycleShowTitleBinding.inflate(inflater, parent, false)
        return ShowTitleHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ShowTitleHolder, item: ShowTitleEn) {
        holder.bind(item.show)
    }

    /**
     * 标签view工厂类
     */
    inner class LabelViewFactory(private val parent: ViewGroup) {
        fun createView(): TextView {
            // Inflating against flTag with attach false gives the chip layout params matching the
            // container before addView.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_show_laybel_textview_layout, parent, false) as TextView
            return view
        }
    }

    inner class ShowTitleHolder(private val binding: ItemRecycleShowTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(show: ShowDetailEn) {
            binding.tvShowName.text = show.showName

            bindTags(show.showTags)
        }

        /**
         * 绑定标签
         */
        private fun bindTags(list: List<ShowLabelEn>?) {
            //根据有无标签布局控制
            if (list != null && list.isEmpty()) {
                // Only a non-null empty list hides the container. A null list leaves it visible
                // and skips the rebuild below, so any chips it already holds stay.
                binding.flTag.visibility = View.GONE
            } else {
                binding.flTag.visibility = View.VISIBLE
            }

            list?.also {
                // Clearing first stops a recycled holder from piling new chips on top of the
                // previous show's.
                binding.flTag.removeAllViews()
                for (en in list) {
                    // A new factory and a freshly inflated view are made for every tag; no view is
                    // reused.
                    val textView = LabelViewFactory(binding.flTag).createView()
                    textView.text = en.title
                    textView.setTextColor(en.textColorInt)
                    textView.background = en.bgDrawable
                    binding.flTag.addView(textView)
                }
            }

        }
    }

    /**
     * 标题
     */
    class ShowTitleEn(val show: ShowDetailEn) : IndexEn(2)
}
