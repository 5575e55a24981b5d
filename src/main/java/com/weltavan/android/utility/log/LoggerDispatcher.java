/*
 * Fans each log line out to a list of ILogger instances. The list always starts with a default
 * AndroidLogger, and the Builder appends further loggers in call order. println, flush and release
 * walk the list in that same order.
 */
package com.weltavan.android.utility.log;

import com.weltavan.android.utility.log.bean.Level;
import com.weltavan.android.utility.log.logger.AndroidLogger;
import com.weltavan.android.utility.log.logger.ILogger;

import java.util.ArrayList;
import java.util.List;

public class LoggerDispatcher {
    private List<ILogger> loggerList;

    private LoggerDispatcher() {
        // 通过Builder添加
        loggerList = new ArrayList<>();
        // 添加默认的android logger;
        loggerList.add(new AndroidLogger.Builder().create());
    }

    /**
     * Null loggers are ignored, so a Builder chain can pass an optional logger without checking
     * it.
     */
    private void addLogger(ILogger logger) {
        if (logger != null) {
            loggerList.add(logger);
        }
    }

    public void flush() {
        for (ILogger item : loggerList) {
            item.flush();
        }
    }

    public List<ILogger> getLoggerList() {
        return loggerList;
    }

    void println(Level level, String tag, String msg) {
        if (loggerList == null) {
            loggerList = new ArrayList<>();
            loggerList.add(new AndroidLogger.Builder().create());
        }
        for (ILogger item : loggerList) {
            item.println(level, tag, msg);
        }
    }

    public void release() {
        for (ILogger item : loggerList) {
            item.release();
        }
        // After release the list is empty but not null, so later println and flush calls reach no
        // logger.
        loggerList.clear();
    }

    public static class Builder {
        private LoggerDispatcher loggerDispatcher = new LoggerDispatcher();

        public Builder addLogger(ILogger logger) {
            loggerDispatcher.addLogger(logger);
            return this;
        }

        public LoggerDispatcher create() {
            return loggerDispatcher;
        }
    }
}
