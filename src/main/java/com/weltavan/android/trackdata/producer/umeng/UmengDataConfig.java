package com.weltavan.android.trackdata.producer.umeng;

import com.weltavan.android.common.annotation.DoNotStrip;

/**
 * Settings of the Umeng producer.
 */
@DoNotStrip
public class UmengDataConfig {
    public String appKey;
    public String channel;
}
