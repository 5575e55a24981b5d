/*
 * A Volley request that sends the given JSON string as its body, labelled as UTF-8 JSON.
 */
package com.weltavan.android.libnet.volley;

import com.android.volley.Response;
import com.weltavan.android.libnet.NMWResponse;

import java.nio.charset.StandardCharsets;

/**
 * A request whose body is JSON text.
 */
public class NMWJsonRequest extends NMWWrapperRequest {
    private final String json;

    public NMWJsonRequest(int method, String url, String json, Response.Listener<NMWResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.json = json;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null json sends no body; the text is encoded as UTF-8 to match the charset in the
        // content type.
        return json == null ? null : json.getBytes(StandardCharsets.UTF_8);
    }
}
