package com.welrazo.piaoxingqiu.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A vertical list of item views that its owner fills row by row (and clears with removeAllViews).
 * An item added expanded is shown, one added collapsed waits hidden until [expand].
 */
class ExpandableLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /** Adds a row; hidden is true for a row that shows only after [expand]. */
    fun addItem(view: View, hidden: Boolean) {
        view.visibility = if (hidden) View.GONE else View.VISIBLE
        addView(view)
    }

    fun expand() {
        for (i in 0 until childCount) getChildAt(i).visibility = View.VISIBLE
    }
}
