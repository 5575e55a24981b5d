// Plain stand-in for Sensors analytics (com.sensorsdata), written from the app's callers:
// records nothing and sends nothing; calls that stand for a real WebView call still make it.
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marker the SDK's build plugin put on instrumented methods. */
@Retention(RetentionPolicy.CLASS)
public @interface SensorsDataInstrumented {}
