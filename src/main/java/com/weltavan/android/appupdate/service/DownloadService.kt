package com.weltavan.android.appupdate.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.weltavan.android.appupdate.base.BaseHttpDownloadManager
import com.weltavan.android.appupdate.config.ApkConfig
import com.weltavan.android.appupdate.listener.OnDownloadListener
import com.weltavan.android.appupdate.manager.UpdateManager
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Downloads the APK of the "apkConfig" extra into the manager's download folder. The manager is
 * downloading meanwhile; the configuration's listener hears start, progress and the end.
 */
class DownloadService : Service() {
    private val main = Handler(Looper.getMainLooper())

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = UpdateManager.instance()
        val config = intent?.getSerializableExtra("apkConfig") as? ApkConfig
        if (config == null || !config.checkParams() || manager.isDownloading()) return START_NOT_STICKY
        val configuration = manager.getConfiguration()!!
        val http = configuration.httpManager ?: OkHttpDownloadManager().also { configuration.httpManager = it }
        val outer = configuration.onDownloadListener
        manager.setState(true)
        val url = config.apkUrl!!
        val name = url.substringAfterLast('/').substringBefore('?').ifEmpty { "update.apk" }
        http.download(url, manager.getDownloadPath()!!, name, object : OnDownloadListener {
            override fun start() = post { outer?.start() }
            override fun downloading(max: Int, progress: Int) = post { outer?.downloading(max, progress) }
            override fun done(apk: File?) = end { outer?.done(apk) }
            override fun cancel() = end { outer?.cancel() }
            override fun error(e: Exception) = end { outer?.error(e) }
        })
        return START_NOT_STICKY
    }

    private fun post(block: () -> Unit) {
        main.post(block)
    }

    private fun end(block: () -> Unit) = post {
        UpdateManager.instance().setState(false)
        block()
        stopSelf()
    }

    /** Downloads with OkHttp on a thread of its own. */
    private class OkHttpDownloadManager : BaseHttpDownloadManager() {
        @Volatile
        private var call: Call? = null

        override fun download(url: String, path: String, fileName: String, listener: OnDownloadListener) {
            Thread {
                listener.start()
                try {
                    val response = OkHttpClient().newCall(Request.Builder().url(url).build()).also { call = it }.execute()
                    val body = response.body ?: throw IllegalStateException("HTTP " + response.code)
                    if (!response.isSuccessful) throw IllegalStateException("HTTP " + response.code)
                    val file = File(path, fileName)
                    val max = body.contentLength().toInt()
                    var done = 0
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                listener.downloading(max, done)
                            }
                        }
                    }
                    listener.done(file)
                } catch (e: Exception) {
                    if (call?.isCanceled() == true) listener.cancel() else listener.error(e)
                }
            }.start()
        }

        override fun cancel() {
            call?.cancel()
        }
    }
}
