package com.weltavan.android.libnet;

/**
 * A failed request: the message (also the comments) and the status code.
 */
public class NMWHttpErrorResponse extends NMWResponse {
    public NMWHttpErrorResponse(String message, int statusCode) {
        this.response = message;
        this.comments = message;
        this.statusCode = statusCode;
    }
}
