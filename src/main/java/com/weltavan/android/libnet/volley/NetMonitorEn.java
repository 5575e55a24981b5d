package com.weltavan.android.libnet.volley;

/**
 * Figures of the requests: how many, how many failed (status other than 200), their time; and the
 * last one's url, status and time.
 */
public class NetMonitorEn {
    public int requestCount;
    public int failureCount;
    public long totalTime;
    public String lastUrl;
    public int lastStatusCode;
    public long lastTime;

    NetMonitorEn copy() {
        NetMonitorEn en = new NetMonitorEn();
        en.requestCount = requestCount;
        en.failureCount = failureCount;
        en.totalTime = totalTime;
        en.lastUrl = lastUrl;
        en.lastStatusCode = lastStatusCode;
        en.lastTime = lastTime;
        return en;
    }
}
