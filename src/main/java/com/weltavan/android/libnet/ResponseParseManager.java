package com.weltavan.android.libnet;

import java.util.Map;

/**
 * Parses the answers with the parser the app set; without one, the body is the response and the
 * HTTP status its status code.
 */
public final class ResponseParseManager {
    private static final ResponseParseManager INSTANCE = new ResponseParseManager();
    private volatile IResponseDataParser dataParser;

    private ResponseParseManager() {
    }

    public static ResponseParseManager getInstance() {
        return INSTANCE;
    }

    public void setResponseDataParser(IResponseDataParser dataParser) {
        this.dataParser = dataParser;
    }

    public NMWResponse parse(String body, int httpStatusCode, Map<String, String> headers) {
        IResponseDataParser parser = dataParser;
        NMWResponse response = parser != null ? parser.parse(body, httpStatusCode, headers)
                : new NMWStringResponse(body, httpStatusCode);
        if (response.getHeaders() == null) {
            response.setHeaders(headers);
        }
        return response;
    }
}
