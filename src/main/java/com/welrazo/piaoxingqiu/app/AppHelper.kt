package com.welrazo.piaoxingqiu.app

import android.app.Application
import com.welrazo.piaoxingqiu.app.app.AppEnvironment

object AppHelper {
    @JvmStatic
    val appEnvironment: AppEnvironment
        get() = appEnvironmentLazy.value!!

    @JvmStatic
    val context: Application
        get() = contextLazy.value!!

    /**
     * Both values are built on first access; Kotlin lazy synchronizes that initialization.
     */
    private val contextLazy = lazy({ AppDelegate.getApplication() })

    private val appEnvironmentLazy = lazy({ AppEnvironment() })
}
