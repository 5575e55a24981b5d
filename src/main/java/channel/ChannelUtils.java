/*
 * Reads the install channel from the app's manifest meta-data, and falls back to the default
 * whenever the bundle, the key or the lookup itself is missing.
 */
package channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The channel the app was installed from: the manifest meta-data CHANNEL, else "official".
 */
public final class ChannelUtils {
    public static final String DEFAULT_CHANNEL = "official";

    private ChannelUtils() {}

    public static String getChannelInfo(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object channel = meta == null ? null : meta.get("CHANNEL");
            // A meta-data value that is not a string is turned into text with toString.
            return channel == null ? DEFAULT_CHANNEL : channel.toString();
        } catch (Exception e) {
            return DEFAULT_CHANNEL;
        }
    }
}
