/*
 * The setters store resolved colours and pixel lengths in the builder's fields. create returns a
 * span that reads those fields whenever it measures or draws, so later setter calls on the same
 * builder change spans already made. getSize reserves margins, horizontal padding and text width;
 * draw paints the rounded background, the optional border and the text inside that width.
 */
package com.welrazo.piaoxingqiu.app.widgets.span.style

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorRes
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.ext.getColor

/**
 * Builds a tag span: the text in its own colour and size on a rounded background, with an optional
 * border, inner padding and outer margins. Colours are colour resources, lengths are dp.
 */
class SpanStyleBuilder {
    /**
     * A null text colour keeps the colour of the line's paint. The other colours default to 0, a
     * fully transparent colour, so the background is invisible unless set.
     */
    private var textColor: Int? = null
    private var bgColor = 0
    private var strokeColor = 0
    private var strokeWidth = 0f
    private var textSize = 0
    private var radius = 0
    private var paddingHorizon = 0
    private var paddingVertical = 0
    private var marginLeft = 0
    private var marginRight = 0

    /**
     * The colour resource is resolved when the setter is called, and the span keeps the resulting
     * colour value.
     */
    fun setTextColor(@ColorRes id: Int) = apply { textColor = getColor(id) }
    fun setTextColorRes(@ColorRes id: Int) = setTextColor(id)
    fun setBgColor(@ColorRes id: Int) = apply { bgColor = getColor(id) }
    fun setBgColorRes(@ColorRes id: Int) = setBgColor(id)
    fun setStrokeColor(@ColorRes id: Int) = apply { strokeColor = getColor(id) }
    fun setStrokeColorRes(@ColorRes id: Int) = setStrokeColor(id)
    /**
     * Lengths are converted from dp to pixels when set. The span only ever uses pixel values.
     */
    fun setStrokeWidth(dp: Float) = apply { strokeWidth = dp2px(dp).toFloat() }
    fun setTextSize(dp: Int) = apply { textSize = dp2px(dp) }
    fun setTextSizeDp(dp: Int) = setTextSize(dp)
    fun setRadius(dp: Int) = apply { radius = dp2px(dp) }
    fun setRadiusDp(dp: Int) = setRadius(dp)
    fun setPaddingHorizon(dp: Int) = apply { paddingHorizon = dp2px(dp) }
    fun setPaddingHorizonDp(dp: Int) = setPaddingHorizon(dp)
    fun setPaddingVertical(dp: Int) = apply { paddingVertical = dp2px(dp) }
    fun setPaddingVerticalDp(dp: Int) = setPaddingVertical(dp)
    fun setMarginLeft(dp: Int) = apply { marginLeft = dp2px(dp) }
    fun setMarginRight(dp: Int) = apply { marginRight = dp2px(dp) }
    fun setMarginRightDp(dp: Int) = setMarginRight(dp)

    fun create(): ReplacementSpan = TagSpan()

    private inner class TagSpan : ReplacementSpan() {
        // Works on a copy, so the paint of the surrounding text is not changed. A text size of 0
        // or less keeps the line's size.
        private fun textPaint(paint: Paint): Paint = Paint(paint).apply {
            if (textSize > 0) this.textSize = this@SpanStyleBuilder.textSize.toFloat()
            textColor?.let { color = it }
        }

        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            val width = textPaint(paint).measureText(text ?: "", start, end)
            // Width is marginLeft + 2 × paddingHorizon + text width + marginRight, truncated to
            // Int. For example, 4 + 12 + 30.5 + 4 = 50.5 gives 50 pixels. fm is left untouched, so
            // the tag does not change the line's height.
            return (marginLeft + paddingHorizon * 2 + width + marginRight).toInt()
        }

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                          top: Int, y: Int, bottom: Int, paint: Paint) {
            val tp = textPaint(paint)
            val width = tp.measureText(text ?: "", start, end)
            val metrics = tp.fontMetrics
            // The tag is centred on the line's text, the text on the tag's baseline.
            val centre = y + (paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2
            // ascent is negative, so descent - ascent is the full text height of the tag's paint.
            // For example, ascent -20 and descent 5 give 25, plus twice the vertical padding.
            val height = metrics.descent - metrics.ascent + paddingVertical * 2
            // Vertical padding only grows the drawn tag around the shared centre; it is not part
            // of the reserved width.
            val rect = RectF(x + marginLeft, centre - height / 2, x + marginLeft + width + paddingHorizon * 2, centre + height / 2)
            val bg = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = bgColor; style = Paint.Style.FILL }
            canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), bg)
            if (strokeWidth > 0) {
                val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = strokeColor; style = Paint.Style.STROKE; this.strokeWidth = this@SpanStyleBuilder.strokeWidth
                }
                canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), stroke)
            }
            // Puts the tag text's middle on the centre line. For example, ascent -20 and descent 5
            // put the baseline 7.5 pixels below the centre.
            val baseline = centre - (metrics.ascent + metrics.descent) / 2
            canvas.drawText(text ?: "", start, end, rect.left + paddingHorizon, baseline, tp)
        }
    }
}
