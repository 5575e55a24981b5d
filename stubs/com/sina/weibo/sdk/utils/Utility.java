// Plain stand-in for the Weibo SDK (com.sina.weibo.sdk), which isn't served.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public final class Utility {
    private Utility() {}

    /** A fresh id for a share object. */
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
