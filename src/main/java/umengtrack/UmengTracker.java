package umengtrack;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * The app's Umeng counting: pre-initialised with the key and channel, started later (after the
 * user accepted the privacy terms); page times and events go to MobclickAgent once started.
 */
public final class UmengTracker {
    private static String appKey;
    private static String channel;
    private static boolean started;

    private UmengTracker() {
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        UMConfigure.preInit(context, key, channelName);
    }

    public static void initialize(Context context) {
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        started = true;
    }

    public static void onResume(Context context) {
        if (started) MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        if (started) MobclickAgent.onPause(context);
    }

    public static void onEvent(Context context, String eventId) {
        if (started) MobclickAgent.onEvent(context, eventId);
    }

    public static void trackError(Context context, Throwable error) {
        if (started) MobclickAgent.reportError(context, error);
    }
}
