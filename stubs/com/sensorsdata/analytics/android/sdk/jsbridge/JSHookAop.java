// Plain stand-in for Sensors analytics (com.sensorsdata), written from the app's callers:
// records nothing and sends nothing; calls that stand for a real WebView call still make it.
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.view.View;

/** Hooks called before the caller's own WebView load; they load nothing. */
public final class JSHookAop {
    private JSHookAop() {}

    public static void loadUrl(View webView, String url) {}

    public static void loadData(View webView, String data, String mimeType, String encoding) {}
}
