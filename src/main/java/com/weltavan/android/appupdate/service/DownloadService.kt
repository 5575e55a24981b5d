/*
 * Runs one APK download at a time. UpdateManager's downloading state guards it: the state is set
 * before the download starts and cleared in end. The downloader reports on its own thread, and
 * every callback is posted to the main thread. There the notification is updated before the
 * configuration's listener hears it. done, cancel and error all pass through end, which also stops
 * the service.
 */
package com.weltavan.android.appupdate.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.weltavan.android.appupdate.base.BaseHttpDownloadManager
import com.weltavan.android.appupdate.config.ApkConfig
import com.weltavan.android.appupdate.listener.OnDownloadListener
import com.weltavan.android.appupdate.manager.UpdateManager
import com.weltavan.android.appupdate.utils.UpdateConstant
import com.weltavan.android.utility.utils.app.ToastUtils
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Downloads the APK of the "apkConfig" extra into the manager's download folder. The manager is
 * downloading meanwhile; the configuration's listener hears start, progress and the end. A
 * notification with the manager's small icon shows the progress; when done the installer opens
 * for the file through the manager's FileProvider authority; a failure is told.
 */
class DownloadService : Service() {
    private val main = Handler(Looper.getMainLooper())
    /**
     * -1 matches no real percent, so the first progress report always shows.
     */
    private var percent = -1L

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = UpdateManager.instance()
        val config = intent?.getSerializableExtra("apkConfig") as? ApkConfig
        // Bad extras, or a download already running, end the request at once. START_NOT_STICKY
        // keeps the system from restarting the service if it is killed.
        if (config == null || !config.checkParams() || manager.isDownloading()) return START_NOT_STICKY
        // The manager's configuration must be set before the service starts.
        val configuration = manager.getConfiguration()!!
        // The default downloader is stored back in the configuration, so later starts reuse it.
        val http = configuration.httpManager ?: OkHttpDownloadManager().also { configuration.httpManager = it }
        val outer = configuration.onDownloadListener
        manager.setState(true)
        val url = config.apkUrl!!
        // Takes the last path segment without its query: a URL ending in /v2.apk?t=1 gives v2.apk.
        // A URL ending in / gives update.apk.
        val name = url.substringAfterLast('/').substringBefore('?').ifEmpty { "update.apk" }
        http.download(url, manager.getDownloadPath()!!, name, object : OnDownloadListener {
            override fun start() = post { showNotification(DOWNLOADING, 0, 0); outer?.start() }
            // With max 2000, progress 37 gives 1% and notifies; 38 still gives 1% and is skipped.
            // The Long math keeps progress times 100 from overflowing Int.
            override fun downloading(max: Int, progress: Int) = post {
                // The notification changes with each whole percent, not with each chunk.
                if (max > 0 && progress * 100L / max != percent) showNotification(DOWNLOADING, max, progress).also { percent = progress * 100L / max }
                // The outer listener hears every chunk, even those the notification skips.
                outer?.downloading(max, progress)
            }
            // A file opens the installer, while no file just removes the notification. The outer
            // listener is told after either.
            override fun done(apk: File?) = end { apk?.let { install(it) } ?: notifications().cancel(NOTIFICATION_ID); outer?.done(apk) }
            override fun cancel() = end { notifications().cancel(NOTIFICATION_ID); outer?.cancel() }
            // The failure notification has no progress bar, and the same text shows as a toast.
            override fun error(e: Exception) = end { showNotification(FAILED, 0, -1); ToastUtils.show(this@DownloadService, FAILED); outer?.error(e) }
        })
        return START_NOT_STICKY
    }

    private fun notifications() = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    /** The download's notification; a progress below 0 shows none, a max of 0 an unknown one. */
    private fun showNotification(title: String, max: Int, progress: Int, tap: PendingIntent? = null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from Android O. Recreating an existing channel changes nothing.
            notifications().createNotificationChannel(NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW))
        }
        val builder = NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(UpdateManager.instance().getSmallIcon())
            .setContentTitle(title).setOnlyAlertOnce(true).setContentIntent(tap).setAutoCancel(tap != null)
        // A max of 0 or less shows an indeterminate bar with no percent text.
        if (progress >= 0) builder.setProgress(max, progress, max <= 0).setContentText(if (max > 0) "${progress * 100L / max}%" else null)
        notifications().notify(NOTIFICATION_ID, builder.build())
    }

    /** Opens the installer for the APK; the notification opens it again. */
    private fun install(apk: File) {
        // The authority must match a FileProvider the app declares, and UpdateConstant.AUTHORITIES
        // must hold it.
        val uri = FileProvider.getUriForFile(this, UpdateConstant.AUTHORITIES, apk)
        val installer = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The notification reopens the same installer intent. FLAG_IMMUTABLE is required from
        // Android 12.
        showNotification(DONE, 0, -1, PendingIntent.getActivity(this, 0, installer, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        startActivity(installer)
    }

    private fun post(block: () -> Unit) {
        main.post(block)
    }

    /**
     * The downloading state is cleared before the block so a new request can start, and the
     * service stops after the block. Because this is posted, it runs after earlier progress posts.
     */
    private fun end(block: () -> Unit) = post {
        UpdateManager.instance().setState(false)
        block()
        stopSelf()
    }

    companion object {
        private const val CHANNEL_ID = "AppUpdate"
        private const val NOTIFICATION_ID = 0x5550
        private const val DOWNLOADING = "正在下载新版本"
        private const val DONE = "下载完成，点击安装"
        private const val FAILED = "下载失败，请稍后重试"
    }

    /** Downloads with OkHttp on a thread of its own. */
    private class OkHttpDownloadManager : BaseHttpDownloadManager() {
        /**
         * Written on the download thread and read by cancel from another thread.
         */
        @Volatile
        private var call: Call? = null

        override fun download(url: String, path: String, fileName: String, listener: OnDownloadListener) {
            Thread {
                listener.start()
                try {
                    val response = OkHttpClient().newCall(Request.Builder().url(url).build()).also { call = it }.execute()
                    val body = response.body ?: throw IllegalStateException("HTTP " + response.code)
                    if (!response.isSuccessful) {
                        response.close()
                        throw IllegalStateException("HTTP " + response.code)
                    }
                    val file = File(path, fileName)
                    // An unknown length gives -1, so no progress is shown for that download.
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
                    // Cancelling the call makes the request or the read throw. isCanceled tells
                    // that apart from a real failure.
                    if (call?.isCanceled() == true) listener.cancel() else listener.error(e)
                }
            }.start()
        }

        override fun cancel() {
            // Before the request exists, there is nothing to cancel.
            call?.cancel()
        }
    }
}
