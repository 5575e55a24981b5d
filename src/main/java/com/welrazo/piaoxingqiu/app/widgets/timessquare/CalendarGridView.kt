package com.welrazo.piaoxingqiu.app.widgets.timessquare

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The weeks of one month, one [CalendarRowView] under the other.
 */
class CalendarGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun getRow(index: Int): CalendarRowView? = getChildAt(index) as? CalendarRowView
}
