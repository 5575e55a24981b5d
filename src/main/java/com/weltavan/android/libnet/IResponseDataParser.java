package com.weltavan.android.libnet;

import java.util.Map;

/**
 * Turns the body of an HTTP answer into the library's response (for example reading the status
 * code and comments of the server's envelope).
 */
public interface IResponseDataParser {
    NMWResponse parse(String body, int httpStatusCode, Map<String, String> headers);
}
