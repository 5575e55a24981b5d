/*
 * Text view that reads the fontAssetsFolder attribute from the MTLFontTextView styleable and, when
 * that attribute is present and non-empty, replaces its typeface with the one FontLoader returns.
 */
package com.welrazo.piaoxingqiu.app.common.font

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.welrazo.piaoxingqiu.app.R

class FontTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    private val fontAssetsFolder: String?

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MTLFontTextView, defStyleAttr, 0)
        // Kept nullable. TextUtils.isEmpty in applyFont returns for both null and empty, so the
        // non-null assertion below is reached only with text.
        fontAssetsFolder = attributes.getString(R.styleable.MTLFontTextView_fontAssetsFolder)
        attributes.recycle()
        applyFont(context)
    }

    private fun applyFont(context: Context) {
        if (TextUtils.isEmpty(fontAssetsFolder)) {
            return
        }

        typeface = FontLoader.setAssetFont(context, fontAssetsFolder!!)
    }
}
