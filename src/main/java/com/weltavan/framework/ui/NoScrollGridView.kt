/*
 * A GridView that measures every row, so it reports its full content height instead of scrolling
 * itself.
 */
package com.weltavan.framework.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

class NoScrollGridView : GridView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) { // 重写onMeasure方法,设置MeasureSpec.AT_MOST模式
        // This is the largest size that fits the spec's 30-bit size field, which lets AT_MOST
        // measure all rows.
        val expandSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
