package umengtrack;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * The Umeng producer: page resume/pause, counted events and errors go to MobclickAgent once the
 * tracker is initialized (preInit alone only keeps the key and channel).
 */
public final class UmengTracker {
    private static String appKey;
    private static String channel;
    private static volatile boolean initialized;

    private UmengTracker() {}

    public static void preInit(Context context, String key, String installChannel) {
        appKey = key;
        channel = installChannel;
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void onResume(Context context) {
        if (initialized && context != null) MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        if (initialized && context != null) MobclickAgent.onPause(context);
    }

    public static void onEvent(Context context, String eventId) {
        if (initialized && context != null) MobclickAgent.onEvent(context, eventId);
    }

    public static void trackError(Context context, Throwable error) {
        if (initialized && context != null) MobclickAgent.reportError(context, error);
    }
}
