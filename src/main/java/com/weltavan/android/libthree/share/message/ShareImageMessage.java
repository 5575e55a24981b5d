/*
 * Turns one image share into the request each target needs: a WeChat media message, QQ and Qzone
 * bundles, a Weibo multi-message, or a plain string for the system share. Each builder reads the
 * public fields the caller filled in, so set them before calling it. Several builders pass bitmap
 * to BitmapUtils.recycleBitmap after using it, and getSinaMessage rewrites url in place, so the
 * order of builder calls on one instance matters.
 */
package com.weltavan.android.libthree.share.message;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.weltavan.android.libthree.share.weixin.WeixinUtil;
import com.weltavan.android.utility.utils.BitmapUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

public class ShareImageMessage extends ShareMessage {
    public String title;
    public String description;
    public Bitmap bitmap;
    public String imageUrl;
    public String imageLocalUrl;
    public String url;

    /**
     * Kept across calls and filled in by getWXMediaMessage; the second constructor lets a caller
     * supply an object that is already set up.
     */
    private WXImageObject imageObject;

    public ShareImageMessage() {
        imageObject = new WXImageObject();
    }

    public ShareImageMessage(WXImageObject imageObject) {
        this.imageObject = imageObject;
    }

    @Override
    public String getOtherParamsForSystem() {
        BitmapUtils.recycleBitmap(bitmap);
        // Joined with no separator, so title "A" and description "B" give "AB".
        return title + description;
    }

    @Override
    public WXMediaMessage getWXMediaMessage() {
        // bitmap wins over imageUrl; with neither set, imageObject keeps whatever data or path it
        // already held.
        if (bitmap != null) {
            imageObject.imageData = WeixinUtil.getWeixinzImageBitmap(bitmap);
        } else if (!TextUtils.isEmpty(imageUrl)) {
            imageObject.imagePath = imageUrl;
        }
        WXMediaMessage msg = new WXMediaMessage(imageObject);
        msg.title = title;
        msg.description = description;
        return msg;

    }

    @Override
    public String getWXTransaction() {
        return "send_binary_image";
    }


    @Override
    public Bundle getQQParams() {
        Bundle params = new Bundle();
        // Carries only the local image path and the app name; title, description and url are not
        // put in the QQ bundle.
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", imageLocalUrl);
        params.putString("appName", appName);
        BitmapUtils.recycleBitmap(bitmap);
        return params;
    }

    @Override
    public Bundle getQQZoneParams() {
        Bundle params = getQQParams();
        params.putInt("cflag", 1);
        return params;
    }

    @Override
    public WeiboMultiMessage getSinaMessage() {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // 去掉链接中的 nmwOID 参数
        if (url != null) {
            // Drops each nmwOID=value up to the next ampersand but leaves the separators, so
            // "p?a=1&nmwOID=9&b=2" becomes "p?a=1&&b=2". The result is written back to url.
            url = url.replaceAll("(nmwOID=[^&]*)", "");
        }
        if (title != null || description != null || url != null) {
            TextObject textL = new TextObject();
            textL.identify = Utility.generateGUID();
            textL.title = title;
            textL.description = description;
            textL.actionUrl = "";
            // Nulls become empty strings, so title "T", no description and url "u" give "T  u".
            textL.text = (title == null ? "" : title) + " " + (description == null ? "" : description) + " " + (url == null ? "" : url);
            weiboMessage.textObject = textL;
        }
        ImageObject imageObject = new ImageObject();
        imageObject.identify = Utility.generateGUID();
        imageObject.title = title;
        imageObject.description = description;
        if (!TextUtils.isEmpty(imageUrl)) {
            imageObject.imagePath = imageUrl;
        }
        if (bitmap != null) {
            imageObject.setImageObject(bitmap);
        }
        BitmapUtils.recycleBitmap(bitmap);
        weiboMessage.imageObject = imageObject;
        return weiboMessage;
    }
}
