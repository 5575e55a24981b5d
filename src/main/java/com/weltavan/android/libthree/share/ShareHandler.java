/*
 * Shows a long toast for a Weibo share result code: 1 for cancel, 2 for failure, 0 for success.
 * applicationContext is static and is set by the ShareHelper constructor, so a ShareHelper must
 * exist before onResponse is used. A null response or any other code shows nothing.
 */
package com.weltavan.android.libthree.share;

import android.content.Context;
import android.widget.Toast;

import com.sina.weibo.sdk.api.share.BaseResponse;

public class ShareHandler {

    static Context applicationContext;

    public static void onResponse(BaseResponse baseResponse) {
        if (baseResponse != null) {
            // errCode: 0 成功, 1 取消, 2 失败
            switch (baseResponse.errCode) {
                case 1:
                    Toast.makeText(applicationContext, "取消分享", Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Toast.makeText(applicationContext, "分享失败", Toast.LENGTH_LONG).show();
                    break;
                case 0:
                    Toast.makeText(applicationContext, "分享成功", Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;

            }
        }
    }
}
