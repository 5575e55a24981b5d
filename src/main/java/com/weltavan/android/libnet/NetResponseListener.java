package com.weltavan.android.libnet;

/**
 * Receives the outcome of a request: the answer, or the failure (status -1 without network, -1000
 * without an HTTP answer, else the server's code).
 */
public interface NetResponseListener {
    void onSuccess(int statusCode, NMWResponse response);

    void onFailure(int statusCode, NMWResponse response);
}
