/*
 * Writes error logs through android.util.Log under the given tag.
 */
package com.weltavan.android.appupdate.utils

import android.util.Log

object UpdateLogUtil {
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
