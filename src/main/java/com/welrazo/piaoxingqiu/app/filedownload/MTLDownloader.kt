/*
 * Provides a lazily created singleton that starts a new ImageLoadThread for each downloadImage
 * call, so results arrive on that worker thread.
 */
package com.welrazo.piaoxingqiu.app.filedownload

import android.graphics.Bitmap

class MTLDownloader {
    companion object InstanceProvider {
        /**
         * SYNCHRONIZED mode ensures concurrent first access creates only one instance.
         */
        private val selfLazy: Lazy<MTLDownloader> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MTLDownloader()
        }

        val instance: MTLDownloader
            get() {
                return selfLazy.value
            }
    }

    fun downloadImage(imgUrl: String, listener: BitmapCallback<Bitmap>) {
        ImageLoadThread(imgUrl, listener).start()
    }
}
