package com.welrazo.piaoxingqiu

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.BaseApp

/**
 * The app's Application: what every screen relies on is set up here.
 */
class MTLApplication : BaseApp() {

    override fun initComponents() {
        AppDelegate.application = this
        // The Java image pipeline: the native one needs libraries this build does not ship.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).build(), null, false)
    }

    override fun initServices() {
    }
}
