package com.weltavan.android.libnet.volley;

/**
 * Collects the figures of the finished requests: all since the last clear, and those since the
 * last look (getLatestNetMonitor starts them again).
 */
public final class NMWNetMonitorManager {
    private static final NMWNetMonitorManager INSTANCE = new NMWNetMonitorManager();
    private NetMonitorEn total = new NetMonitorEn();
    private NetMonitorEn latest = new NetMonitorEn();

    private NMWNetMonitorManager() {
    }

    public static NMWNetMonitorManager getMonitorManager() {
        return INSTANCE;
    }

    public synchronized void record(String url, int statusCode, long usedTime) {
        for (NetMonitorEn en : new NetMonitorEn[]{total, latest}) {
            en.requestCount++;
            if (statusCode != 200) en.failureCount++;
            en.totalTime += usedTime;
            en.lastUrl = url;
            en.lastStatusCode = statusCode;
            en.lastTime = usedTime;
        }
    }

    /** The figures since the last call (or clear). */
    public synchronized NetMonitorEn getLatestNetMonitor() {
        NetMonitorEn result = latest;
        latest = new NetMonitorEn();
        return result;
    }

    public synchronized NetMonitorEn getNetMonitor() {
        return total.copy();
    }

    public synchronized boolean clear() {
        total = new NetMonitorEn();
        latest = new NetMonitorEn();
        return true;
    }
}
