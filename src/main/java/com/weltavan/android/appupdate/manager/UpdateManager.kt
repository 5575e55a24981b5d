/*
 * Keeps the settings for one app update download in a process-wide singleton and starts
 * DownloadService with them. Callers get it from instance(), chain the setters for the ApkConfig,
 * small icon and optional UpdateConfiguration, then call download. download checks the ApkConfig,
 * then runs checkParams, which fills in defaults for the file-provider authority, the
 * configuration and the download path. Only after that does it start the service. The downloading
 * flag changes only through setState, and cancel passes the call on to the configuration's HTTP
 * manager.
 */
package com.weltavan.android.appupdate.manager

import android.content.Context
import android.content.Intent
import com.weltavan.android.appupdate.base.BaseHttpDownloadManager
import com.weltavan.android.appupdate.config.ApkConfig
import com.weltavan.android.appupdate.config.UpdateConfiguration
import com.weltavan.android.appupdate.service.DownloadService
import com.weltavan.android.appupdate.utils.UpdateConstant
import com.weltavan.android.appupdate.utils.UpdateFileUtil
import com.weltavan.android.appupdate.utils.UpdateLogUtil

class UpdateManager {
    private val TAG = "AppUpdate.UpdateManager"
    private var smallIcon = -1
    private var downloadPath: String? = null
    private var downloading = false
    private var apkConfig: ApkConfig? = null
    private var configuration: UpdateConfiguration? = null



    /**
     * 取消下载
     */
    fun cancel() {
        if (getConfiguration() == null) {
            UpdateLogUtil.e(TAG, "还未开始下载")
            return
        }
        val configuration = this.getConfiguration()
        val httpManager: BaseHttpDownloadManager? = configuration?.httpManager
        // A configuration with no httpManager also counts as not started, so the same error is
        // logged and nothing is cancelled.
        if (httpManager == null) {
            UpdateLogUtil.e(TAG, "还未开始下载")
            return
        }
        httpManager.cancel()
    }

    /**
     * With no context, this keeps the current UpdateConstant.AUTHORITIES. Otherwise it builds the
     * authority from the package name, so package a.b gives a.b.appupdate.fileprovider.
     */
    private fun getAuthoritiesFileProvider(context: Context?): String? {
        return if (context == null) {
            UpdateConstant.AUTHORITIES
        } else context.packageName + ".appupdate.fileprovider"
    }

    fun checkParams(context: Context): Boolean {
        // -1 is smallIcon's unset default, so a missing icon fails the check before any shared
        // state is changed.
        if (smallIcon == -1) {
            UpdateLogUtil.e(TAG, "smallIcon can not be empty!")
            return false
        }
        // This replaces the shared UpdateConstant.AUTHORITIES on every check that gets this far.
        UpdateConstant.AUTHORITIES = getAuthoritiesFileProvider(context)!!
        if (this.getConfiguration() == null) {
            configuration = UpdateConfiguration()
        }
        // Only a null or blank path is replaced, using the disk cache directory; the !! throws if
        // UpdateFileUtil returns null.
        if (downloadPath.isNullOrBlank()) {
            downloadPath = UpdateFileUtil.getDiskCacheDir(context, null)!!.path
        }
        return true
    }

    /**
     * 开始下载
     */
    fun download(context: Context) {

        // Returns without any log when no ApkConfig is set or its own checkParams rejects it.
        if (apkConfig == null || !apkConfig!!.checkParams())
            return

        if(checkParams(context)) {
            val intent = Intent(context, DownloadService::class.java)
            // Only the ApkConfig goes into the intent; the icon, path and configuration stay on
            // this object.
            intent.putExtra("apkConfig", apkConfig)
            context.startService(intent)
        }
    }

    fun setApkConfig(apkConfig: ApkConfig): UpdateManager {
        this.apkConfig = apkConfig
        return this
    }

    fun getApkConfig(): ApkConfig? = apkConfig

    fun setSmallIcon(smallIcon: Int): UpdateManager {
        this.smallIcon = smallIcon
        return this
    }

    fun getSmallIcon() = smallIcon

    /**
     * 已无作用，下载路径由 checkParams 设置
     */
    @Deprecated("")
    fun setDownloadPath(downloadPath: String?): UpdateManager {
        return this
    }

    fun getDownloadPath() = downloadPath

    fun setConfiguration(configuration: UpdateConfiguration?): UpdateManager {
        this.configuration = configuration
        return this
    }

    /** Null until set or until checkParams keeps a new one. */
    fun getConfiguration(): UpdateConfiguration? = configuration

    fun isDownloading() = downloading

    /**
     * Sets the flag that isDownloading reports; nothing in this class calls it.
     */
    fun setState(state: Boolean) {
        this.downloading = state
    }

    /**
     * Clears only the singleton reference, so the next instance() call builds a new manager with
     * default fields.
     */
    fun release() {
        instance = null
    }

    companion object {
        private fun setInstance(instance: UpdateManager) {
            Companion.instance = instance
        }

        private var instance: UpdateManager? = null

        /**
         * Unlike instance(), this returns null before the first instance() call or after release.
         */
        fun getInstance(): UpdateManager? {
            return instance
        }

        /**
         * Checks again inside the class lock, so two threads that both pass the first null check
         * still create only one manager.
         */
        fun instance(): UpdateManager {
            if (instance == null) {
                synchronized(UpdateManager::class.java) {
                    if (instance == null) {
                        setInstance(UpdateManager())
                    }
                }
            }
            return instance!!
        }
    }
}
