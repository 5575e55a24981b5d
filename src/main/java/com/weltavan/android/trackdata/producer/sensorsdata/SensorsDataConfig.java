package com.weltavan.android.trackdata.producer.sensorsdata;

import com.weltavan.android.common.annotation.DoNotStrip;

/**
 * Settings of the Sensors analytics producer.
 */
@DoNotStrip
public class SensorsDataConfig {
    /** Where the events are reported. */
    public String serverUrl;
}
