package com.weltavan.apm.api

import android.content.Context

/**
 * Used to extend other functions
 */
interface IExtraCallback {
    /**
     * Context may be null, so implementations must handle null.
     */
    fun switchEnv(context: Context?)
}
