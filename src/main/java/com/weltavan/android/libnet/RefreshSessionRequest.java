package com.weltavan.android.libnet;

/**
 * A refresh of the session done by the app itself; it tells the listener when the new session is
 * in place (onSuccess) or could not be had (onFailure).
 */
public interface RefreshSessionRequest {
    void refreshSession(NetResponseListener listener);
}
