package com.weltavan.android.libthree.share.qq;

import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ's answer to a share, on the thread that created the listener.
 */
public interface QqCallback {
    void onComplete(JSONObject values);

    void onError(UiError error);

    void onCancel();
}
