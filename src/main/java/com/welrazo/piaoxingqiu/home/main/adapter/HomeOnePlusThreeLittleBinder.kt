/*
 * Connects the small one-plus-three layout to HomeOnePlusThreeHolder for a multitype list, handing
 * the inflated root to the holder and delegating each bind to holder.bindViewHolder.
 */
package com.welrazo.piaoxingqiu.home.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.home.databinding.RecycleHomeFloorOnePlusThreeLittleBinding
import com.welrazo.piaoxingqiu.home.entity.api.FloorBean

class HomeOnePlusThreeLittleBinder : ItemViewBinder<HomeOnePlusThreeLittleBinder.HomeOnePlusThreeLittleEn, HomeOnePlusThreeHolder>() {
    override fun onBindViewHolder(holder: HomeOnePlusThreeHolder, item: HomeOnePlusThreeLittleEn) {
        holder.bindViewHolder(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): HomeOnePlusThreeHolder {
        val bind = RecycleHomeFloorOnePlusThreeLittleBinding.inflate(inflater, parent, false)
        return HomeOnePlusThreeHolder(bind.root)
    }

    /**
     * A distinct type lets a multitype adapter map these items to this binder. It adds nothing
     * beyond the base entity.
     */
    class HomeOnePlusThreeLittleEn(floorBean: FloorBean?) : HomeBaseOnePlusThreeEn(floorBean)
}
