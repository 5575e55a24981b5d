package com.weltavan.android.stickylistheaders

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ListView

/**
 * A list whose items come in sections: a header row opens each section, and the header of the
 * section at the top stays pinned over the list while it scrolls. Positions given and reported
 * are the adapter's item positions.
 */
class StickyListHeadersListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val listView = ListView(context)
    private var adapter: StickyListHeadersAdapter? = null
    private val rows = ArrayList<Int>() // item position; a header row holds -(item position) - 1
    private var sticky: View? = null
    private var stickyHeaderId = Long.MIN_VALUE
    private var itemClick: ((Int) -> Unit)? = null

    private val wrapper = object : BaseAdapter() {
        override fun getCount(): Int = rows.size
        override fun getItem(row: Int): Any? = adapter?.getItem(itemOf(row))
        override fun getItemId(row: Int): Long = row.toLong()
        override fun getViewTypeCount(): Int = (adapter?.viewTypeCount ?: 1) + 1
        override fun getItemViewType(row: Int): Int =
            if (rows[row] < 0) viewTypeCount - 1 else adapter!!.getItemViewType(rows[row])
        override fun isEnabled(row: Int): Boolean = rows[row] >= 0 && adapter!!.isEnabled(rows[row])
        override fun areAllItemsEnabled(): Boolean = false
        override fun getView(row: Int, convertView: View?, parent: ViewGroup): View =
            if (rows[row] < 0) adapter!!.getHeaderView(itemOf(row), convertView, parent)
            else adapter!!.getView(rows[row], convertView, parent)
    }

    private val observer = object : DataSetObserver() {
        override fun onChanged() {
            buildRows()
            wrapper.notifyDataSetChanged()
            updateSticky(listView.firstVisiblePosition)
        }
    }

    init {
        addView(listView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        listView.adapter = wrapper
        listView.setOnItemClickListener { _, _, row, _ -> if (rows[row] >= 0) itemClick?.invoke(rows[row]) }
        listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
            override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) = updateSticky(first)
        })
    }

    fun setAdapter(adapter: StickyListHeadersAdapter?) {
        this.adapter?.unregisterDataSetObserver(observer)
        this.adapter = adapter
        stickyHeaderId = Long.MIN_VALUE
        adapter?.registerDataSetObserver(observer)
        observer.onChanged()
        // The list reads the view type count only when an adapter is set; the new one may have more types.
        listView.adapter = wrapper
    }

    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        itemClick = listener
    }

    /** Scrolls so the section header of the item at this position is at the top. */
    fun setSelection(position: Int) {
        val row = rows.indexOf(position).let { r -> if (r < 0) r else (r downTo 0).first { rows[it] < 0 } }
        if (row >= 0) listView.setSelection(row)
    }

    private fun itemOf(row: Int): Int = rows[row].let { if (it < 0) -it - 1 else it }

    private fun buildRows() {
        rows.clear()
        val a = adapter ?: return
        for (i in 0 until a.count) {
            if (i == 0 || a.getHeaderId(i) != a.getHeaderId(i - 1)) rows.add(-i - 1)
            rows.add(i)
        }
    }

    private fun updateSticky(firstRow: Int) {
        val a = adapter
        if (a == null || rows.isEmpty() || firstRow !in rows.indices) {
            sticky?.visibility = View.GONE
            return
        }
        val item = itemOf(firstRow)
        val headerId = a.getHeaderId(item)
        if (headerId != stickyHeaderId || sticky == null) {
            val view = a.getHeaderView(item, null, this)
            sticky?.let { removeView(it) }
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            sticky = view
            stickyHeaderId = headerId
        }
        sticky?.visibility = View.VISIBLE
    }
}
