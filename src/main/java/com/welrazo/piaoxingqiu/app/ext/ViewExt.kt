package com.welrazo.piaoxingqiu.app.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.welrazo.piaoxingqiu.app.BaseApp

/** The application, for lookups that have no view or activity at hand. */
internal val appContext: Context
    get() = BaseApp.instance

/** dp to whole pixels at the screen's density, rounded. */
fun dp2px(dp: Float): Int =
    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, appContext.resources.displayMetrics) + 0.5f).toInt()

fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

@JvmName("intDp2px")
fun Int.dp2px(): Int = dp2px(this.toFloat())

@JvmName("floatDp2px")
fun Float.dp2px(): Int = dp2px(this)

fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(appContext, id)

@JvmName("resGetColor")
fun Int.getColor(): Int = getColor(this)

fun getCompatColor(@ColorRes id: Int): Int = ContextCompat.getColor(appContext, id)

@JvmName("resGetCompatColor")
fun Int.getCompatColor(): Int = getCompatColor(this)

/** The dimension in pixels, unrounded. */
fun getDimension(@DimenRes id: Int): Float = appContext.resources.getDimension(id)

@JvmName("resGetDimension")
fun Int.getDimension(): Float = getDimension(this)

fun getDimensionPixelSize(@DimenRes id: Int): Int = appContext.resources.getDimensionPixelSize(id)

fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(appContext, id)

fun getCompatDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(appContext, id)

@JvmName("resGetCompatDrawable")
fun Int.getCompatDrawable(): Drawable? = getCompatDrawable(this)

fun getString(@StringRes id: Int): String = appContext.getString(id)

@JvmName("resGetString")
fun Int.getString(): String = getString(this)

/** Shows the text, or hides the view (GONE) when the text is null or empty. */
fun TextView?.setTextWithGone(text: CharSequence?) {
    if (this == null) return
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        this.text = text
        visibility = View.VISIBLE
    }
}

@JvmName("setTextOrGone")
fun setTextWithGone(textView: TextView?, text: CharSequence?) = textView.setTextWithGone(text)

/** Shows the text, or keeps the view's space (INVISIBLE) when the text is null or empty. */
fun TextView?.setTextWithVisible(text: CharSequence?) {
    if (this == null) return
    if (text.isNullOrEmpty()) {
        this.text = ""
        visibility = View.INVISIBLE
    } else {
        this.text = text
        visibility = View.VISIBLE
    }
}

@JvmName("setTextOrInvisible")
fun setTextWithVisible(textView: TextView?, text: CharSequence?) = textView.setTextWithVisible(text)

/** VISIBLE when true, GONE when false. */
fun View?.setVisible(visible: Boolean) {
    if (this == null) return
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("setViewVisible")
fun setVisible(view: View?, visible: Boolean) = view.setVisible(visible)

fun <T> T?.withDefault(default: T): T = this ?: default

@JvmName("valueWithDefault")
fun <T> withDefault(value: T?, default: T): T = value ?: default

/**
 * Click listener that drops taps coming within [time] ms of the last accepted one on this view.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClick = Long.MIN_VALUE / 2

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= time) {
                lastClick = now
                block(v as T)
            }
        }
    })
}

@JvmName("viewClickWithTrigger")
fun <T : View> clickWithTrigger(view: T, time: Long = 600, block: (T) -> Unit) = view.clickWithTrigger(time, block)

/** Lifts the view 4dp so it casts a shadow around its background (or its bounds without one). */
fun View.setShadow() {
    outlineProvider = if (background != null) ViewOutlineProvider.BACKGROUND else ViewOutlineProvider.BOUNDS
    elevation = dp2px(4).toFloat()
}
