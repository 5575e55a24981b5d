/*
 * Receives a download's start, progress, finished file (nullable), cancellation or failure.
 */
package com.weltavan.android.appupdate.listener

import java.io.File

interface OnDownloadListener {

    fun start()

    fun downloading(max: Int, progress: Int)

    fun done(apk: File?)

    fun cancel()

    fun error(e: Exception)
}
