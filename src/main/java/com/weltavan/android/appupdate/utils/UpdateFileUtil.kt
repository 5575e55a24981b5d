package com.weltavan.android.appupdate.utils

import android.content.Context
import java.io.File

object UpdateFileUtil {
    /** The app's external cache folder (the internal one when there is none), or its sub-folder name. */
    fun getDiskCacheDir(context: Context, name: String?): File? {
        val base = context.externalCacheDir ?: context.cacheDir
        return if (name.isNullOrEmpty()) base else File(base, name).apply { mkdirs() }
    }
}
