/*
 * Builds the header's content once, at construction: a 40dp round holder filled by the oval disc
 * drawable carries a 28dp indeterminate ProgressBar and sits centred in the header. The colour
 * setters change those two views afterwards: scheme colours tint the ring, and the primary colour
 * fills the disc.
 */
package com.welrazo.piaoxingqiu.app.base.multi.header

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * Pull-to-refresh header: a spinning progress ring on a round disc. The ring takes the scheme
 * colour, the disc the primary (progress background) colour.
 */
class MaterialHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleComponent(context, attrs, 0), RefreshHeader {

    private val disc = GradientDrawable().apply { shape = GradientDrawable.OVAL }
    private val progress = ProgressBar(context)

    init {
        // The header slides along with the pulled content (Translate style).
        mSpinnerStyle = SpinnerStyle.Translate
        val size = SmartUtil.dp2px(40f)
        val holder = FrameLayout(context)
        holder.background = disc
        // A 28dp spinner inside the 40dp holder leaves a 6dp band of disc showing around it.
        holder.addView(progress, FrameLayout.LayoutParams(SmartUtil.dp2px(28f), SmartUtil.dp2px(28f), Gravity.CENTER))
        addView(holder, RelativeLayout.LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT) })
        minimumHeight = SmartUtil.dp2px(64f)
    }

    fun setColorSchemeResources(vararg colorIds: Int) {
        // Only the first colour id is used, and an empty call keeps the current tint.
        if (colorIds.isNotEmpty()) {
            progress.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorIds[0]))
        }
    }

    /**
     * Both vararg Int and IntArray compile to an int[] parameter, so this overload needs its own
     * JVM name.
     */
    @JvmName("setColorSchemeResourceArray")
    fun setColorSchemeResources(colorIds: IntArray) {
        setColorSchemeResources(*colorIds)
    }

    fun setPrimaryColor(@ColorInt color: Int) {
        disc.setColor(color)
    }

    fun setProgressBackgroundColorSchemeColor(@ColorInt color: Int) {
        setPrimaryColor(color)
    }
}
