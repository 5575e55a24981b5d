package com.welrazo.piaoxingqiu.app.helper

import com.welrazo.piaoxingqiu.app.network.AppConfig

/**
 * Addresses of the app's fixed H5 pages on its server.
 */
object CertificateHelper {
    /** The help and questions page. */
    @JvmStatic
    fun getQuestionUrl(): String = AppConfig.HTML_ORIGIN_URL + "question"

    /** The page with the company's business certificates. */
    @JvmStatic
    fun getCertificateUrl(): String = AppConfig.HTML_ORIGIN_URL + "certificate"
}
