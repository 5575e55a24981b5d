package com.welrazo.piaoxingqiu.app.app

/**
 * The settings of the environment the app is built for: its ids at the server, the link host and
 * the WeChat (open platform and mini program) ids.
 */
class AppEnvironment {
    /** The app's id at the server. */
    val nmwAppID: String = "1"

    /** The merchant used until the server names one (AppManager.setMerchantId). */
    val merchantID: String = "10001"

    /** Host of the app's own links (app://host/...). */
    val routerHost: String = "app"

    val weixinAppId: String = "wx0000000000000000"

    /** The app secret of the WeChat open platform (sent by the pay and share entries). */
    val weixinAppSecrte: String = ""

    val weixinMiniProgramID: String = "gh_000000000000"

    /** The mini program that shows the QR codes of shared posters. */
    val weixinMiniProgramIdForQr: String = "gh_000000000000"

    val weixinMiniProgramPath: String = "pages/index/index"

    val weixinMiniProgramCouponPath: String = "pages/coupon/index"

    val weixinMiniProgramHotGrabPath: String = "pages/hot/index"

    companion object {
        /** Whether the app runs against the online QA environment; this build does not. */
        @JvmStatic
        fun isQaEnvOnline(): Boolean = false
    }
}
