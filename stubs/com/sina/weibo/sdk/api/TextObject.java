// Plain stand-in for the Weibo SDK (com.sina.weibo.sdk), which isn't served: the text part of a
// Weibo share, the fields the app fills.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public String text;
}
