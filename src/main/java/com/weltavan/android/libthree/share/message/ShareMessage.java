package com.weltavan.android.libthree.share.message;

import android.os.Bundle;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

/**
 * What is shared; each subclass builds the request of every platform from its fields.
 */
public abstract class ShareMessage {
    /** The app's name as QQ shows it under a share. */
    public String appName;

    /** Text for the system share sheet. */
    public abstract String getOtherParamsForSystem();

    public abstract WXMediaMessage getWXMediaMessage();

    /** Prefix of the WeChat request's transaction. */
    public abstract String getWXTransaction();

    public abstract WeiboMultiMessage getSinaMessage();

    public abstract Bundle getQQParams();

    public abstract Bundle getQQZoneParams();
}
