/*
 * Each call builds a new share target, and that target's constructor registers the app with the
 * platform's SDK. The Weibo and QQ targets are returned as their own classes, so callers can reach
 * their extra methods such as handleWeiboResponse.
 */
package com.weltavan.android.libthree.share;

import android.app.Activity;
import android.content.Context;

import com.weltavan.android.libthree.share.qq.QqShareImpl;
import com.weltavan.android.libthree.share.sina.SinaShareImpl;
import com.weltavan.android.libthree.share.system.SystemShareImpl;
import com.weltavan.android.libthree.share.weixin.WeixinShareImpl;

/**
 * Creates the share target for each platform.
 */
public class ShareFactory {

    public static IShare getWeixinShare(Context context, String appId, String appSecret) {
        return new WeixinShareImpl(context, appId);
    }

    public static SinaShareImpl getSinaShare(Activity activity, String appSecret, String appKey) {
        return new SinaShareImpl(activity, appKey);
    }

    public static IShare getSystemShare(Activity activity) {
        return new SystemShareImpl(activity);
    }

    public static QqShareImpl getQqShare(Activity activity, String appId, String appKey) {
        return new QqShareImpl(activity, appId, appKey);
    }
}
