/*
 * Holds the process-wide AppEnvironment and Application, each built on first read through lazy
 * rather than at class load.
 */
package com.welrazo.piaoxingqiu.app

import android.app.Application
import com.welrazo.piaoxingqiu.app.app.AppEnvironment

object AppHelper {
    @JvmStatic
    val appEnvironment: AppEnvironment
        /**
         * JvmName renames these getters so they do not clash on the JVM with the explicit
         * getAppEnvironment and getContext functions below.
         */
        @JvmName("appEnvironmentValue") get() = appEnvironmentLazy.value!!

    @JvmStatic
    val context: Application
        @JvmName("contextValue") get() = contextLazy.value!!

    /** [appEnvironment] and [context], for callers that ask for them as functions. */
    @JvmStatic
    fun getAppEnvironment(): AppEnvironment = appEnvironment

    @JvmStatic
    fun getContext(): Application = context

    private val contextLazy = lazy({ AppDelegate.getApplication() })

    private val appEnvironmentLazy = lazy({ AppEnvironment() })
}
