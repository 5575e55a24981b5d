/*
 * Runs on a background thread: it fetches the image URL with OkHttp, decodes the body into a
 * Bitmap and passes it to the callback on this same worker thread, not the main thread. Any
 * exception, including a missing body, is only logged, and the callback is not called.
 */
package com.welrazo.piaoxingqiu.app.filedownload

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.weltavan.android.utility.utils.app.LogUtils

import okhttp3.OkHttpClient
import okhttp3.Request

internal class ImageLoadThread(
    private val imgUrl: String,
    private val listener: BitmapCallback<Bitmap>
) :
    Thread() {

    override fun run() {

        try {
            val okHttpClient = OkHttpClient()
            val request = Request.Builder().url(imgUrl).build()
            val response = okHttpClient.newCall(request).execute()
            val responseBody = response.body

            if (responseBody != null) {
                val inputStream = responseBody.byteStream()
                // decodeStream returns null for data it cannot decode, and that null is still
                // passed to the listener.
                val bitmap = BitmapFactory.decodeStream(inputStream)
                listener.onResult(bitmap)
                inputStream.close()
            } else {
                throw NullPointerException()
            }
        } catch (e: Exception) {
            LogUtils.e("Exception", e.message)
        }

    }
}
