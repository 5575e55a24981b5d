/*
 * Binds the one-plus-three "big" floor: it inflates the view binding without attaching it to the
 * parent, wraps the root in HomeOnePlusThreeHolder and hands each item to that holder's
 * bindViewHolder.
 */
package com.welrazo.piaoxingqiu.home.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.home.databinding.RecycleHomeFloorOnePlusThreeBigBinding
import com.welrazo.piaoxingqiu.home.entity.api.FloorBean

class HomeOnePlusThreeBigBinder :
    ItemViewBinder<HomeOnePlusThreeBigBinder.HomeOnePlusThreeBigEn, HomeOnePlusThreeHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): HomeOnePlusThreeHolder {
        val binding =
            RecycleHomeFloorOnePlusThreeBigBinding.inflate(inflater, parent, false)
        return HomeOnePlusThreeHolder(binding.root)
    }

    override fun onBindViewHolder(holder: HomeOnePlusThreeHolder, item: HomeOnePlusThreeBigEn) {
        holder.bindViewHolder(item)
    }

    /**
     * This subclass adds no members; its distinct type lets this binder be registered separately
     * from other one-plus-three floors.
     */
    class HomeOnePlusThreeBigEn(floorBean: FloorBean?) : HomeBaseOnePlusThreeEn(floorBean)
}
