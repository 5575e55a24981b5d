/*
 * Supplies a divider row for the hot-sale list. DataEn carries no fields, so each such item only
 * inflates the divider layout, and bindData does nothing. All of the row's look comes from its
 * layout.
 */
package com.welrazo.piaoxingqiu.show.view.hot

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.show.databinding.ItemShowGrabDividerBinding

import java.io.Serializable

class ShowGrabDividerBinder : ItemViewBinder<ShowGrabDividerBinder.DataEn, ShowGrabDividerBinder.ShowGrabEmptyHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShowGrabEmptyHolder {
        return ShowGrabEmptyHolder(ItemShowGrabDividerBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ShowGrabEmptyHolder, item: DataEn) {
        holder.bindData()
    }

    inner class ShowGrabEmptyHolder(val itemBinding: ItemShowGrabDividerBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Nothing is bound, so a reused divider row needs no reset.
         */
        fun bindData() {

        }
    }

    /**
     * Carries no data; it only marks a list position for a divider row.
     */
    class DataEn : Serializable {

    }
}
