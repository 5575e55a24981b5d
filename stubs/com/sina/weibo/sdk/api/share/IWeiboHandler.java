// Plain stand-in for the Weibo SDK (com.sina.weibo.sdk), which isn't served.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    /** Receives Weibo's answer to a share. */
    interface Response {
        void onResponse(BaseResponse baseResponse);
    }
}
