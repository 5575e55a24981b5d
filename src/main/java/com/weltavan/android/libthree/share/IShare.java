package com.weltavan.android.libthree.share;

import com.weltavan.android.libthree.share.message.ShareMessage;

/**
 * One share target (WeChat, Weibo, QQ, the system sheet).
 */
public interface IShare {
    /**
     * @param toCycle WeChat Moments or QZone instead of a chat
     */
    void share(ShareMessage message, boolean toCycle);

    void openMiniProgram(ShareMessage message);
}
