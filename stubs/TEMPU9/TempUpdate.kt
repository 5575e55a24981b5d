// TEMP (user9 local verification only; not committed).
package com.weltavan.android.appupdate.config

class ApkConfig private constructor(val apkUrl: String?, val apkDescription: String?) : java.io.Serializable {
    class Builder {
        private var url: String? = null
        private var desc: String? = null
        fun setApkUrl(url: String?) = apply { this.url = url }
        fun setApkDescription(desc: String?) = apply { this.desc = desc }
        fun build() = ApkConfig(url, desc)
    }
}
