/*
 * Registers a tour row type that reuses the sale-remind layout but binds no data. Every row
 * therefore shows only the layout's default content. ShowTourEn accepts a show but keeps no
 * reference to it, so nothing from the show reaches the view.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.internal.IndexEn
import com.welrazo.piaoxingqiu.show.databinding.ItemRecycleShowSaleRemindBinding

/**
 * 演出详情巡游
 */
class ShowTourBinder : ItemViewBinder<ShowTourBinder.ShowTourEn, ShowTourBinder.ShowPreSaleHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShowPreSaleHolder {
        // The same layout and inflation as the sale-remind row, but without a countdown or
        // listener.
        val itemBinding = ItemRecycleShowSaleRemindBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShowPreSaleHolder(itemBinding)
    }

    /**
     * Empty on purpose, so recycled views keep whatever content they last showed.
     */
    override fun onBindViewHolder(holder: ShowPreSaleHolder, item: ShowTourEn) {
    }

    inner class ShowPreSaleHolder(itemBinding: ItemRecycleShowSaleRemindBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

    }

    class ShowTourEn(showEn: ShowEn) : IndexEn(4) {

    }
}
