package com.weltavan.android.utility.log.bean;

import android.util.Log;

/**
 * Log levels in rising order; {@link #level} is the android.util.Log priority.
 */
public enum Level {
    VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), ASSERT(Log.ASSERT);

    public final int level;

    Level(int level) {
        this.level = level;
    }
}
