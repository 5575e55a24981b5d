/*
 * Wraps a WeChat SDK handle made for the given app id and passes WeChat's result intents to it,
 * which dispatches them to the handler.
 */
package shareapi;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands WeChat's callback intents (share and sign-in answers) to the entry activity.
 */
public class WxShareHandler {
    private final IWXAPI api;

    public WxShareHandler(Activity activity, String appId, String universalLink) {
        api = WXAPIFactory.createWXAPI(activity, appId, false);
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        // True when the SDK accepted the intent and called the handler.
        return api.handleIntent(intent, handler);
    }
}
