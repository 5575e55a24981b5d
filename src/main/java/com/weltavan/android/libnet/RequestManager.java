package com.weltavan.android.libnet;

import com.weltavan.android.libnet.base.NMWIpManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The resend policy: a request that got no answer from the server (-1000) or a server error (5xx)
 * is sent again on the next standby domain, once per domain; other failures are final.
 */
public final class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();
    private final Map<String, Integer> resends = new ConcurrentHashMap<>();

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public boolean enableResendRequest(NetRequestVo request, NMWResponse response) {
        if (request == null || request.isCanceled() || response == null) {
            return false;
        }
        int code = response.getStatusCode();
        if (code != -1000 && (code < 500 || code > 599)) {
            return false;
        }
        int sent = resends.containsKey(request.getRequestOID()) ? resends.get(request.getRequestOID()) : 0;
        if (sent >= NMWIpManager.getIpManager().getStandbyDomainCount() || !NMWIpManager.getIpManager().switchDomain()) {
            return false;
        }
        resends.put(request.getRequestOID(), sent + 1);
        return true;
    }

    /** The request is done: its resend count is forgotten. */
    public void removeRequest(NetRequestVo request) {
        if (request != null) {
            resends.remove(request.getRequestOID());
        }
    }
}
