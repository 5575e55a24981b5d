package com.welrazo.piaoxingqiu

import channel.ChannelUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.weltavan.android.trackdata.TrackConfig
import com.weltavan.android.trackdata.producer.sensorsdata.SensorsDataConfig
import com.weltavan.android.trackdata.producer.umeng.UmengDataConfig
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.BaseApp
import com.welrazo.piaoxingqiu.app.util.AgreementUtil
import com.welrazo.piaoxingqiu.common.track.AppTrackHelper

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
        // Tracking starts at once when the agreements were accepted before, else on accepting them.
        trackConfig = TrackConfig().apply {
            umengDataConfig = UmengDataConfig().apply { channel = ChannelUtils.getChannelInfo(this@MTLApplication) }
            sensorsDataConfig = SensorsDataConfig()
        }
        AppTrackHelper.preInit(this, trackConfig, AgreementUtil.isPrivacyDone())
    }

    companion object {
        /** The analytics settings made at launch (the install channel from the manifest). */
        lateinit var trackConfig: TrackConfig
            private set
    }
}
