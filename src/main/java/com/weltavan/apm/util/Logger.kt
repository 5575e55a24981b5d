package com.weltavan.apm.util

import android.util.Log
import com.weltavan.apm.Env

/** The APM's log: one channel ("apm_debug") and a tag a line; debug lines only when Env.DEBUG. */
object Logger {
    @JvmStatic
    fun d(channel: String, tag: String, msg: String) {
        if (Env.DEBUG) Log.d(channel, "[$tag] $msg")
    }

    @JvmStatic
    fun e(channel: String, tag: String, msg: String) {
        Log.e(channel, "[$tag] $msg")
    }
}
