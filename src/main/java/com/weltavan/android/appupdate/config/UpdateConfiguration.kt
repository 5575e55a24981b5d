package com.weltavan.android.appupdate.config

import com.weltavan.android.appupdate.base.BaseHttpDownloadManager
import com.weltavan.android.appupdate.listener.OnDownloadListener

/** How the APK downloads: the downloader (an OkHttp one when unset) and who hears its progress. */
class UpdateConfiguration {
    var httpManager: BaseHttpDownloadManager? = null
    var onDownloadListener: OnDownloadListener? = null
}
