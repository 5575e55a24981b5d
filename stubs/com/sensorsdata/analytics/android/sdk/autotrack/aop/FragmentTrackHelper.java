// Plain stand-in for Sensors analytics (com.sensorsdata), written from the app's callers:
// records nothing and sends nothing; calls that stand for a real WebView call still make it.
package com.sensorsdata.analytics.android.sdk.autotrack.aop;

import android.os.Bundle;
import android.view.View;

public final class FragmentTrackHelper {
    private FragmentTrackHelper() {}

    public static void onFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {}

    public static void trackFragmentPause(Object fragment) {}

    public static void trackFragmentResume(Object fragment) {}

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {}

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {}
}
