/*
 * Weibo's share-response callback redeclared under this package's own type, which
 * ShareHelper.handleResponse accepts.
 */
package com.weltavan.android.libthree.share;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

public interface IShareHandler extends IWeiboHandler.Response {

     @Override
     void onResponse(BaseResponse baseResponse);
}
