/*
 * Maps each URL to a fixed file in the cache's media folder and returns that file only when it
 * already holds data. Otherwise the URL is queued once on a single background thread. That thread
 * downloads into a .part file and renames it into place. The in-flight set keeps repeated calls
 * from queueing the same URL again.
 */
package com.welrazo.piaoxingqiu.app.cache

import android.content.Context
import com.weltavan.android.utility.utils.app.LogUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * Media files (the loading ad's video) kept on disk by URL. getFilePath gives the local file of a
 * URL once it has been fetched; until then it starts fetching it in the background (once) and
 * gives null, so the media is ready on a later launch.
 */
class MediaCache private constructor(context: Context) {
    private val dir = File(context.applicationContext.cacheDir, "media")
    /**
     * A URL leaves this set when its fetch ends, whether or not it succeeded, so a failed download
     * is tried again on the next call.
     */
    private val fetching = ConcurrentHashMap.newKeySet<String>()

    fun getFilePath(url: String): String? {
        val file = fileOf(url)
        if (file.isFile && file.length() > 0) return file.absolutePath
        if (fetching.add(url)) executor.execute { fetch(url, file) }
        return null
    }

    private fun fetch(url: String, file: File) {
        try {
            dir.mkdirs()
            val part = File(file.path + ".part")
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    LogUtils.e(TAG, "fetch $url: ${response.code}")
                    return
                }
                part.outputStream().use { out -> body.byteStream().copyTo(out) }
            }
            // Only a completed download appears under the final name. If the rename fails, the
            // partial file is dropped.
            if (!part.renameTo(file)) part.delete()
        } catch (e: Exception) {
            LogUtils.e(TAG, "fetch $url: $e")
        } finally {
            fetching.remove(url)
        }
    }

    private fun fileOf(url: String): File {
        val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray())
        // The name is the 32-character hex MD5 of the URL. The last path segment's extension is
        // kept when it has 1 to 5 characters, so .../v.mp4?t=1 gives <md5>.mp4.
        val name = digest.joinToString("") { "%02x".format(it) }
        val extension = url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
        return File(dir, if (extension.isEmpty() || extension.length > 5) name else "$name.$extension")
    }

    companion object {
        private const val TAG = "MediaCache"
        private val client by lazy { OkHttpClient() }
        private val executor = Executors.newSingleThreadExecutor()

        @Volatile
        private var instance: MediaCache? = null

        @JvmStatic
        fun with(context: Context?): MediaCache? {
            // Without a context, no instance can be created, so this gives null until some call
            // has passed one.
            if (context == null) return instance
            return instance ?: synchronized(this) {
                instance ?: MediaCache(context).also { instance = it }
            }
        }
    }
}
