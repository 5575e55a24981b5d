package com.welrazo.piaoxingqiu.app.widgets

import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan

/** An [AbsoluteSizeSpan] whose text is centred vertically on the surrounding text rather than on its baseline. */
class CenterAbsoluteSizeSpan(size: Int, dip: Boolean) : AbsoluteSizeSpan(size, dip) {
    override fun updateDrawState(ds: TextPaint) {
        val before = ds.fontMetrics
        super.updateDrawState(ds)
        val after = ds.fontMetrics
        ds.baselineShift += ((before.ascent + before.descent - after.ascent - after.descent) / 2).toInt()
    }
}
