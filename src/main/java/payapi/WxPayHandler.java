package payapi;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands the intents that WeChat starts the pay entry screen with to the WeChat SDK, which calls the
 * handler back with the payment's answer (onResp).
 */
public class WxPayHandler {
    private final IWXAPI api;
    private final String universalLink;

    public WxPayHandler(Activity activity, String appId, String universalLink) {
        this.api = WXAPIFactory.createWXAPI(activity, appId, true);
        this.universalLink = universalLink;
    }

    /** Whether the intent came from WeChat and went to the handler. */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return intent != null && api.handleIntent(intent, handler);
    }

    public String getUniversalLink() {
        return universalLink;
    }
}
