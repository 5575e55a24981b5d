// Plain stand-in for Sensors analytics (com.sensorsdata), written from the app's callers:
// records nothing and sends nothing; calls that stand for a real WebView call still make it.
package com.sensorsdata.analytics.android.sdk;

import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

public final class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {}

    public static void trackViewOnClick(View view) {}

    public static void trackListView(AdapterView<?> parent, View view, int position) {}

    public static void trackMenuItem(Object owner, MenuItem item) {}

    /** Hook called after the caller's own {@code loadUrl}; loads nothing. */
    public static void loadUrl2(View webView, String url) {}

    /** Stands for {@code webView.loadDataWithBaseURL(...)} and makes that call. */
    public static void loadDataWithBaseURL(View webView, String baseUrl, String data, String mimeType,
            String encoding, String historyUrl) {
        if (webView instanceof WebView) {
            ((WebView) webView).loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    /** Hook called after the caller's own {@code loadDataWithBaseURL}; loads nothing. */
    public static void loadDataWithBaseURL2(View webView, String baseUrl, String data, String mimeType,
            String encoding, String historyUrl) {}
}
