/*
 * Registers with the Weibo SDK once at construction and holds the activity only through a soft
 * reference. If that activity is collected or finishing, share does nothing. Each share sends a
 * fresh request with a time-based transaction and the message's Weibo content.
 */
package com.weltavan.android.libthree.share.sina;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.weltavan.android.libthree.share.IShare;
import com.weltavan.android.libthree.share.IShareHandler;
import com.weltavan.android.libthree.share.ShareHandler;
import com.weltavan.android.libthree.share.message.ShareMessage;

import java.lang.ref.SoftReference;

/**
 * Weibo sharing through the Weibo SDK. The answer to a share made here is toasted by
 * ShareHandler; an answer that comes back in an intent goes to handleWeiboResponse.
 */
public class SinaShareImpl implements IShare {
    private final IWeiboShareAPI weiboShareAPI;
    private final SoftReference<Activity> softReference;

    public SinaShareImpl(Activity activity, String appKey) {
        weiboShareAPI = WeiboShareSDK.createWeiboAPI(activity.getApplicationContext(), appKey);
        weiboShareAPI.registerApp();
        softReference = new SoftReference<>(activity);
    }

    @Override
    public void share(ShareMessage message, boolean toCycle) {
        Activity activity = softReference.get();
        // toCycle plays no part in a Weibo share.
        if (activity == null || activity.isFinishing() || message == null) return;
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = message.getSinaMessage();
        // The SDK reports this request's result to ShareHandler.onResponse.
        weiboShareAPI.sendRequest(activity, request, ShareHandler::onResponse);
    }

    @Override
    public void openMiniProgram(ShareMessage message) {
    }

    /**
     * Takes the intent an activity receives in onCreate or onNewIntent when Weibo returns; the SDK
     * reads it and calls shareResponse.
     */
    public void handleWeiboResponse(Intent intent, IShareHandler shareResponse) {
        weiboShareAPI.handleWeiboResponse(intent, shareResponse);
    }
}
