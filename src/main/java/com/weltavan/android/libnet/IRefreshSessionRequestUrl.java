/*
 * Supplies the parameters for a session-refresh request and receives its successful response.
 */
package com.weltavan.android.libnet;

public interface IRefreshSessionRequestUrl extends IRequestUrl{
    NetRequestParams provideRefreshRequestParams();
    void refreshSessionSuccess(NMWResponse response);
}
