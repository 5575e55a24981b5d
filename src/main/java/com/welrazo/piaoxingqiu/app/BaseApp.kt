/*
 * Application base that keeps the running instance in a static holder during onCreate, then lets
 * subclasses set up components before services; shared state lives in the companion object.
 */
package com.welrazo.piaoxingqiu.app

import android.app.Application
import androidx.multidex.MultiDexApplication
import com.weltavan.android.utility.utils.app.LogUtils
import com.welrazo.piaoxingqiu.app.entity.request.PreOrderCouponReq
import kotlin.jvm.JvmStatic
import kotlin.properties.Delegates

abstract class BaseApp : MultiDexApplication() {

    protected abstract fun initServices()
    protected abstract fun initComponents()

    override fun onCreate() {
        super.onCreate()
        // Assigning first means both hooks run with instance set; reading instance before this
        // throws, because a notNull delegate has no value yet.
        registerInstance()
        initComponents()
        initServices()
    }

    override fun onTerminate() {
        super.onTerminate()
        LogUtils.d(TAG, "onTerminate")
    }


    private fun registerInstance() {
        instance = this
    }


    companion object {
        const val TAG = "MTLApplication"

        var params: PreOrderCouponReq? = null

        val isDebug: Boolean
            get() {
                return false
            }

        @JvmStatic
        var instance: Application by Delegates.notNull()
    }

}
