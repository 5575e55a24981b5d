/*
 * Sends a share request to a platform implementation chosen by ShareEnum. Each implementation is
 * built lazily through ShareFactory on first use and cached in a field. Only the construction
 * Activity, held softly, is used to build them, and each getter returns null if that Activity is
 * gone before the implementation is first created. The static app keys are read only at creation
 * time, so they must be set before the first share to that platform.
 */
package com.weltavan.android.libthree.share;

import android.app.Activity;
import android.content.Intent;

import com.weltavan.android.libthree.share.message.ShareMessage;
import com.weltavan.android.libthree.share.qq.QqCallback;
import com.weltavan.android.libthree.share.qq.QqShareImpl;
import com.weltavan.android.libthree.share.sina.SinaShareImpl;

import java.lang.ref.SoftReference;

public class ShareHelper {
    //sina weibo
    public static String sinaAppKey = "YOUR_SINA_APP_KEY";
    public static String sinaAppSecrte = "YOUR_SINA_APP_SECRET";

    //weixin
    public static String weixinAppId;
    public static String weixinAppSecrte;

    //qq
    public static String qqAppId = "YOUR_QQ_APP_ID";
    public static String qqAppKey = "YOUR_QQ_APP_KEY";
    /**
     * A soft reference lets the Activity be collected; each getter checks for null before building
     * anything.
     */
    SoftReference<Activity> softReference = null;
    private SinaShareImpl sinaShare;
    IShare weixinShare;
    private IShare systemShare;
    QqShareImpl qqShare;
    QqCallback qqCallback;

    public ShareHelper(Activity activity) {
        softReference = new SoftReference<Activity>(activity);
        // Sets the static context that ShareHandler uses for its toasts.
        ShareHandler.applicationContext = activity.getApplicationContext();
    }

    private IShare getWeixinShare() {
        if (weixinShare == null) {
            Activity mActivity = softReference.get();
            if (mActivity != null)
                weixinShare = ShareFactory.getWeixinShare(mActivity.getApplicationContext(), weixinAppId, weixinAppSecrte);
        }
        return weixinShare;
    }


    private SinaShareImpl getSinaShareImpl() {
        if (sinaShare == null) {
            Activity mActivity = softReference.get();
            if (mActivity != null)
                sinaShare = ShareFactory.getSinaShare(mActivity, sinaAppSecrte, sinaAppKey);
        }
        return sinaShare;
    }


    private IShare getSystemShare() {
        if (systemShare == null) {
            Activity mActivity = softReference.get();
            if (mActivity != null)
                systemShare = ShareFactory.getSystemShare(mActivity);
        }
        return systemShare;
    }

    private IShare getQqShare() {
        if (qqShare == null) {
            Activity mActivity = softReference.get();
            if (mActivity != null)
                qqShare = ShareFactory.getQqShare(mActivity, qqAppId, qqAppKey);
        }
        // The callback is reapplied on every call, so a setQqCallback made after creation still
        // takes effect on the next share.
        if (qqShare != null) {
            qqShare.setQaCallback(qqCallback);
        }
        return qqShare;
    }


    /**
     * The boolean chooses the second target of a platform: WEIXIN_CYCLE passes true versus WEIXIN,
     * and ZONE passes true versus QQ. Unlisted values do nothing.
     */
    public void share(ShareEnum shareEnum, ShareMessage message) {
        switch (shareEnum) {
            case WEIXIN:
                getWeixinShare().share(message, false);
                break;
            case WEIXIN_CYCLE:
                getWeixinShare().share(message, true);
                break;
            case SINA:
                getSinaShareImpl().share(message, false);
                break;
            case MORE:
                getSystemShare().share(message, false);
                break;
            case QQ:
                getQqShare().share(message, false);
                break;
            case ZONE:
                getQqShare().share(message, true);
                break;
            default:
                break;
        }
    }

    /**
     * Only WEIXIN opens a mini program; any other value is ignored.
     */
    public void openMiniProgram(ShareEnum shareEnum, ShareMessage message) {
        if (shareEnum == ShareEnum.WEIXIN) {
            getWeixinShare().openMiniProgram(message);
        }
    }

    /**
     * Passes the Weibo callback intent and the handler to the Sina implementation, creating it
     * first if needed.
     */
    public void handleResponse(Intent intent, IShareHandler shareResponse) {
        getSinaShareImpl().handleWeiboResponse(intent, shareResponse);
    }

    /**
     * Builds and caches the Sina implementation ahead of time; the return value is discarded.
     */
    public void initShinaShare() {
        getSinaShareImpl();
    }

    public void setQqCallback(QqCallback qqCallback) {
        this.qqCallback = qqCallback;
    }
}
