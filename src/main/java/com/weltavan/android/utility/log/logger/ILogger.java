/*
 * An output that MTLog.addLogger accepts.
 */
package com.weltavan.android.utility.log.logger;

import com.weltavan.android.utility.log.bean.Level;

/**
 * One log output.
 */
public interface ILogger {
    void println(Level level, String tag, String msg);

    void flush();

    void release();
}
