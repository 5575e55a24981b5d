package com.weltavan.android.libnet;

/**
 * Supplies the address of a request.
 */
public interface IRequestUrl {
    String getRequestUrl();
}
