/*
 * One ContentObserver watches the external images table. On every change, it reads only the newest
 * image row. The listening flag keeps registration and unregistration paired. lastPath stops
 * repeated change notifications for the same file from reaching the listener twice.
 */
package com.welrazo.piaoxingqiu.app.util

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Notices screenshots: while listening it watches new images in the MediaStore and reports one
 * whose path or name looks like a screenshot and that was added in the last 10 seconds.
 */
class ScreenShotDetector private constructor(context: Context) {

    interface ScreenShotListener {
        fun onShot(imagePath: String?)
    }

    private val appContext = context.applicationContext
    /**
     * Observer callbacks run on the main thread through this handler, so the query and the
     * listener call run there too.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var listener: ScreenShotListener? = null
    private var lastPath: String? = null
    private var listening = false

    private val observer = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            checkLatestImage()
        }
    }

    fun setListener(listener: ScreenShotListener?) {
        this.listener = listener
    }

    fun startListen() {
        if (listening) return
        listening = true
        // Descendants are watched (true), since each new image arrives as an item uri under this
        // table.
        appContext.contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
    }

    fun stopListen() {
        if (!listening) return
        listening = false
        appContext.contentResolver.unregisterContentObserver(observer)
    }

    @Suppress("DEPRECATION")
    private fun checkLatestImage() {
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED)
        val cursor = try {
            appContext.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )
        } catch (e: Exception) {
            null
        } ?: return
        cursor.use {
            if (!it.moveToFirst()) return
            // The path falls back to the display name when DATA is null. A row with neither is
            // skipped.
            val path = it.getString(0) ?: it.getString(1) ?: return
            val addedSeconds = it.getLong(2)
            // DATE_ADDED is in seconds. For example, an image added at 1000 s still counts while
            // the current time is 1010 s or less.
            if (System.currentTimeMillis() / 1000 - addedSeconds > MAX_AGE_SECONDS) return
            val lower = path.lowercase()
            // Keywords are matched against the lowercased whole path, so a folder named
            // Screenshots also counts.
            if (KEYWORDS.none { key -> lower.contains(key) } || path == lastPath) return
            lastPath = path
            listener?.onShot(path)
        }
    }

    companion object {
        private const val MAX_AGE_SECONDS = 10
        private val KEYWORDS = listOf("screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture", "screen_capture", "截屏", "截图")

        @JvmStatic
        fun newInstance(context: Context): ScreenShotDetector = ScreenShotDetector(context)
    }
}
