package com.weltavan.android.appupdate.utils

object UpdateConstant {
    /** The authority of the FileProvider that hands the APK to the installer. */
    @JvmField
    var AUTHORITIES: String = ""
}
