/*
 * Shares a ShareMessage to QQ or Qzone through one Tencent instance and reports results through a
 * single BaseUIListener, whose callback is set with setQaCallback. The Activity is held by a
 * SoftReference, and share does nothing once it has been cleared or is finishing.
 */
package com.weltavan.android.libthree.share.qq;

import android.app.Activity;

import com.weltavan.android.libthree.share.IShare;
import com.weltavan.android.libthree.share.message.ShareMessage;
import com.tencent.tauth.Tencent;

import java.lang.ref.SoftReference;

public class QqShareImpl implements IShare {
    Tencent mTencent;
    public static final String TAG = "QqShareImpl";
    SoftReference<Activity> softReference = null;
    /**
     * One listener serves every share, so a callback set on it, or a cancel() on it, applies to
     * all later shares.
     */
    BaseUIListener baseUIListener = new BaseUIListener();

    public QqShareImpl(Activity activity, String appId, String authority) {
        mTencent = Tencent.createInstance(appId, activity.getApplicationContext());
        softReference = new SoftReference<>(activity);
    }


    public void setQaCallback(QqCallback qaCallback) {
        if (baseUIListener != null) {
            baseUIListener.setQqCallback(qaCallback);
        }
    }

    @Override
    public void share(final ShareMessage message, boolean toQzone) {
        final Activity activity = softReference.get();
        if (activity != null && !activity.isFinishing()) {
            if (toQzone) {
                // Both branches call shareToQQ, and Qzone differs only by the cflag in its bundle.
                // The bundle is built inside the posted task, so the message's fields are read,
                // and its bitmap handed to the recycle call, when the task runs rather than when
                // share is called.
                ThreadManager.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        mTencent.shareToQQ(activity, message.getQQZoneParams(), baseUIListener);
                    }
                });
            } else {
                ThreadManager.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        mTencent.shareToQQ(activity, message.getQQParams(), baseUIListener);
                    }
                });
            }
        }
    }

    @Override
    public void openMiniProgram(ShareMessage message) {
    }


}
