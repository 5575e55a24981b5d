// Plain stand-in for Sensors analytics (com.sensorsdata), written from the app's callers:
// records nothing and sends nothing; calls that stand for a real WebView call still make it.
package com.sensorsdata.analytics.android.sdk.util;

import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public final class SensorsDataUtils {
    private SensorsDataUtils() {}

    /** Copies every key of {@code source} into {@code dest}, overwriting; a null side is a no-op. */
    public static void mergeJSONObject(JSONObject source, JSONObject dest) throws JSONException {
        if (source == null || dest == null) return;
        for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
            String key = keys.next();
            dest.put(key, source.get(key));
        }
    }
}
