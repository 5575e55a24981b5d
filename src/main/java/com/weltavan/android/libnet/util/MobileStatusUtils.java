/*
 * Reports whether the device is online, from the active network of the system ConnectivityManager.
 */
package com.weltavan.android.libnet.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class MobileStatusUtils {
    private MobileStatusUtils() {
    }

    /** Whether the device has a connected network. */
    public static boolean isActiveNetwork(Context context) {
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null context or a missing connectivity service counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
