package com.weltavan.android.appupdate.base

import com.weltavan.android.appupdate.listener.OnDownloadListener

/** Downloads a file to a folder, telling the listener its progress; cancel stops it. */
abstract class BaseHttpDownloadManager {
    abstract fun download(url: String, path: String, fileName: String, listener: OnDownloadListener)

    abstract fun cancel()
}
