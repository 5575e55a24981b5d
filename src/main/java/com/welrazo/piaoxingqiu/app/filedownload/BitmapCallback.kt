package com.welrazo.piaoxingqiu.app.filedownload

/**
 * Receives the result of a download (for an image, the decoded bitmap, null if it can't be
 * decoded).
 */
interface BitmapCallback<T> {
    fun onResult(result: T?)
}
