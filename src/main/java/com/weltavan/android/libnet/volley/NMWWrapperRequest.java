/*
 * Builds each request's headers at send time and turns the raw answer into an NMWResponse.
 * addHeaders fills a map that getHeaders copies, then adds the stored access token unless
 * unPutTSessionID was called. parseNetworkResponse decodes the body using the charset named in its
 * Content-Type, passes it with status and headers to the ResponseParseManager singleton, and
 * deliverResponse hands the result to the listener.
 */
package com.weltavan.android.libnet.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.NetSession;
import com.android.volley.toolbox.HttpHeaderParser;
import com.weltavan.android.libnet.NMWResponse;
import com.weltavan.android.libnet.ResponseParseManager;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request of the library: it carries the client's headers and the session (the access
 * token as TSessionID, unless switched off), and its answer is parsed by the ResponseParseManager.
 */
public abstract class NMWWrapperRequest extends Request<NMWResponse> {
    public static final String HEADER_SESSION = "TSessionID";

    private final Response.Listener<NMWResponse> listener;
    private final Map<String, String> headers = new HashMap<>();
    private boolean putTSessionID = true;

    public NMWWrapperRequest(int method, String url, Response.Listener<NMWResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * A later call overwrites an earlier value for the same header name; a null map adds nothing.
     */
    public void addHeaders(Map<String, String> extra) {
        if (extra != null) {
            headers.putAll(extra);
        }
    }

    /**
     * getHeaders reads this flag when the queue sends the request, so it only takes effect if
     * called before then.
     */
    public void unPutTSessionID() {
        putTSessionID = false;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Building a copy keeps the token out of the stored map, and the token is read again each
        // time the headers are built.
        Map<String, String> all = new HashMap<>(headers);
        if (putTSessionID) {
            String token = NetSession.get().read("accessToken");
            if (!token.isEmpty()) {
                all.put(HEADER_SESSION, token);
            }
        }
        return all;
    }

    @Override
    protected Response<NMWResponse> parseNetworkResponse(NetworkResponse response) {
        String body;
        try {
            body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform's default charset when the named charset is not
            // supported.
            body = new String(response.data);
        }
        NMWResponse parsed = ResponseParseManager.getInstance().parse(body, response.statusCode, response.headers);
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NMWResponse response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
