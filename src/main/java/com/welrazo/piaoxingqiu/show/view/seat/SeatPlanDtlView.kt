/*
 * Adds nothing to ConstraintLayout beyond two constructors, which let XML inflation create it with
 * attributes and, optionally, a default style attribute.
 */
package com.welrazo.piaoxingqiu.show.view.seat

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 座位布局
 */
class SeatPlanDtlView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
