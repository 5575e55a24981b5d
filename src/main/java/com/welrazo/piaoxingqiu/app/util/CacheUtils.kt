package com.welrazo.piaoxingqiu.app.util

import android.content.Context
import com.welrazo.piaoxingqiu.app.BaseApp
import java.io.File
import java.util.Locale

/** The app's cache folders (internal and external): their size and clearing them. */
object CacheUtils {

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()

    private fun clear(dir: File) {
        dir.listFiles()?.forEach { if (it.isDirectory) it.deleteRecursively() else it.delete() }
    }

    /** E.g. "0.0KB", "12.3MB". */
    @JvmStatic
    fun getTotalCacheSize(): String {
        val bytes = cacheDirs(BaseApp.instance).sumOf { sizeOf(it) }
        val kb = bytes / 1024.0
        return when {
            kb < 1024 -> String.format(Locale.US, "%.1fKB", kb)
            kb < 1024 * 1024 -> String.format(Locale.US, "%.1fMB", kb / 1024)
            else -> String.format(Locale.US, "%.1fGB", kb / 1024 / 1024)
        }
    }

    /** Deletes everything inside the cache folders, keeping the folders. */
    @JvmStatic
    fun clearAllCache() {
        cacheDirs(BaseApp.instance).forEach { clear(it) }
    }
}
