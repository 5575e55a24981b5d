// Plain stand-in for the QQ connect SDK (com.tencent.tauth), which isn't served. No QQ client can
// be reached here: a share is answered at once the way QQ answers a user who backs out
// (onCancel); it never reports success.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    private Tencent() {}

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) listener.onCancel();
    }

    /** Hands QQ's answer in an activity result to the listener; there is never one here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
