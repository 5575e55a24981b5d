package com.weltavan.android.trackdata.producer.umeng;

/**
 * Settings of the Umeng producer: the app key and the install channel.
 */
public class UmengDataConfig {
    public String appKey;
    public String channel;
}
