// TEMP (user9 local verification only; not committed): forms of issue 14's classes as the screens call them.
package com.weltavan.apm

import android.app.Activity
import android.content.Context

object ApmManager {
    private var open = false
    fun hasOpenUi(context: Context?): Boolean = open
    fun openApmUi(activity: Activity?) { open = true }
    fun closeApmUi(activity: Activity?) { open = false }
}
