package com.weltavan.framework.utils

import android.content.Context
import com.welrazo.piaoxingqiu.app.BaseApp

/** Whether the user turned off the prompt to allow notifications. */
object NoticePreferences {
    private const val FILE = "notice_preferences"
    private const val KEY_CLOSE_NOTICE = "close_notice"

    @JvmStatic
    fun isCloseNotice(): Boolean =
        BaseApp.instance.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(KEY_CLOSE_NOTICE, false)
}
