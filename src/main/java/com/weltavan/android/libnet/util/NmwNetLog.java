package com.weltavan.android.libnet.util;

import com.weltavan.android.utility.utils.app.LogUtils;

/**
 * The library's log, written only while {@link #isDebug} is on (NetLibManager.openLog).
 */
public final class NmwNetLog {
    public static boolean isDebug = false;

    private NmwNetLog() {
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            LogUtils.d(tag, msg);
        }
    }
}
