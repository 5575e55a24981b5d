package com.welrazo.piaoxingqiu.order.base.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of the order screens' floors. A hidden floor is gone and takes no room in the list.
 */
open class BaseEnsureBinderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setVisibility(visible: Boolean) {
        val params = itemView.layoutParams ?: RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.width = if (visible) ViewGroup.LayoutParams.MATCH_PARENT else 0
        params.height = if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        itemView.layoutParams = params
        itemView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setVisible(visible: Boolean) = setVisibility(visible)
}
