package com.weltavan.android.libnet.util;

import java.nio.charset.StandardCharsets;

public final class HttpUtils {
    private HttpUtils() {
    }

    /** The bytes of an answer as UTF-8 text; none gives "". */
    public static String getString(byte[] data) {
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }
}
