// Plain stand-in for the Umeng common SDK (com.umeng), written from the app's callers:
// it keeps the key it is given and starts nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;
    private static String channel;
    private static boolean initialized;

    private UMConfigure() {
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        initialized = true;
    }

    public static boolean isInit(Context context) {
        return initialized;
    }
}
