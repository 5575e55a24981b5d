package com.weltavan.android.appupdate.config

import java.io.Serializable

/** The APK to download: its address and the text shown while it downloads. */
class ApkConfig private constructor(val apkUrl: String?, val apkDescription: String?) : Serializable {

    fun checkParams(): Boolean = !apkUrl.isNullOrBlank()

    class Builder {
        private var apkUrl: String? = null
        private var apkDescription: String? = null

        fun setApkUrl(apkUrl: String?): Builder = apply { this.apkUrl = apkUrl }

        fun setApkDescription(apkDescription: String?): Builder = apply { this.apkDescription = apkDescription }

        fun build(): ApkConfig = ApkConfig(apkUrl, apkDescription)
    }
}
