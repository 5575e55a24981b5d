package com.weltavan.android.libnet.base;

import com.android.volley.Request;
import com.android.volley.NetSession;
import com.weltavan.android.libnet.IRefreshSessionRequestUrl;
import com.weltavan.android.libnet.NMWHttpErrorResponse;
import com.weltavan.android.libnet.NMWResponse;
import com.weltavan.android.libnet.NMWResponseManager;
import com.weltavan.android.libnet.NetLibManager;
import com.weltavan.android.libnet.NetRequestVo;
import com.weltavan.android.libnet.NetResponseListener;
import com.weltavan.android.libnet.RefreshSessionRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Renews an expired session (answer codes 1005 / 15012010): the requests that met it wait, one
 * refresh runs (the app's own {@link RefreshSessionRequest}, else a request to the
 * {@link IRefreshSessionRequestUrl}), then the waiting requests are sent again, or, when the
 * refresh fails, end with the answer that asked for it. A request is refreshed for at most once.
 */
public class RefreshSessionHandler {
    private IRefreshSessionRequestUrl refreshSessionRequestUrl;
    private RefreshSessionRequest refreshSessionRequest;
    private final List<NetRequestVo> waiting = new ArrayList<>();
    private final List<NMWResponse> waitingResponses = new ArrayList<>();
    private final List<NetResponseListener> listeners = new ArrayList<>();
    private boolean refreshing;

    public void setRefreshSessionRequestUrl(IRefreshSessionRequestUrl refreshSessionRequestUrl) {
        this.refreshSessionRequestUrl = refreshSessionRequestUrl;
    }

    public void setRefreshSessionRequest(RefreshSessionRequest refreshSessionRequest) {
        this.refreshSessionRequest = refreshSessionRequest;
    }

    /** The request met an expired session: it is sent again once the session is renewed. */
    public void refreshSession(NetRequestVo requestVo, NMWResponse response) {
        if (requestVo == null || requestVo.refreshSessionCount > 0
                || (refreshSessionRequest == null && refreshSessionRequestUrl == null)) {
            NMWResponseManager.deliveryFailureResponse(requestVo, response);
            return;
        }
        requestVo.refreshSessionCount++;
        synchronized (this) {
            waiting.add(requestVo);
            waitingResponses.add(response);
        }
        startRefresh();
    }

    /** Renews the session now; the listener learns the outcome. */
    public void refreshSession(NetResponseListener responseListener) {
        if (refreshSessionRequest == null && refreshSessionRequestUrl == null) {
            if (responseListener != null) {
                responseListener.onFailure(-1, new NMWHttpErrorResponse("no session refresh set", -1));
            }
            return;
        }
        synchronized (this) {
            if (responseListener != null) listeners.add(responseListener);
        }
        startRefresh();
    }

    private void startRefresh() {
        synchronized (this) {
            if (refreshing) return;
            refreshing = true;
        }
        NetResponseListener done = new NetResponseListener() {
            @Override
            public void onSuccess(int statusCode, NMWResponse response) {
                if (refreshSessionRequest == null) {
                    storeTokens(response);
                    refreshSessionRequestUrl.refreshSessionSuccess(response);
                }
                finish(true, statusCode, response);
            }

            @Override
            public void onFailure(int statusCode, NMWResponse response) {
                finish(false, statusCode, response);
            }
        };
        if (refreshSessionRequest != null) {
            refreshSessionRequest.refreshSession(done);
        } else {
            NetRequestVo refresh = new NetRequestVo(refreshSessionRequestUrl.getRequestUrl(), Request.Method.POST,
                    refreshSessionRequestUrl.provideRefreshRequestParams(), done);
            refresh.refreshSessionCount = 1; // an expired answer to the refresh itself ends it
            NetLibManager.getNetClientInstance().sendRequest(refresh);
        }
    }

    /** Keeps the tokens of the answer's data (accessToken, refreshToken) for the next requests. */
    private static void storeTokens(NMWResponse response) {
        try {
            JSONObject body = new JSONObject(response.getResponse());
            JSONObject data = body.optJSONObject("data");
            JSONObject tokens = data != null ? data : body;
            for (String key : new String[]{"accessToken", "refreshToken"}) {
                if (tokens.has(key)) NetSession.get().write(key, tokens.getString(key));
            }
        } catch (Exception ignored) {
            // not JSON: the app's refreshSessionSuccess keeps the session
        }
    }

    private void finish(boolean renewed, int statusCode, NMWResponse response) {
        List<NetRequestVo> requests;
        List<NMWResponse> responses;
        List<NetResponseListener> toTell;
        synchronized (this) {
            refreshing = false;
            requests = new ArrayList<>(waiting);
            responses = new ArrayList<>(waitingResponses);
            toTell = new ArrayList<>(listeners);
            waiting.clear();
            waitingResponses.clear();
            listeners.clear();
        }
        for (int i = 0; i < requests.size(); i++) {
            if (renewed) {
                NetLibManager.getNetClientInstance().sendRequest(requests.get(i));
            } else {
                NMWResponseManager.deliveryFailureResponse(requests.get(i), responses.get(i));
            }
        }
        for (NetResponseListener listener : toTell) {
            if (renewed) listener.onSuccess(statusCode, response);
            else listener.onFailure(statusCode, response);
        }
    }
}
