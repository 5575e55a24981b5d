package com.welrazo.piaoxingqiu.react

import android.app.Activity
import android.app.Application
import com.facebook.react.ReactInstanceManager

/**
 * The one React instance manager of the application, made on first use with the app's native
 * modules (PXQReactPackage).
 */
object ReactManagerProvider {
    private var reactInstanceManager: ReactInstanceManager? = null
    private var application: Application? = null

    @JvmStatic
    fun getReactInstanceManager(activity: Activity): ReactInstanceManager? {
        if (reactInstanceManager == null || application !== activity.application) {
            application = activity.application
            reactInstanceManager = ReactInstanceManager.builder()
                .setApplication(activity.application)
                .setBundleAssetName("index.android.bundle")
                .addPackage(PXQReactPackage())
                .build()
        }
        return reactInstanceManager
    }
}
