// Plain stand-in for the Weibo SDK (com.sina.weibo.sdk), which isn't served: one Weibo share,
// text and image.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
