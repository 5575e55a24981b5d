// Plain stand-in for the Weibo SDK (com.sina.weibo.sdk), which isn't served. No Weibo client can
// be reached here: a share is answered at once the way Weibo answers a user who backs out
// (errCode 1, cancelled); it never reports success.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class WeiboShareSDK {
    /** Intent extras of a Weibo answer. */
    public static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
    public static final String EXTRA_ERR_MSG = "_weibo_resp_errstr";
    public static final String EXTRA_TRANSACTION = "_weibo_transaction";

    private WeiboShareSDK() {}

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return true;
            }

            @Override
            public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, IWeiboHandler.Response response) {
                BaseResponse cancelled = new BaseResponse();
                cancelled.errCode = 1;
                cancelled.errMsg = "cancel";
                cancelled.transaction = request == null ? null : request.transaction;
                if (response != null) response.onResponse(cancelled);
                return true;
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) return false;
                BaseResponse answer = new BaseResponse();
                answer.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 2);
                answer.errMsg = intent.getStringExtra(EXTRA_ERR_MSG);
                answer.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
                if (response != null) response.onResponse(answer);
                return true;
            }
        };
    }
}
