/*
 * Edit text that reads the fontAssetsFolder attribute from the MTLFontTextView styleable during
 * construction and, when it is non-empty, sets its typeface from FontLoader; otherwise it keeps
 * its inherited typeface.
 */
package com.welrazo.piaoxingqiu.app.common.font

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.welrazo.piaoxingqiu.app.R

class FontEditText @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle)
    : AppCompatEditText(context, attrs, defStyleAttr) {

    private val fontAssetsFolder: String

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MTLFontTextView, defStyleAttr, 0)
        // A missing attribute becomes an empty string, which applyFont treats as meaning there is
        // no font to load.
        fontAssetsFolder = attributes.getString(R.styleable.MTLFontTextView_fontAssetsFolder) ?: ""
        attributes.recycle()
        applyFont(context)
    }

    private fun applyFont(context: Context) {
        if (TextUtils.isEmpty(fontAssetsFolder)) {
            return
        }

        typeface = FontLoader.setAssetFont(context, fontAssetsFolder)
    }
}
