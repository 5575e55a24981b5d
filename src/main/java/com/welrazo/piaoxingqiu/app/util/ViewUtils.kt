/*
 * Each method forwards to a top-level function of the ext package. The import aliases let a call
 * such as extGetString(id) reach that function, not this object's own getString, which would call
 * itself.
 */
package com.welrazo.piaoxingqiu.app.util

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger as viewClickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.dp2px as extDp2px
import com.welrazo.piaoxingqiu.app.ext.getColor as extGetColor
import com.welrazo.piaoxingqiu.app.ext.getString as extGetString
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone

/** The view helpers of the ext package, for callers that call them on an object. */
object ViewUtils {
    @JvmStatic
    fun dp2px(dp: Float): Int = extDp2px(dp)

    @JvmStatic
    fun dp2px(dp: Int): Int = extDp2px(dp)

    /**
     * Gives the same result as dp2px(Int); only the name differs.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = extDp2px(dp)

    @JvmStatic
    fun getString(@StringRes id: Int): String = extGetString(id)

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = extGetColor(id)

    @JvmStatic
    fun getCompatColor(@ColorRes id: Int): Int = extGetColor(id)

    @JvmStatic
    fun setTextOrGone(textView: TextView, text: CharSequence?) = textView.setTextWithGone(text)

    /**
     * Every caller of this helper gets the ext clickWithTrigger with its first argument fixed at
     * 600.
     */
    @JvmStatic
    fun <T : View> clickWithTrigger(view: T, block: (T) -> Unit) = view.viewClickWithTrigger(600, block)
}
