// Plain stand-in for the Umeng analytics SDK (com.umeng), written from the app's callers:
// records nothing and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {}

    public static void setDebugMode(boolean debug) {}

    public static void onResume(Context context) {}

    public static void onPause(Context context) {}

    public static void onEvent(Context context, String eventId) {}

    public static void reportError(Context context, Throwable error) {}
}
