/*
 * Static entry point for logging: each level method turns into a println on one shared dispatcher,
 * which is created lazily on first use. Loggers added later join that same dispatcher, so they
 * receive every line printed after they are added.
 */
package com.weltavan.android.utility.log;

import com.weltavan.android.utility.log.bean.Level;
import com.weltavan.android.utility.log.logger.ILogger;

/**
 * The app's log front: every line goes through one {@link LoggerDispatcher}, which always holds
 * the Android logger and any logger added with {@link #addLogger}.
 */
public final class MTLog {
    public static final String DEFAULT_TAG = "MTLog";
    private static volatile LoggerDispatcher dispatcher;

    private MTLog() {
    }

    /**
     * Double-checked creation: volatile makes the fully built dispatcher visible to other threads,
     * and the second check inside the lock stops two threads from each creating one.
     */
    private static LoggerDispatcher dispatcher() {
        if (dispatcher == null) {
            synchronized (MTLog.class) {
                if (dispatcher == null) {
                    dispatcher = new LoggerDispatcher.Builder().create();
                }
            }
        }
        return dispatcher;
    }

    /**
     * Null loggers are ignored; the logger goes straight into the dispatcher's list.
     */
    public static void addLogger(ILogger logger) {
        if (logger != null) {
            dispatcher().getLoggerList().add(logger);
        }
    }

    /**
     * A null tag becomes DEFAULT_TAG; the message is passed on unchanged.
     */
    public static void println(Level level, String tag, String msg) {
        dispatcher().println(level, tag == null ? DEFAULT_TAG : tag, msg);
    }

    public static void v(String tag, String msg) {
        println(Level.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        println(Level.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        println(Level.INFO, tag, msg);
    }

    public static void i(String msg) {
        println(Level.INFO, DEFAULT_TAG, msg);
    }

    public static void w(String tag, String msg) {
        println(Level.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        println(Level.ERROR, tag, msg);
    }

    public static void flush() {
        dispatcher().flush();
    }
}
