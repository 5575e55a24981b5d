/*
 * Registers with the WeChat SDK on construction, then sends either a message share or a mini
 * program launch. A message that yields no WeChat content is dropped without sending a request.
 */
package com.weltavan.android.libthree.share.weixin;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weltavan.android.libthree.share.IShare;
import com.weltavan.android.libthree.share.message.ShareMessage;
import com.weltavan.android.libthree.share.message.ShareMiniProgramMessage;

/**
 * WeChat chat and Moments sharing through the WeChat open SDK. WeChat answers in the app's
 * WXEntryActivity.
 */
public class WeixinShareImpl implements IShare {
    private final IWXAPI api;

    public WeixinShareImpl(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    @Override
    public void share(ShareMessage message, boolean toCycle) {
        WXMediaMessage msg = message == null ? null : message.getWXMediaMessage();
        if (msg == null) return;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the message's prefix followed by the current milliseconds, so
        // requests of the same kind stay distinct.
        req.transaction = message.getWXTransaction() + System.currentTimeMillis();
        req.message = msg;
        req.scene = toCycle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    @Override
    public void openMiniProgram(ShareMessage message) {
        // Only a ShareMiniProgramMessage carries the id and path, so any other message does
        // nothing.
        if (!(message instanceof ShareMiniProgramMessage)) return;
        ShareMiniProgramMessage mini = (ShareMiniProgramMessage) message;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = mini.miniProgramID;
        req.path = mini.miniProgramPath;
        // Opens the released mini program, not a development or preview build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
