/*
 * Builds a WeChat mini-program share from the public fields, and only for WeChat: the system,
 * Weibo, QQ and Qzone builders here all return null. Each call to getWXMediaMessage overwrites the
 * fields of the one WXMiniProgramObject held by the instance.
 */
package com.weltavan.android.libthree.share.message;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.weltavan.android.libthree.share.weixin.WeixinUtil;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

public class ShareMiniProgramMessage extends ShareMessage {

    private WXMiniProgramObject miniProgram;
    public String description;
    public Bitmap bitmap;
    public String title;
    public String miniProgramID;//小程序ID
    public String miniProgramPath;//所要分享的小程序的路径
    public String webpageUrl;//小程序WebpageUrl

    public ShareMiniProgramMessage() {
        miniProgram=new WXMiniProgramObject();
    }

    public ShareMiniProgramMessage(WXMiniProgramObject miniProgram) {
        this.miniProgram=miniProgram;
    }


    @Override
    public String getWXTransaction() {
        return "webpage";
    }


    @Override
    public WXMediaMessage getWXMediaMessage() {
        // 去掉链接中的 nmwOID 参数
        if (webpageUrl != null) {
            // The stripped link goes into the mini-program object only, and the webpageUrl field
            // keeps its original text. When webpageUrl is null, any link already on the object is
            // left as it is.
            miniProgram.webpageUrl = webpageUrl.replaceAll("(nmwOID=[^&]*)","");
        }
        miniProgram.userName = miniProgramID;     // 小程序原始Id
        miniProgram.path = miniProgramPath;            //小程序页面路径;
        miniProgram.withShareTicket=true;
        miniProgram.type();
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        if(bitmap != null){
            // The thumbnail is set only when a bitmap is given, and this class never passes bitmap
            // to a recycle call.
            msg.thumbData = WeixinUtil.getWeixinMiniBitmap(bitmap);
        }
        msg.title = title;
        msg.description = description;
        return msg;
    }

    @Override
    public String getOtherParamsForSystem() {
        // Callers must handle null from this builder and from the Weibo and QQ builders below.
        return null;
    }

    @Override
    public WeiboMultiMessage getSinaMessage() {
        return null;
    }


    @Override
    public Bundle getQQParams() {
        return null;
    }

    @Override
    public Bundle getQQZoneParams() {
        return null;
    }
}
