package com.weltavan.android.trackdata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A screen that gives its own properties to its page-stay (duration) event.
 */
public interface TrackDataScreenAutoTracker {
    JSONObject getTrackProperties() throws JSONException;
}
