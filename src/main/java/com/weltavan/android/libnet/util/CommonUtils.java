package com.weltavan.android.libnet.util;

import java.util.UUID;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** A new unique id (32 hex digits) for a request. */
    public static String generateOID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
