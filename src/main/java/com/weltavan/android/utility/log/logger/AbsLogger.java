/*
 * Base for loggers that run each message through a chain of interceptors, cut it to a maximum
 * length and hand it to a subclass's doPrintln for output. The constructor copies the Builder's
 * settings. It adds a LevelInterceptor built from the Builder's level first, then the Builder's
 * own interceptors in the order they were added. println wraps the arguments in a LogData, lets
 * every interceptor see it, and prints only when none of them returned true.
 */
package com.weltavan.android.utility.log.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltavan.android.utility.log.bean.Level;
import com.weltavan.android.utility.log.bean.LogData;
import com.weltavan.android.utility.log.filter.IFilter;
import com.weltavan.android.utility.log.interceptor.Interceptor;
import com.weltavan.android.utility.log.interceptor.LevelInterceptor;

import java.util.List;
import java.util.Stack;

public abstract class AbsLogger implements ILogger {
    /**
     * 抽象的日志输出
     * 需要实现自己的‘输出判断’、‘日志过滤’‘输出方式’‘多端输出’
     */

    private int maxSingleLength;
    /**
     * Optional formatter; subclasses read it through getFilter, which supplies a pass-through when
     * it is null.
     */
    @Nullable
    private final IFilter filter;
    /**
     * Declared as a Stack, but iteration in println follows push order, so the level check always
     * runs before the Builder's interceptors.
     */
    private Stack<Interceptor> Interceptors = new Stack<>();
    public static final String TAG_NETWORK = "log_error_network";
    public static final String TAG_LOG_WARN = "log_warn";
    public static final String TAG_SYSTEM = "log_error_system";

    protected AbsLogger(Builder builder) {
        LevelInterceptor levelFilter = new LevelInterceptor();
        levelFilter.setLevel(builder.level);
        addInterceptor(levelFilter);
        addInterceptor(builder.Interceptors);
        this.filter = builder.filter;
        this.maxSingleLength = builder.maxSingleLength;
    }

    private void addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            Interceptors.push(interceptor);
        }
    }

    private void addInterceptor(List<Interceptor> interceptors) {
        if (interceptors == null || interceptors.isEmpty()) {
            return;
        }
        for (Interceptor fi : interceptors) {
            Interceptors.push(fi);
        }
    }

    private void printlnInner(LogData logData) {
        final int strLength = logData.getMsg().length();
        if (strLength <= maxSingleLength) { // 长度小于最大允许长度
            doPrintln(logData);
            return;
        }
        // 超长的消息只输出前 maxSingleLength 个字符
        String cs = logData.getMsg().substring(0, maxSingleLength);
        // The message is replaced inside the LogData itself; for example, a 5000-char message with
        // the default limit of 4063 keeps its first 4063 chars, and a limit of 0 turns any
        // non-empty message into an empty one.
        logData.setMsg(cs);
        doPrintln(logData);
    }

    /**
     * 用于实现特定日志输出方式
     */
    protected abstract void doPrintln(LogData logData);

    @NonNull
    protected IFilter getFilter() {
        if (this.filter == null) {
            return new IFilter() {
                @Override
                public LogData format(LogData logData) {
                    return logData;
                }
            };
        }
        return this.filter;
    }

    @Override
    public void println(Level level, String tag, String msg) {
        LogData logData = LogData.obtain(level, tag, msg);
        boolean isContinue = false;
        // The loop does not stop at the first true result, so every interceptor still sees each
        // message even after one has blocked it.
        for (Interceptor interceptor : Interceptors) {
            if (interceptor.intercept(logData)) {
                isContinue = true;
            }
        }
        if (!isContinue) {
            printlnInner(logData);
        }
        logData.recycle();
    }

    @Override
    public void flush() {

    }

    @Override
    public void release() {

    }

    /**
     * Defaults: level VERBOSE, no filter, no extra interceptors, and a single-message limit of
     * 4063 chars.
     */
    public static class Builder {
        protected List<Interceptor> Interceptors;
        protected IFilter filter;
        protected Level level = Level.VERBOSE;
        private static final int MAX_LENGTH_OF_SINGLE_MESSAGE = 4063;
        protected int maxSingleLength = MAX_LENGTH_OF_SINGLE_MESSAGE;

        public Builder addInterceptor(Interceptor interceptor) {
            if (Interceptors == null) {
                Interceptors = new Stack<>();
            }
            Interceptors.add(interceptor);
            return this;
        }

        public Builder setFilter(IFilter filter) {
            this.filter = filter;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;

        }
        public Builder setMaxSingleLength(int maxSingleLength) {
            this.maxSingleLength = maxSingleLength;
            return this;

        }

    }
}
