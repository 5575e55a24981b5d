package com.welrazo.piaoxingqiu.app.widgets.multiTypeRecycleView

import android.view.View

/**
 * A row holder of the older multi-type lists: the list gives it its item view, then binds each
 * item through bindData, which by default hands it to bind.
 */
abstract class BaseViewHolder<T> {
    lateinit var itemView: View

    open fun bindData(position: Int, item: T) {
        bind(position, item)
    }

    open fun bind(position: Int, item: T) {}
}
