/*
 * Builds the final text before handing it to MTLog.println. The static d and the instance level
 * methods all go through log, which strips a trailing Throwable, formats the rest, and appends the
 * stack trace.
 */
package com.weltavan.android.utility.logger;

import com.weltavan.android.utility.log.MTLog;
import com.weltavan.android.utility.log.bean.Level;
import com.weltavan.android.utility.utils.ExceptionUtils;

/**
 * printf-style logger over {@link MTLog}. The message is formatted with the arguments; a
 * Throwable as the last argument is not formatted but its stack trace is appended.
 */
public class MTLogger {
    private static final MTLogger INSTANCE = new MTLogger();

    public static MTLogger getLogger() {
        return INSTANCE;
    }

    public static void d(String tag, String msg, Object... args) {
        INSTANCE.log(Level.DEBUG, tag, msg, args);
    }

    public void debug(String tag, String msg, Object... args) {
        log(Level.DEBUG, tag, msg, args);
    }

    public void info(String tag, String msg, Object... args) {
        log(Level.INFO, tag, msg, args);
    }

    public void warn(String tag, String msg, Object... args) {
        log(Level.WARN, tag, msg, args);
    }

    public void error(String tag, String msg, Object... args) {
        log(Level.ERROR, tag, msg, args);
    }

    private void log(Level level, String tag, String msg, Object... args) {
        Throwable tr = null;
        int count = args == null ? 0 : args.length;
        // Only the last argument is checked. For ("id %s", 5, ex), ex is set aside and "id %s" is
        // formatted with 5 alone.
        if (count > 0 && args[count - 1] instanceof Throwable) {
            tr = (Throwable) args[count - 1];
            count--;
        }
        // With no format arguments the message is not formatted, so a literal % stays as written.
        String text = msg == null ? "" : msg;
        if (count > 0) {
            Object[] formatArgs = new Object[count];
            System.arraycopy(args, 0, formatArgs, 0, count);
            // When the pattern and arguments don't match, String.format throws. In that case the
            // raw pattern is kept and the arguments are appended, space-separated: "a %d" with "x"
            // gives "a %d x".
            try {
                text = String.format(text, formatArgs);
            } catch (RuntimeException e) {
                StringBuilder sb = new StringBuilder(text);
                for (Object arg : formatArgs) {
                    sb.append(' ').append(arg);
                }
                text = sb.toString();
            }
        }
        if (tr != null) {
            // The stack trace goes on a new line after the message.
            text = text + "\n" + ExceptionUtils.getStackTrace(tr);
        }
        MTLog.println(level, tag, text);
    }
}
