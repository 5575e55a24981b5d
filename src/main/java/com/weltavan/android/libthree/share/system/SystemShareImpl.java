/*
 * Sends the message's system text through a chooser to any app that accepts plain text. The
 * activity is held through a soft reference. A collected or finishing activity, or a null message,
 * makes share do nothing. toCycle plays no part, and mini programs are not supported.
 */
package com.weltavan.android.libthree.share.system;

import android.app.Activity;
import android.content.Intent;

import com.weltavan.android.libthree.share.IShare;
import com.weltavan.android.libthree.share.message.ShareMessage;

import java.lang.ref.SoftReference;

/**
 * Shares the message's text through the system share sheet.
 */
public class SystemShareImpl implements IShare {
    private final SoftReference<Activity> softReference;

    public SystemShareImpl(Activity activity) {
        softReference = new SoftReference<>(activity);
    }

    @Override
    public void share(ShareMessage message, boolean toCycle) {
        Activity activity = softReference.get();
        if (activity == null || activity.isFinishing() || message == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message.getOtherParamsForSystem());
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    @Override
    public void openMiniProgram(ShareMessage message) {
    }
}
