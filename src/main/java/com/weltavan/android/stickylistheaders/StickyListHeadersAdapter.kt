package com.weltavan.android.stickylistheaders

import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter

/** Items grouped into sections: items of one section share a header id and show one header. */
interface StickyListHeadersAdapter : ListAdapter {
    fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup): View

    fun getHeaderId(position: Int): Long
}
