package com.welrazo.piaoxingqiu.app.util

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.welrazo.piaoxingqiu.app.BaseApp

/**
 * Builds styled texts: each call appends or marks a piece of text with one or more spans.
 */
object SpanUtils {

    /**
     * Appends [text] to [builder] with every span in [spans] laid over exactly that piece. A null
     * or empty text appends nothing. Returns the builder.
     */
    @JvmStatic
    fun setSpan(builder: SpannableStringBuilder, text: CharSequence?, vararg spans: Any?): SpannableStringBuilder {
        if (text.isNullOrEmpty()) return builder
        val start = builder.length
        builder.append(text)
        for (span in spans) {
            if (span != null) builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /** [setSpan]; the context is not needed. */
    @JvmStatic
    fun appendSpan(context: Context?, builder: SpannableStringBuilder, text: CharSequence?, vararg spans: Any?): SpannableStringBuilder =
        setSpan(builder, text, *spans)

    /** [setSpan]; the context is not needed. */
    @JvmStatic
    fun applySpan(context: Context?, builder: SpannableStringBuilder, text: CharSequence?, vararg spans: Any?): SpannableStringBuilder =
        setSpan(builder, text, *spans)

    /**
     * [text] with every occurrence of [highlight] in [color]. Null text gives "".
     */
    @JvmStatic
    fun highlight(text: CharSequence?, highlight: CharSequence?, @ColorInt color: Int): SpannableString {
        val result = SpannableString(text ?: "")
        if (highlight.isNullOrEmpty()) return result
        val whole = result.toString()
        val part = highlight.toString()
        var index = whole.indexOf(part)
        while (index >= 0) {
            result.setSpan(ForegroundColorSpan(color), index, index + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            index = whole.indexOf(part, index + part.length)
        }
        return result
    }

    @JvmStatic
    fun setHighLightSpan(text: CharSequence?, highlight: CharSequence?, @ColorInt color: Int): SpannableString =
        highlight(text, highlight, color)

    private fun imageSpan(@DrawableRes drawableRes: Int): ImageSpan? {
        val drawable = ContextCompat.getDrawable(BaseApp.instance, drawableRes) ?: return null
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
    }

    /** Appends the drawable as an inline image at the end. */
    @JvmStatic
    fun spannableAppendImageEnd(builder: SpannableStringBuilder, @DrawableRes drawableRes: Int): SpannableStringBuilder {
        val span = imageSpan(drawableRes) ?: return builder
        val start = builder.length
        builder.append(" ")
        builder.setSpan(span, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /** Puts the drawable as an inline image before the text, with a space after it. */
    @JvmStatic
    fun spannableAppendImageStart(builder: SpannableStringBuilder, @DrawableRes drawableRes: Int): SpannableStringBuilder {
        val span = imageSpan(drawableRes) ?: return builder
        builder.insert(0, "  ")
        builder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}

/** Appends [text] with [spans] over it (see [SpanUtils.setSpan]). */
fun SpannableStringBuilder.setSpan(text: CharSequence?, vararg spans: Any?): SpannableStringBuilder =
    SpanUtils.setSpan(this, text, *spans)
