// Plain stand-in for Sensors analytics (com.sensorsdata), written from the app's callers:
// records nothing and sends nothing; each event is only logged.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import org.json.JSONObject;

public final class SensorsDataAPI {
    private static final String TAG = "SensorsStandIn";
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();
    private String loginId;

    private SensorsDataAPI() {
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static SensorsDataAPI sharedInstance(Context context) {
        return INSTANCE;
    }

    /** Would start reporting to serverUrl; the stand-in reports nowhere. */
    public static void startWithConfigOptions(Context context, String serverUrl) {
    }

    public void track(String eventName, JSONObject properties) {
        Log.d(TAG, eventName + " " + properties + (loginId == null ? "" : " user=" + loginId));
    }

    public void login(String id) {
        loginId = id;
    }

    public void logout() {
        loginId = null;
    }

    public String getLoginId() {
        return loginId;
    }

    /** Would let the page's own tracking go through the app; the stand-in bridges nothing. */
    public void showUpWebView(WebView webView, boolean isSupportJellyBean) {
    }
}
