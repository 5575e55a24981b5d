/*
 * A View that only offers the three-argument constructor. Its onDraw draws nothing and its
 * clip-bounds override only calls the base View, so it shows just what View itself renders, such
 * as a background.
 */
package com.welrazo.piaoxingqiu.ticket.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class GradientDrawableView
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : View(context, attrs, defStyleAttr) {
        init {
            RectF(0f, 0f, 0f, 0f)
            Paint().apply {
                isAntiAlias = true
            }
        }

        override fun setClipBounds(clipBounds: Rect?) {
            super.setClipBounds(clipBounds)
        }

        override fun onDraw(canvas: Canvas) {
        }
    }
