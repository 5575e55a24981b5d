package com.welrazo.piaoxingqiu.app.util

import android.content.Context
import java.io.File

/** The app's folder for downloaded data files, inside its private files folder. */
object FileStorage {
    private const val DIR_NAME = "file_storage"

    /** The folder's absolute path; the folder is made if missing. */
    @JvmStatic
    fun getFileDirPath(context: Context?): String {
        val dir = File(requireNotNull(context) { "context is null" }.filesDir, DIR_NAME)
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }
}
