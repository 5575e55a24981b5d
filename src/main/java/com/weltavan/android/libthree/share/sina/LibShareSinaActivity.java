package com.weltavan.android.libthree.share.sina;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.weltavan.android.libthree.share.IShareHandler;
import com.weltavan.android.libthree.share.ShareHelper;

/**
 * Weibo's answer to a share comes back to this screen: it shows the result and closes.
 */
public abstract class LibShareSinaActivity extends Activity implements IShareHandler {
    private ShareHelper shareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareHelper = new ShareHelper(this);
        shareHelper.handleResponse(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        shareHelper.handleResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        String msg;
        switch (baseResponse.errCode) {
            case 0:
                msg = shareSuccess();
                if (TextUtils.isEmpty(msg)) msg = "分享成功";
                break;
            case 1:
                msg = "取消分享";
                break;
            default:
                msg = "分享失败";
                break;
        }
        toastShow(msg);
        finish();
    }

    /**
     * Called once a share succeeded; returns the tip to show, empty for the default one.
     */
    public abstract String shareSuccess();

    public abstract void toastShow(String msg);
}
