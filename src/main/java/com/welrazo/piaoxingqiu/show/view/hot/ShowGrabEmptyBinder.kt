/*
 * Adds a spacer row whose height is recomputed on every bind from screen metrics. The height is a
 * banner height scaled at 160 per 375 units of screen width, minus the status bar and action bar
 * heights. DataEn carries no fields, so setting that height is the row's only job.
 */
package com.welrazo.piaoxingqiu.show.view.hot

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.show.databinding.ItemShowGrabEmptyBinding

import java.io.Serializable

class ShowGrabEmptyBinder : ItemViewBinder<ShowGrabEmptyBinder.DataEn, ShowGrabEmptyBinder.ShowGrabEmptyHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShowGrabEmptyHolder {
        return ShowGrabEmptyHolder(ItemShowGrabEmptyBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ShowGrabEmptyHolder, item: DataEn) {
        holder.bindData()
    }

    private fun calculateHeight(context: Context): Int {
        val screenWidth = ScreenUtils.getScreenWidth(context)
        // Example: a width of 1080 px gives 1080 / 375 * 160 = 460.8, truncated to 460.
        val bannerHeight = (screenWidth.toDouble() * 1 / 375 * 160).toInt()
        val statusHeight = StatusBarHelper.getStatusBarHeight(context)
        val tv = TypedValue()
        var actionBarHeight = 0
        // If the theme does not resolve actionBarSize, the action bar height stays 0 and nothing
        // is subtracted for it.
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
        }
        // Example: 460 - 72 - 147 = 241; when the bars together exceed the banner height, the
        // result is zero or negative.
        return bannerHeight - statusHeight - actionBarHeight
    }

    inner class ShowGrabEmptyHolder(val itemBinding: ItemShowGrabEmptyBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bindData() {
            // Reassigning layoutParams makes the view take the new height. This relies on the
            // layout params that inflate gave the root when the parent was passed.
            itemView.layoutParams = itemView.layoutParams.apply { height = calculateHeight(itemView.context) }
        }
    }

    class DataEn : Serializable {

    }
}
