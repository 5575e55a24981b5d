package com.weltavan.android.libnet.volley;

import com.android.volley.Response;
import com.weltavan.android.libnet.NMWResponse;

/**
 * A request with form fields (its getParams) or none.
 */
public class NMWResponseRequest extends NMWWrapperRequest {
    public NMWResponseRequest(int method, String url, Response.Listener<NMWResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
