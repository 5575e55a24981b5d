/*
 * Opens ReactNativeActivity on the ShowComment module with a properties bundle and checks that its
 * root view carries both. It then posts two EventBus events to the page. The comment result is
 * re-emitted to JS as an event named by the post. The calendar reminder, after calendar
 * permissions and a confirmed alert, is written through the calendar provider. Finally back
 * finishes the page.
 */
package com.welrazo.piaoxingqiu.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.ViewGroup;
import androidx.test.core.app.ApplicationProvider;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.welrazo.piaoxingqiu.R;
import com.welrazo.piaoxingqiu.app.event.CalendarRemindEvent;
import com.welrazo.piaoxingqiu.app.event.ShowCommentEvent;
import com.welrazo.piaoxingqiu.flutterlibrary.ChannelsTest;
import com.welrazo.piaoxingqiu.user.UserTesting;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The React page's host: the module it starts, the events it hands to JS or to the calendar, back. */
@RunWith(RobolectricTestRunner.class)
public class ReactNativeActivityTest {

    @Test
    public void hostsTheModuleForwardsCommentsAndAddsCalendarReminders() {
        Application app = ApplicationProvider.getApplicationContext();
        // The calendar provider from ChannelsTest is registered under the calendar authority, so
        // the inserted event can be queried back.
        Robolectric.setupContentProvider(ChannelsTest.Calendar.class, CalendarContract.AUTHORITY);
        Bundle properties = new Bundle();
        properties.putString("screenName", "show_comment");
        properties.putString("showOID", "s1");
        Intent intent = new Intent(app, ReactNativeActivity.class).putExtra("module", "ShowComment").putExtra("properties", properties);
        ActivityController<ReactNativeActivity> controller = Robolectric.buildActivity(ReactNativeActivity.class, intent).setup();
        ReactNativeActivity page = controller.get();
        // The ReactRootView is the first child of llayout_root. Its JS module name and app
        // properties come from the intent's "module" and "properties" extras.
        ReactRootView view = (ReactRootView) ((ViewGroup) page.findViewById(R.id.llayout_root)).getChildAt(0);
        assertEquals("ShowComment", view.getJSModuleName());
        assertEquals("s1", view.getAppProperties().getString("showOID"));

        // The third argument names the emitted event, and the first two become its showCommentOID
        // and result fields.
        EventBus.getDefault().post(new ShowCommentEvent("c1", true, "commentResult"));
        List<ReactContext.Event> events = ReactManagerProvider.getReactInstanceManager(page).getCurrentReactContext().getEmittedEvents();
        // The page emits its events in order, so the most recent one is the comment just posted.
        ReactContext.Event sent = events.get(events.size() - 1);
        assertEquals("commentResult", sent.name);
        assertEquals(Map.of("showCommentOID", "c1", "result", true), ((ReadableMap) sent.data).toHashMap());

        EventBus.getDefault().post(new CalendarRemindEvent(1767225600000L, "新年音乐会", "国家大剧院"));
        // The permissions are granted before right_btn confirms the reminder alert.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        UserTesting.alert().findViewById(R.id.right_btn).performClick();
        // Title, dtstart and location should match the CalendarRemindEvent arguments, which come
        // in the order start time, title, location.
        try (Cursor c = app.getContentResolver().query(CalendarContract.Events.CONTENT_URI, new String[]{"title", "dtstart", "eventLocation"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("新年音乐会", c.getString(0));
            assertEquals(1767225600000L, c.getLong(1));
            assertEquals("国家大剧院", c.getString(2));
        }

        page.onBackPressed();
        assertTrue(page.isFinishing());
        controller.destroy();
    }
}
