/*
 * Plain holder of the tracking setup given to NMWTrackDataApi. initialize throws unless both
 * provider configs are non-null, and the duration flag defaults to off, which leaves page timing
 * disabled.
 */
package com.weltavan.android.trackdata;

import androidx.annotation.Nullable;

import com.weltavan.android.common.annotation.DoNotStrip;
import com.weltavan.android.trackdata.producer.sensorsdata.SensorsDataConfig;
import com.weltavan.android.trackdata.producer.umeng.UmengDataConfig;

/**
 * 埋点工具的初始化配置
 */
@DoNotStrip
public class TrackConfig {
    @Nullable
    public UmengDataConfig umengDataConfig;
    @Nullable
    public SensorsDataConfig sensorsDataConfig;
    public boolean hasCollectPermission = false;

    @DoNotStrip
    public boolean RECORD_EVENT_DURATION_OPEN = false;  // 是否统计页面停留时长，作用于 NMWTrackDataApi.onResume/onPause

}
