// Plain stand-in for the page-monitoring agent's WebChromeClient hook (an analytics/APM service that
// can't be had): the agent would read page load progress here; this records nothing.
package hook;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebChromeClientHook {
    private WebChromeClientHook() {}

    /** Called from a WebChromeClient's onProgressChanged before its own work. */
    public static void onProgressChanged(WebChromeClient client, WebView view, int newProgress) {}
}
