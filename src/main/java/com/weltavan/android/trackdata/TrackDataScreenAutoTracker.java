package com.weltavan.android.trackdata;

import org.json.JSONObject;

/**
 * A screen that adds its own properties to its stay-time event.
 */
public interface TrackDataScreenAutoTracker {
    JSONObject getTrackProperties();
}
