package com.weltavan.android.libthree.share;

import com.sina.weibo.sdk.api.c.c_2;
import com.sina.weibo.sdk.api.c.f_2;

/**
 * Receives the Weibo share result passed through ShareHelper.handleResponse.
 */
public interface IShareHandler extends f_2 {

     @Override
     void onResponse(c_2 baseResponse);
}
