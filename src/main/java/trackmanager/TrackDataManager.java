package trackmanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.weltavan.android.trackdata.TrackConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Builds the app's tracking events and hands them to Sensors analytics. Every event carries the
 * registered super properties, then the dynamic ones, then its own properties (a later source wins
 * on the same key). Timers measure an event's duration between begin and end. Events before
 * initialize are dropped.
 */
public final class TrackDataManager {
    private static final String TAG = "TrackDataManager";
    private static final String PREFS = "track_data";
    private static final JSONObject superProperties = new JSONObject();
    private static final JSONObject dynamicSuperProperties = new JSONObject();
    private static final JSONObject realTimeSuperProperties = new JSONObject();
    private static final Map<String, Long> timers = new HashMap<>();
    private static TrackConfig config;

    private TrackDataManager() {
    }

    public static synchronized void initialize(Context context, TrackConfig trackConfig) {
        config = trackConfig;
        String serverUrl = trackConfig.sensorsDataConfig == null ? null : trackConfig.sensorsDataConfig.serverUrl;
        SensorsDataAPI.startWithConfigOptions(context, serverUrl);
    }

    public static boolean isInitialized() {
        return config != null;
    }

    public static void onLogin(Context context, String userId, String token) {
        SensorsDataAPI.sharedInstance(context).login(userId);
    }

    public static void onLogout(Context context) {
        SensorsDataAPI.sharedInstance(context).logout();
    }

    public static synchronized void registerSuperProperties(Context context, JSONObject properties) {
        merge(properties, superProperties);
    }

    public static synchronized void registerDynamicSuperProperties(Context context, JSONObject properties) {
        merge(properties, dynamicSuperProperties);
    }

    public static synchronized void unregisterSuperProperty(Context context, String key) {
        superProperties.remove(key);
        dynamicSuperProperties.remove(key);
    }

    /** A property every event sent through NMWTrackDataApi.track carries from now on. */
    public static synchronized void registerRealTimeSuperProperties(String key, String value) {
        try {
            realTimeSuperProperties.put(key, value);
        } catch (JSONException e) {
            Log.e(TAG, "registerRealTimeSuperProperties", e);
        }
    }

    /** A copy of the real-time super properties. */
    public static synchronized JSONObject getRealTimeSuperProperties() {
        JSONObject copy = new JSONObject();
        merge(realTimeSuperProperties, copy);
        return copy;
    }

    public static void setDeviceInfo(Context context, String deviceId, String model, String systemVersion, String systemType) {
        JSONObject device = new JSONObject();
        try {
            device.put("deviceId", deviceId);
            device.put("deviceModel", model);
            device.put("systemVersion", systemVersion);
            device.put("systemType", systemType);
        } catch (JSONException e) {
            Log.e(TAG, "setDeviceInfo", e);
        }
        registerSuperProperties(context, device);
    }

    public static void showUpWebView(WebView webView) {
        SensorsDataAPI.sharedInstance().showUpWebView(webView, true);
    }

    public static void track(Context context, String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        synchronized (TrackDataManager.class) {
            if (config == null) return;
            merge(superProperties, event);
            merge(dynamicSuperProperties, event);
        }
        merge(properties, event);
        SensorsDataAPI.sharedInstance(context).track(eventName, event);
    }

    public static void trackViewScreen(Context context, String page, JSONObject properties) {
        JSONObject event = properties == null ? new JSONObject() : properties;
        try {
            event.put("$screen_name", page);
        } catch (JSONException e) {
            Log.e(TAG, "trackViewScreen", e);
        }
        track(context, "$AppViewScreen", event);
    }

    public static synchronized void trackTimerBegin(Context context, String eventName) {
        timers.put(eventName, SystemClock.elapsedRealtime());
    }

    /** Sends the event with event_duration, the seconds since its timer began; without one, nothing. */
    public static void trackTimerEnd(Context context, String eventName, JSONObject properties) {
        Long begin;
        synchronized (TrackDataManager.class) {
            begin = timers.remove(eventName);
        }
        if (begin == null) return;
        JSONObject event = properties == null ? new JSONObject() : properties;
        try {
            event.put("event_duration", (SystemClock.elapsedRealtime() - begin) / 1000.0);
        } catch (JSONException e) {
            Log.e(TAG, "trackTimerEnd", e);
        }
        track(context, eventName, event);
    }

    public static void trackCrash(Context context, Throwable exception) {
        StringWriter trace = new StringWriter();
        exception.printStackTrace(new PrintWriter(trace));
        JSONObject event = new JSONObject();
        try {
            event.put("app_crashed_reason", trace.toString());
        } catch (JSONException e) {
            Log.e(TAG, "trackCrash", e);
        }
        track(context, "AppCrashed", event);
    }

    /** Sent once per install, with the channel the app came from. */
    public static void trackInstallation(Context context, String channel) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean("installation_tracked", false)) return;
        JSONObject event = new JSONObject();
        try {
            event.put("channel", channel);
            event.put("deviceModel", Build.MODEL);
        } catch (JSONException e) {
            Log.e(TAG, "trackInstallation", e);
        }
        track(context, "AppInstall", event);
        if (isInitialized()) prefs.edit().putBoolean("installation_tracked", true).apply();
    }

    private static void merge(JSONObject source, JSONObject dest) {
        if (source == null || dest == null) return;
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                dest.put(key, source.get(key));
            } catch (JSONException e) {
                Log.e(TAG, "merge " + key, e);
            }
        }
    }
}
