// Plain stand-in for Sensors analytics (com.sensorsdata), written from the app's callers:
// records nothing and sends nothing; calls that stand for a real WebView call still make it.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Push hooks; the real {@code getActivity}/{@code notify} calls are made by the callers. */
public final class PushAutoTrackHelper {
    private PushAutoTrackHelper() {}

    public static void onNewIntent(Object activity, Intent intent) {}

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {}

    public static void onGeTuiNotificationClicked(Object gtNotificationMessage) {}

    public static void onGeTuiReceiveMessageData(Object gtTransmitMessage) {}

    public static void hookIntentGetActivity(Context context, int requestCode, Intent intent, int flags) {}

    public static void hookPendingIntentGetActivity(PendingIntent pendingIntent, Context context, int requestCode,
            Intent intent, int flags) {}

    public static void onNotify(NotificationManager manager, int id, Notification notification) {}
}
