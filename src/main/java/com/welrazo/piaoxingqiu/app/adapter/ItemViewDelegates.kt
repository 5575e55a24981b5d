package com.welrazo.piaoxingqiu.app.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate

/**
 * The adapter position of a holder bound by this binder (NO_POSITION while it is not bound).
 */
fun ItemViewDelegate<*, *>.getPosition(holder: RecyclerView.ViewHolder): Int = holder.bindingAdapterPosition
