package com.welrazo.piaoxingqiu.app.util

import android.graphics.Color

object ColorUtil {

    /** Whether the text is a colour Color.parseColor reads, e.g. "#FF5A5F". */
    @JvmStatic
    fun isAvailableColor(color: String?): Boolean {
        if (color.isNullOrBlank()) return false
        return try {
            Color.parseColor(color.trim())
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
