package trackmanager;

import android.content.Context;
import android.os.SystemClock;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;
import com.weltavan.android.trackdata.TrackConfig;
import com.weltavan.android.utility.utils.app.LogUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The Sensors analytics producer. It keeps what the events carry: the super properties (on every
 * event), the dynamic and real-time ones, the logged-in user and the started timers; each event is
 * built from them and handed to the log (the analytics backend is not part of this build).
 * Events before {@link #initialize} are dropped, as the SDK does before it is started.
 */
public final class TrackDataManager {
    public static final String TAG = "TrackDataManager";

    private static final JSONObject superProperties = new JSONObject();
    private static final JSONObject dynamicSuperProperties = new JSONObject();
    private static final JSONObject realTimeSuperProperties = new JSONObject();
    private static final Map<String, Long> timers = new HashMap<>();
    private static volatile boolean initialized;
    private static String loginId;

    private TrackDataManager() {}

    public static synchronized void initialize(Context context, TrackConfig trackConfig) {
        initialized = true;
    }

    public static synchronized void onLogin(Context context, String userId, String token) {
        loginId = userId;
    }

    public static synchronized void onLogout(Context context) {
        loginId = null;
    }

    public static synchronized void registerSuperProperties(Context context, JSONObject properties) {
        merge(properties, superProperties);
    }

    public static synchronized void registerDynamicSuperProperties(Context context, JSONObject properties) {
        merge(properties, dynamicSuperProperties);
    }

    public static synchronized void registerRealTimeSuperProperties(String key, String value) {
        try {
            realTimeSuperProperties.put(key, value);
        } catch (Exception e) {
            LogUtils.e(TAG, "", e);
        }
    }

    /** A copy of the real-time super properties. */
    public static synchronized JSONObject getRealTimeSuperProperties() {
        JSONObject copy = new JSONObject();
        merge(realTimeSuperProperties, copy);
        return copy;
    }

    public static synchronized void unregisterSuperProperty(Context context, String key) {
        superProperties.remove(key);
        dynamicSuperProperties.remove(key);
        realTimeSuperProperties.remove(key);
    }

    /** The device facts become super properties of every later event. */
    public static void setDeviceInfo(Context context, String deviceId, String model, String systemVersion, String systemType) {
        JSONObject device = new JSONObject();
        try {
            device.put("deviceId", deviceId);
            device.put("model", model);
            device.put("systemVersion", systemVersion);
            device.put("systemType", systemType);
        } catch (Exception e) {
            LogUtils.e(TAG, "", e);
        }
        registerSuperProperties(context, device);
    }

    /** H5 pages report through the app only with the SDK's JS bridge, which this build lacks. */
    public static void showUpWebView(WebView webView) {
    }

    public static synchronized void track(Context context, String eventName, JSONObject properties) {
        if (!initialized || eventName == null) {
            return;
        }
        JSONObject event = new JSONObject();
        merge(superProperties, event);
        merge(dynamicSuperProperties, event);
        merge(realTimeSuperProperties, event);
        merge(properties, event);
        try {
            if (loginId != null) event.put("$login_id", loginId);
        } catch (Exception e) {
            LogUtils.e(TAG, "", e);
        }
        LogUtils.d(TAG, eventName + " " + event);
    }

    public static void trackViewScreen(Context context, String page, JSONObject properties) {
        JSONObject event = new JSONObject();
        merge(properties, event);
        try {
            event.put("$screen_name", page);
        } catch (Exception e) {
            LogUtils.e(TAG, "", e);
        }
        track(context, "$AppViewScreen", event);
    }

    public static void trackInstallation(Context context, String channel) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$utm_source", channel);
        } catch (Exception e) {
            LogUtils.e(TAG, "", e);
        }
        track(context, "$AppInstall", properties);
    }

    public static void trackCrash(Context context, Throwable exception) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("app_crashed_reason", String.valueOf(exception));
        } catch (Exception e) {
            LogUtils.e(TAG, "", e);
        }
        track(context, "AppCrashed", properties);
    }

    public static synchronized void trackTimerBegin(Context context, String eventName) {
        timers.put(eventName, SystemClock.elapsedRealtime());
    }

    /** The event with its duration in seconds ($event_duration) since its timer began; none without a timer. */
    public static void trackTimerEnd(Context context, String eventName, JSONObject properties) {
        Long start;
        synchronized (TrackDataManager.class) {
            start = timers.remove(eventName);
        }
        if (start == null) {
            return;
        }
        JSONObject event = properties == null ? new JSONObject() : properties;
        try {
            event.put("$event_duration", (SystemClock.elapsedRealtime() - start) / 1000.0);
        } catch (Exception e) {
            LogUtils.e(TAG, "", e);
        }
        track(context, eventName, event);
    }

    private static void merge(JSONObject source, JSONObject dest) {
        try {
            SensorsDataUtils.mergeJSONObject(source, dest);
        } catch (Exception e) {
            LogUtils.e(TAG, "", e);
        }
    }
}
