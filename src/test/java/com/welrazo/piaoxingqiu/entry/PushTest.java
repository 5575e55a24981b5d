/*
 * Feeds Getui callbacks straight into GetuiIntentService and checks what follows. A client id is
 * stored in AppManager. A pass-through message with a title and content becomes a notification.
 * Its tap intent resolves to LoadingActivity and ends in a page opened with the message's link.
 * The second test checks that incomplete or non-JSON messages are dropped, and that
 * NotificationReceiver cancels a notification by its id.
 */
package com.welrazo.piaoxingqiu.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import com.igexin.sdk.message.GTTransmitMessage;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.StartTest;
import com.welrazo.piaoxingqiu.app.AppManager;
import com.welrazo.piaoxingqiu.gateway.push.GetuiIntentService;
import com.welrazo.piaoxingqiu.gateway.receiver.NotificationReceiver;
import com.welrazo.piaoxingqiu.home.loading.LoadingActivity;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Getui push: the client id, a pass-through message turned into a notification, its tap. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        AppTesting.server();
        app = ApplicationProvider.getApplicationContext();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static GTTransmitMessage message(String json) {
        // Task and message ids are fixed; only the payload, JSON encoded as UTF-8, matters to
        // these tests.
        return new GTTransmitMessage("task1", "msg1", json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void messageBecomesANotificationWhoseTapOpensItsRoute() {
        GetuiIntentService service = Robolectric.buildService(GetuiIntentService.class).create().get();
        service.onReceiveClientId(app, "cid-1");
        assertEquals("cid-1", AppManager.get().getPushClientID());

        // The payload carries title, content and navigateUrl; the first two become the
        // notification text and the last ends up on the opened page.
        service.onReceiveMessageData(app, message("{\"title\":\"开票提醒\",\"content\":\"您关注的演出开票了\",\"navigateUrl\":\"https://m.example.com/show/1\"}"));
        assertEquals(1, shadowOf(notifications).size());
        Notification n = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("开票提醒", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您关注的演出开票了", n.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        // The tap intent names an action and no component, so the next assertion resolves it
        // through the manifest.
        assertEquals("com.welrazo.ACTION_OPEN_FLUTTER", tap.getAction());

        // The tap opens the launch screen, which opens the link in the web page over main.
        assertEquals(LoadingActivity.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        // The class is set explicitly so launchAfterTheAd drives LoadingActivity, and the second
        // intent it returns is the one carrying the url.
        Intent opened = StartTest.launchAfterTheAd(tap.setClassName(app, LoadingActivity.class.getName())).get(1);
        assertEquals("https://m.example.com/show/1", opened.getStringExtra("url"));
    }

    @Test
    public void messagesWithoutTitleAndContentAreDroppedAndReceiverCancelsItsNotification() {
        GetuiIntentService service = Robolectric.buildService(GetuiIntentService.class).create().get();
        // A title without content is dropped, and so is text that is not JSON, without an
        // exception.
        service.onReceiveMessageData(app, message("{\"title\":\"只有标题\"}"));
        service.onReceiveMessageData(app, message("不是JSON"));
        assertEquals(0, shadowOf(notifications).size());

        // A notification is posted directly under id 7, so the receiver has one to cancel.
        notifications.notify(7, new Notification());
        new NotificationReceiver().onReceive(app, new Intent("notification_cancelled").putExtra(NotificationReceiver.NOTIFICATION_ID, 7));
        assertEquals(0, shadowOf(notifications).size());
        // Cancelling starts no activity.
        assertNull("a cancelled notification opens nothing", shadowOf(app).getNextStartedActivity());
    }
}
