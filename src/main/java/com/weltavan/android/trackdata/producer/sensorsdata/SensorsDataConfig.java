package com.weltavan.android.trackdata.producer.sensorsdata;

/**
 * Settings of the Sensors analytics producer; the events go through TrackDataManager.
 */
public class SensorsDataConfig {
}
