package com.weltavan.android.libnet;

import com.weltavan.android.libnet.volley.RequestHeader;

/**
 * Sends the library's requests; the answer or the failure goes to the request's listener.
 */
public interface NetClient {
    void cancelAll(String tag);

    void get(String url, NetResponseListener callback);

    void post(String url, NetRequestParams params, NetResponseListener callback);

    void put(String url, NetRequestParams params, NetResponseListener callback);

    void delete(String url, NetRequestParams params, NetResponseListener callback);

    void sendRequest(NetRequestVo request);

    /** Headers added to every later request of this client. */
    void setRequestHeader(RequestHeader requestHeader);
}
