// Plain stand-in for Sensors analytics (com.sensorsdata), written from the app's callers:
// records nothing and sends nothing; calls that stand for a real WebView call still make it.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.view.View;

public final class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {}

    public static void trackViewOnClick(View view) {}
}
