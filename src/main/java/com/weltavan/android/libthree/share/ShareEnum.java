package com.weltavan.android.libthree.share;

/**
 * Share targets: WeChat chat and Moments, Weibo, QQ and QZone, the system sheet, and the app's
 * own save-image and poster items.
 */
public enum ShareEnum {
    WEIXIN,
    WEIXIN_CYCLE,
    SINA,
    QQ,
    ZONE,
    MORE,
    SAVE,
    POSTER
}
