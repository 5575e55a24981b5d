package com.weltavan.apm

/** Build-time switches of the APM: DEBUG polls every 30 s and logs what it does. */
object Env {
    @JvmField
    var DEBUG = false
}
