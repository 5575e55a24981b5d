/*
 * Gives row holders a way to hide a row completely. When hidden, the row is GONE and its layout
 * size is set to 0 by 0; when shown, it uses MATCH_PARENT width and WRAP_CONTENT height, so hidden
 * rows take no space.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseShowBinderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  fun setVisibility(isVisible: Boolean) {
    val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
    if (isVisible) {
      layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
      layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
      itemView.visibility = View.VISIBLE
    } else {
      itemView.visibility = View.GONE
      layoutParams.height = 0
      layoutParams.width = 0
    }
    itemView.layoutParams = layoutParams
  }
}
