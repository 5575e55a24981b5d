package com.weltavan.apm.util

import java.io.File

/** The bytes a file takes, or all the files under a folder take; 0 when there is none. */
fun sizeOf(file: File?): Long = when {
    file == null || !file.exists() -> 0
    file.isFile -> file.length()
    else -> file.listFiles()?.sumOf { sizeOf(it) } ?: 0
}
