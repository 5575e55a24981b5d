/*
 * Sends HTTP requests through a shared Volley request queue and reports results to the library's
 * response manager. The get, post, put and delete methods wrap their arguments in a NetRequestVo
 * and pass it to sendRequest. sendRequest registers it with RequestMonitor, reports a failure at
 * once when no network is active, and otherwise builds a Volley request whose listeners forward
 * success or error. It then adds any configured headers, tags the request with this client's tag
 * and sets a retry policy before queueing. cancelAll cancels queued requests by tag on the same
 * shared queue.
 */
package com.weltavan.android.libnet.volley;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weltavan.android.libnet.NMWHttpErrorResponse;
import com.weltavan.android.libnet.NMWResponse;
import com.weltavan.android.libnet.NetClient;
import com.weltavan.android.libnet.NetLibManager;
import com.weltavan.android.libnet.NetRequestParams;
import com.weltavan.android.libnet.NetRequestVo;
import com.weltavan.android.libnet.NetResponseListener;
import com.weltavan.android.libnet.RequestMonitor;
import com.weltavan.android.libnet.util.HttpUtils;
import com.weltavan.android.libnet.util.MobileStatusUtils;
import com.weltavan.android.libnet.util.NmwNetLog;

public class VolleyNetClient implements NetClient {

    public static final String TAG = "VolleyNetClient";

    /**
     * Both values are static and mutable, and they are read on each sendRequest call, so a change
     * affects every client's later requests.
     */
    public static int DEFAULT_MAX_RETRIES = 3;
    public static int TIMEOUT = 15000;

    /**
     * Used both for the offline failure and for Volley errors that carry no network response.
     */
    String messageBadNetwork = "没有网络连接";

    Context context;

    String tag;

    RequestHeader requestHeader;

    public VolleyNetClient(Context context, String tag) {
        // Keeping the application context means the client does not hold on to an activity passed
        // in.
        this.context = context.getApplicationContext();
        this.tag = tag;
    }

    public VolleyNetClient(Context context) {
        this.context = context.getApplicationContext();
        // With an empty tag, this client's requests cannot be cancelled through cancelAll, which
        // ignores empty tags.
        this.tag = "";
    }

    private boolean isHasAvailableNetwork() {
        return MobileStatusUtils.isActiveNetwork(this.context);
    }

    @Override
    public void cancelAll(String tag) {
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        // An empty or null tag is ignored rather than passed to Volley.
        if (requestQueue != null && !TextUtils.isEmpty(tag)) {
            requestQueue.cancelAll(tag);
            NmwNetLog.d("", "cancel all request tag:" + tag);
        }
    }

    @Override
    public void get(String url, NetResponseListener callback) {
        startRequest(url, Request.Method.GET, null, callback);
    }

    private void startRequest(String url, int method, NetRequestParams params, NetResponseListener callback) {
        NetRequestVo request = new NetRequestVo(url, method, params, callback);
        sendRequest(request);
    }

    @Override
    public void post(String url, NetRequestParams params, NetResponseListener callback) {
        startRequest(url, Request.Method.POST, params, callback);
    }

    @Override
    public void put(String url, NetRequestParams params, NetResponseListener callback) {
        startRequest(url, Request.Method.PUT, params, callback);
    }

    @Override
    public void delete(String url, NetRequestParams params, NetResponseListener callback) {
        startRequest(url, Request.Method.DELETE, params, callback);
    }

    @Override
    public void sendRequest(NetRequestVo request) {
        // Registering with the monitor comes before the network check, so requests that fail
        // offline are also recorded.
        RequestMonitor.getInstance().startRequest(request);
        request.addMarker("start request");

        String tag = this.tag;

        // Offline requests never reach the queue; they fail with code -1 and the no-network
        // message.
        if (!isHasAvailableNetwork()) {
            request.addMarker("not found available network");
            NMWHttpErrorResponse errKey = new NMWHttpErrorResponse(messageBadNetwork, -1);
            NetLibManager.getResponseManager().handleFailureResponse(request, errKey);
            return;
        }

        Request<NMWResponse> nmwRequest = request.createNmwResponseRequest(
                new Response.Listener<NMWResponse>() {
                    @Override
                    public void onResponse(NMWResponse response) {
                        NetLibManager.getResponseManager().handleSuccessResponse(request, response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors without an HTTP response, such as a timeout or failed connection,
                        // get code -1000, which sets them apart from the -1 offline case;
                        // otherwise the body bytes become the message.
                        int statusCode = error.networkResponse != null ? error.networkResponse.statusCode : -1000;
                        String errorMessage = error.networkResponse != null ? HttpUtils.getString(error.networkResponse.data) : messageBadNetwork;
                        NMWHttpErrorResponse response = new NMWHttpErrorResponse(errorMessage, statusCode);
                        NetLibManager.getResponseManager().handleFailureResponse(request, response);
                    }
                });
        // The header provider is read once here, so setRequestHeader affects only requests sent
        // after it.
        RequestHeader requestHeader = this.requestHeader;
        if (requestHeader != null) {
            // Headers are added only for these two request types; any other type created by
            // NetRequestVo is sent without them.
            if (nmwRequest instanceof NMWWrapperRequest) {
                ((NMWWrapperRequest)nmwRequest).addHeaders(requestHeader.getHeaders());
            } else if (nmwRequest instanceof NMWJsonRequest) {
                ((NMWJsonRequest)nmwRequest).addHeaders(requestHeader.getHeaders());
            }
        }
        nmwRequest.setTag(tag);

        // Only GET requests are retried several times; others are sent once
        int maxRetry = nmwRequest.getMethod() == Request.Method.GET ? DEFAULT_MAX_RETRIES : 1;

        // With a backoff multiplier of 1, Volley adds the current timeout to itself on each retry,
        // so 15000 ms becomes 30000 and then 60000.
        nmwRequest.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT, maxRetry, 1f));
        // All clients share the singleton queue, which is what lets cancelAll reach requests sent
        // by any client with that tag.
        VolleySingleton.getInstance(context).addToRequestQueue(nmwRequest);
    }

    @Override
    public void setRequestHeader(RequestHeader requestHeader) {
        this.requestHeader = requestHeader;
    }

}
