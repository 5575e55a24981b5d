/*
 * A horizontal LinearLayout whose children are rebuilt from a BaseTabAdapter on every
 * setTabAdapter call. Selection is the children's isSelected flag, which the currentItem setter
 * keeps in step.
 */
package com.welrazo.piaoxingqiu.app.widgets.smarttablayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of tabs made by a [BaseTabAdapter]; the tab at [currentItem] is selected. A tap selects
 * the tab and tells the [TabClickListener].
 */
class SmartTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface TabClickListener {
        fun onTabClicked(position: Int)
    }

    private var tabClickListener: TabClickListener? = null

    var currentItem: Int = 0
        set(value) {
            field = value
            for (i in 0 until childCount) getChildAt(i).isSelected = i == value
        }

    init {
        orientation = HORIZONTAL
    }

    fun setTabAdapter(adapter: BaseTabAdapter) {
        removeAllViews()
        for (position in 0 until adapter.getCount()) {
            val tab = adapter.createTabView(this, position)
            tab.setOnClickListener {
                // The selection is updated before the listener runs, so the listener already sees
                // the tapped tab selected.
                currentItem = position
                tabClickListener?.onTabClicked(position)
            }
            addView(tab)
        }
        // The old index is clamped into the new tab range and reassigned, so the new children get
        // their selected state. With no tabs, coerceAtMost(-1) gives -1 and coerceAtLeast then
        // raises it to 0.
        currentItem = currentItem.coerceAtMost(adapter.getCount() - 1).coerceAtLeast(0)
    }

    fun setOnTabClickListener(listener: TabClickListener?) {
        tabClickListener = listener
    }
}
