package payapi;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands WeChat's payment callback intents to the pay entry activity.
 */
public class WxPayHandler {
    private final IWXAPI api;

    public WxPayHandler(Activity activity, String appId, String universalLink) {
        api = WXAPIFactory.createWXAPI(activity, appId, false);
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return api.handleIntent(intent, handler);
    }
}
