/*
 * Logging helpers in the android.util.Log shape that all pass through one private method. That
 * method turns a null message into the text "null", adds the throwable's full stack trace after a
 * newline and hands the text to MTLog at the chosen level. Overloads without a tag log under this
 * class's TAG.
 */
package com.weltavan.android.utility.utils.app;

import com.weltavan.android.utility.log.MTLog;
import com.weltavan.android.utility.log.bean.Level;
import com.weltavan.android.utility.utils.ExceptionUtils;

/**
 * Static log calls in the android.util.Log shape, written through {@link MTLog}.
 */
public class LogUtils {
    /**
     * Tag for every overload that takes no tag argument.
     */
    public static final String TAG = "LogUtils";

    private static void log(Level level, String tag, String msg, Throwable tr) {
        // A null msg becomes the literal text "null", so the text passed on is never null.
        String text = msg == null ? "null" : msg;
        if (tr != null) {
            // Example: e(tag, "save failed", ex) writes "save failed", a newline, then the trace
            // with its causes.
            text = text + "\n" + ExceptionUtils.getStackTrace(tr);
        }
        MTLog.println(level, tag, text);
    }

    public static void v(String tag, String msg) {
        log(Level.VERBOSE, tag, msg, null);
    }

    public static void d(String msg) {
        log(Level.DEBUG, TAG, msg, null);
    }

    public static void d(String tag, String msg) {
        log(Level.DEBUG, tag, msg, null);
    }

    public static void d(String tag, String msg, Throwable tr) {
        log(Level.DEBUG, tag, msg, tr);
    }

    public static void i(String msg) {
        log(Level.INFO, TAG, msg, null);
    }

    public static void i(String tag, String msg) {
        log(Level.INFO, tag, msg, null);
    }

    public static void w(String msg) {
        log(Level.WARN, TAG, msg, null);
    }

    public static void w(String tag, String msg) {
        log(Level.WARN, tag, msg, null);
    }

    public static void e(String msg) {
        log(Level.ERROR, TAG, msg, null);
    }

    public static void e(String tag, String msg) {
        log(Level.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        log(Level.ERROR, tag, msg, tr);
    }
}
