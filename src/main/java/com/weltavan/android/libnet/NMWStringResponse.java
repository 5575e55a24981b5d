/*
 * Wraps a string body, with status 200 unless another is given; the local final field hides the
 * inherited one.
 */
package com.weltavan.android.libnet;

public class NMWStringResponse extends NMWResponse {
    final String response;

    public NMWStringResponse(String response ) {
        this(response ,200);
    }

    public NMWStringResponse(String response, int statusCode) {
        this.response = response;
        // 同步到父类字段，使 getResponse() 能取到内容
        super.response = response;
        this.statusCode = statusCode;
    }
}
