/*
 * Base holder for items of type T: subclasses implement bindViewHolder, may override the empty
 * onViewRecycled hook, and can be built from an existing view or from a layout id.
 */
package com.welrazo.piaoxingqiu.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class HomeMainViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var mPaddingLeft = 0
    var mPaddingTop = 0
    var mPaddingRight = 0
    var mPaddingBottom = 0
    /**
     * Only stores the four values, and nothing here applies them to itemView, so subclasses must
     * read them.
     */
    fun setPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, mPaddingBottom: Int) {
        mPaddingLeft = paddingLeft
        mPaddingTop = paddingTop
        mPaddingRight = paddingRight
        this.mPaddingBottom = mPaddingBottom
    }

    open fun onViewRecycled(holder: HomeMainViewHolder<*>?) {}
    constructor(inflater: LayoutInflater, parent: ViewGroup?, @LayoutRes layoutId: Int) : this(inflater.inflate(layoutId, parent, false)) {}

    abstract fun bindViewHolder(t: T)
}
