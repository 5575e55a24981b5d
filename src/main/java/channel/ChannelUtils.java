package channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The distribution channel the app was built for: the manifest meta-data UMENG_CHANNEL, or
 * "official" when there is none.
 */
public final class ChannelUtils {
    public static final String DEFAULT_CHANNEL = "official";

    private ChannelUtils() {
    }

    public static String getChannelInfo(Context context) {
        if (context == null) return DEFAULT_CHANNEL;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object channel = metaData == null ? null : metaData.get("UMENG_CHANNEL");
            if (channel != null && !channel.toString().isEmpty()) return channel.toString();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return DEFAULT_CHANNEL;
    }
}
