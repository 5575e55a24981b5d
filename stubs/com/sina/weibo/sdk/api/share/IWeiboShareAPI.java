// Plain stand-in for the Weibo SDK (com.sina.weibo.sdk), which isn't served.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

public interface IWeiboShareAPI {
    boolean registerApp();

    /** Hands the share to Weibo; its answer goes to {@code response}. */
    boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, IWeiboHandler.Response response);

    /** Reads Weibo's answer carried by an intent; false when the intent carries none. */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response);
}
