package com.welrazo.piaoxingqiu.app.widgets

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A clickable text span that runs [onClick]; the text keeps its colour and gets no underline. */
class LambdaClickSpan(private val onClick: (View) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = onClick.invoke(widget)

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
