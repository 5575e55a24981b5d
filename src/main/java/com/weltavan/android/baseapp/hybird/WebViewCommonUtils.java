/*
 * Static helpers that prepare a WebView. initSetting turns on JavaScript, DOM storage, a wide
 * viewport and pinch zoom without on-screen zoom buttons, and uses a software layer.
 * setCommonClient attaches a default chrome client and a client that loads every navigation in the
 * same view, registered through the instrumentation wrapper.
 */
package com.weltavan.android.baseapp.hybird;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

@NBSInstrumented
public class WebViewCommonUtils {

    private static final String TAG = "WebViewCommonUtils";

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public static void initSetting(WebView webView) {
        // A software layer turns off hardware acceleration for this view only.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setDrawingCacheEnabled(true);
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setSupportZoom(true);
        s.setBuiltInZoomControls(true);
        s.setDisplayZoomControls(false);
        s.setUseWideViewPort(true);
        s.setDomStorageEnabled(true);
    }

    public static void setCommonClient(WebView webView){
        webView.setWebChromeClient(new WebChromeClient());
        // The client is registered through NBSWebLoadInstrument rather than calling
        // setWebViewClient directly.
        NBSWebLoadInstrument.setWebViewClient(webView,new CommonWebViewClient());
    }

    @NBSInstrumented
    public static class CommonWebViewClient extends NBSWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView,url);
            return true;
        }
    }

}
