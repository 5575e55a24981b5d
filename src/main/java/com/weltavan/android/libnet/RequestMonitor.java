package com.weltavan.android.libnet;

import android.os.SystemClock;

import com.weltavan.android.libnet.volley.NMWNetMonitorManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Times each request from its start to its answer and hands the result to the net monitor.
 */
public final class RequestMonitor {
    private static final RequestMonitor INSTANCE = new RequestMonitor();
    private final Map<String, Long> startTimes = new ConcurrentHashMap<>();

    private RequestMonitor() {
    }

    public static RequestMonitor getInstance() {
        return INSTANCE;
    }

    /** A resent request keeps its first start time. */
    public void startRequest(NetRequestVo request) {
        if (request != null) {
            startTimes.putIfAbsent(request.getRequestOID(), SystemClock.elapsedRealtime());
        }
    }

    public void completedRequest(NetRequestVo request, NMWResponse response) {
        if (request == null) {
            return;
        }
        Long start = startTimes.remove(request.getRequestOID());
        long used = start == null ? 0 : SystemClock.elapsedRealtime() - start;
        NMWNetMonitorManager.getMonitorManager().record(request.getCurrentRequestUrl(),
                response == null ? 0 : response.getStatusCode(), used);
    }
}
