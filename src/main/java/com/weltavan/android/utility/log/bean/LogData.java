/*
 * Keeps a free list of at most ten spare entries, chained through next and guarded by POOL_LOCK,
 * so frequent logging can reuse objects instead of allocating new ones.
 */
package com.weltavan.android.utility.log.bean;

/**
 * One log entry. Entries are pooled: take one with {@link #obtain} and give it back with
 * {@link #recycle} once it has been printed.
 */
public class LogData {
    private static final int MAX_POOL_SIZE = 10;
    private static final Object POOL_LOCK = new Object();
    private static LogData pool;
    private static int poolSize = 0;

    private LogData next;
    private Level logLevel;
    private String tag;
    private String msg;

    private LogData() {
    }

    /**
     * Unlinks the head of the free list under the lock; the fields are then set outside the lock
     * because the entry now belongs to this caller alone.
     */
    public static LogData obtain(Level level, String tag, String msg) {
        LogData data = null;
        synchronized (POOL_LOCK) {
            if (pool != null) {
                data = pool;
                pool = data.next;
                data.next = null;
                poolSize--;
            }
        }
        if (data == null) {
            data = new LogData();
        }
        data.logLevel = level;
        data.tag = tag;
        data.msg = msg;
        return data;
    }

    /**
     * Clearing the fields stops pooled entries from holding strings. Once the pool is full, the
     * entry is simply not kept. Call this once per obtained entry and don't use the entry
     * afterwards, because obtain may hand it out again.
     */
    public void recycle() {
        logLevel = null;
        tag = null;
        msg = null;
        synchronized (POOL_LOCK) {
            if (poolSize < MAX_POOL_SIZE) {
                next = pool;
                pool = this;
                poolSize++;
            }
        }
    }

    public Level getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(Level logLevel) {
        this.logLevel = logLevel;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
