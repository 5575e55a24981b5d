/*
 * Turns a link share into each platform's request: a WeChat webpage message, QQ and Qzone bundles,
 * a Weibo text-plus-image message, or a string for the system share. Every builder that reads url
 * strips the nmwOID parameter from it, directly or through getQQParams, and stores the result back
 * in the field, so later calls see the cleaned link. getOtherParamsForSystem, getSinaMessage and
 * getQQParams pass bitmap to BitmapUtils.recycleBitmap, so the order of calls matters when the
 * bitmap is needed again.
 */
package com.weltavan.android.libthree.share.message;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.weltavan.android.libthree.share.weixin.WeixinUtil;
import com.weltavan.android.utility.utils.BitmapUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class ShareWebpageMessage extends ShareMessage {

    public String title;
    public String description;
    public Bitmap bitmap;
    public String url;//网页链接
    public String imageUrl;
    /**
     * Reused by each getWXMediaMessage call, which overwrites its webpageUrl.
     */
    private WXWebpageObject webpage;

    public ShareWebpageMessage() {
        webpage=new WXWebpageObject();
    }

    public ShareWebpageMessage(WXWebpageObject webpage) {
        this.webpage=webpage;
    }


    @Override
    public String getWXTransaction() {
        return "webpage";
    }


    @Override
    public WXMediaMessage getWXMediaMessage() {
        // 去掉链接中的 nmwOID 参数
        url = url.replaceAll("(nmwOID=[^&]*)","");
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if(bitmap != null){
            msg.thumbData = WeixinUtil.getWeixinWebBitmap(bitmap);
        }
        return msg;
    }


    @Override
    public String getOtherParamsForSystem() {
        BitmapUtils.recycleBitmap(bitmap);
        url = url.replaceAll("(nmwOID=[^&]*)","");
        // Joined with no separators, so title "A", description "B" and url "u" give "ABu".
        return title + description+ url;
    }

    @Override
    public WeiboMultiMessage getSinaMessage() {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // A null url stays null, which gives a null actionUrl and an empty tail in the text.
        url = url == null ? null : url.replaceAll("(nmwOID=[^&]*)","");
        TextObject textL = new TextObject();
        textL.identify = Utility.generateGUID();
        textL.title = title;
        textL.description = description;
        textL.actionUrl = url;
        textL.text = title + " " + description + " " + (url==null?"":url);
        weiboMessage.textObject = textL;

        // The image object is attached even without a bitmap, and then carries only its id, title
        // and description.
        ImageObject imageObject = new ImageObject();
        imageObject.identify = Utility.generateGUID();
        imageObject.title = title;
        imageObject.description = description;
        if (bitmap != null) {
            imageObject.setImageObject(bitmap);
        }
        weiboMessage.imageObject = imageObject;
        BitmapUtils.recycleBitmap(bitmap);
        return weiboMessage;
    }



    @Override
    public Bundle getQQParams() {
        Bundle params = new Bundle();
        url = url.replaceAll("(nmwOID=[^&]*)","");
        // Unlike the image message's type 5, this bundle sends title, summary and targetUrl, and
        // the picture goes only by imageUrl, since bitmap is never put in the bundle.
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", description);

        params.putString("targetUrl", url);
        params.putString("imageUrl", imageUrl);
        params.putString("appName", appName);
        BitmapUtils.recycleBitmap(bitmap);
        return params;
    }

    @Override
    public Bundle getQQZoneParams() {
        Bundle params = getQQParams();
        // Same bundle as QQ plus cflag 1, so it also runs the url stripping and the bitmap call
        // inside getQQParams.
        params.putInt("cflag", 1);
        return params;
    }

}
