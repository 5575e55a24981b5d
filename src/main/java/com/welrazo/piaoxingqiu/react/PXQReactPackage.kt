/*
 * Hands React Native the app's native modules through a ReactPackage, which ReactManagerProvider
 * adds to the instance manager it builds.
 */
package com.welrazo.piaoxingqiu.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.welrazo.piaoxingqiu.react.component.RNConfigManager
import com.welrazo.piaoxingqiu.react.component.RNHTTPManager
import com.welrazo.piaoxingqiu.react.component.RNHudManager
import com.welrazo.piaoxingqiu.react.component.RNNavigationManager
import com.welrazo.piaoxingqiu.react.component.RNNotchScreenManager
import com.welrazo.piaoxingqiu.react.component.RNPhotoBrowserManager
import com.welrazo.piaoxingqiu.react.component.RNShareManager
import com.welrazo.piaoxingqiu.react.component.RNTrackManager

/** Registers the app's native modules for the React pages. */
class PXQReactPackage : ReactPackage {
    /**
     * Each call builds eight new module objects that share the given context. React Native then
     * looks each one up by the name the module reports, so a new module must be added to this list
     * to be reachable.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf(
        RNConfigManager(reactContext),
        RNHTTPManager(reactContext),
        RNHudManager(reactContext),
        RNNavigationManager(reactContext),
        RNNotchScreenManager(reactContext),
        RNPhotoBrowserManager(reactContext),
        RNShareManager(reactContext),
        RNTrackManager(reactContext)
    )
}
