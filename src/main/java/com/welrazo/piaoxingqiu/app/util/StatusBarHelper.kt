package com.welrazo.piaoxingqiu.app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.welrazo.piaoxingqiu.app.BaseApp

/**
 * Status bar: a transparent bar drawn over by the content, dark or light bar icons, and room
 * for the bar in views laid out under it.
 */
object StatusBarHelper {

    private fun activityOf(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /** Height of the status bar in pixels (0 when the system names none). */
    @JvmStatic
    @JvmOverloads
    fun getStatusBarHeight(context: Context? = null): Int {
        val res = (context ?: BaseApp.instance).resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getStatusBarHeightAfterKitkat(context: Context?): Int = getStatusBarHeight(context)

    /** Lets the content draw under a transparent status bar. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun transparentStatusBarForWindow(window: Window?) {
        if (window == null) return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun transparentStatusBar(activity: Activity?) = transparentStatusBarForWindow(activity?.window)

    /** Dark status bar icons when [darkIcons] (for light pages), light ones otherwise. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun compat(context: Context?, darkIcons: Boolean) {
        val decor = activityOf(context)?.window?.decorView ?: return
        decor.systemUiVisibility = if (darkIcons) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    @JvmStatic
    fun compatColor(context: Context?, darkIcons: Boolean) = compat(context, darkIcons)

    @JvmStatic
    fun setStatusBarMode(context: Context?, darkIcons: Boolean) = compat(context, darkIcons)

    /** Shows or hides the status bar of the window. */
    @JvmStatic
    fun setStatusBarVisibility(context: Context?, window: Window?, visible: Boolean) {
        if (window == null) return
        if (visible) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * Makes the view taller by the status bar height and pads its top by as much, so its content
     * sits below the bar while its background runs under it.
     */
    @JvmStatic
    fun addStatusBarHeightForView(view: View?) {
        if (view == null) return
        val height = getStatusBarHeight(view.context)
        val lp = view.layoutParams
        if (lp != null && lp.height > 0) {
            lp.height += height
            view.layoutParams = lp
        }
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    @JvmStatic
    fun fitTitleBar(view: View?) = addStatusBarHeightForView(view)

    /** Moves the view down by the status bar height through its top margin. */
    @JvmStatic
    fun addStatusBarHeightTopMarginForView(view: View?) {
        val lp = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.topMargin += getStatusBarHeight(view.context)
        view.layoutParams = lp
    }
}
