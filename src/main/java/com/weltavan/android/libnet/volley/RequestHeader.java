package com.weltavan.android.libnet.volley;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Headers a client adds to each of its requests.
 */
public class RequestHeader {
    private final Map<String, String> headers = new LinkedHashMap<>();

    public RequestHeader put(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
