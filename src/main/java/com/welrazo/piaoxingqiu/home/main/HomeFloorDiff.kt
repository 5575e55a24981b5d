/*
 * Works out the changes between an old and a new floor list with DiffUtil and passes them to a
 * MultiTypeAdapter as item-range notifications. A null list is treated as empty, and items are
 * matched only by equals.
 */
package com.welrazo.piaoxingqiu.home.main

import androidx.recyclerview.widget.DiffUtil
import com.drakeet.multitype.MultiTypeAdapter

class HomeFloorDiff(private val mOldFloorList: List<Any>? = null, private val mNewFloorList: List<Any>? = null) : DiffUtil.Callback() {

    companion object {
        fun notifyDataSetChanged(mOldFloorList: List<Any>? = null, mNewFloorList: List<Any>? = null, adapter: MultiTypeAdapter) {
            // calculateDiff runs on the calling thread, and its cost grows with the sizes of both
            // lists.
            val newDiffResult = DiffUtil.calculateDiff(HomeFloorDiff(mOldFloorList, mNewFloorList))
            newDiffResult.dispatchUpdatesTo(adapter)
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return mOldFloorList?.get(oldItemPosition) == mNewFloorList?.get(newItemPosition)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // This is the same check as areContentsTheSame. An item whose fields changed is therefore
        // not matched, and it is reported as a removal plus an insertion rather than an in-place
        // change.
        return mOldFloorList?.get(oldItemPosition) == mNewFloorList?.get(newItemPosition)
    }

    override fun getNewListSize(): Int {
        return mNewFloorList?.size ?: 0
    }

    override fun getOldListSize(): Int {
        return mOldFloorList?.size ?: 0
    }

}
