package com.weltavan.apm.core.metrics.startup

/** The last measured launch duration (ms from the application's start to the first frame). */
object LaunchDurationTracker {
    @JvmField
    var LAUNCH_DURATION: Long = 0
}
