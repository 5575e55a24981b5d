package com.weltavan.framework

import android.app.Application

/** The running application, as the framework-version code reads it. */
object BaseApp {
    val application: Application
        get() = com.welrazo.piaoxingqiu.app.BaseApp.instance
}
