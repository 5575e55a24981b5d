/*
 * Opens GrabStrategyActivity for a show whose sale starts in an hour and checks that its
 * three-step checklist starts at 0/3. The reminder step opens SetRemindActivity. With
 * notifications off, that page offers a button to the system notification settings and sets
 * nothing. Once it resumes with notifications on, it registers the reminder, and closing it
 * returns RESULT_OK. After the checklist resumes it shows the reminder as set and the progress as
 * 1/3.
 */
package com.welrazo.piaoxingqiu.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn;
import com.welrazo.piaoxingqiu.show.view.grabstrategy.GrabStrategyActivity;
import com.welrazo.piaoxingqiu.user.UserTesting;
import com.welrazo.piaoxingqiu.show.view.grabstrategy.SetRemindActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The grab checklist of a show (reminder, audience, address) and setting its reminder, which needs notifications. */
@RunWith(RobolectricTestRunner.class)
public class GrabStrategyActivityTest {

    /**
     * The return type lets findViewById infer TextView, so callers can read the text directly.
     */
    private static TextView view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void theReminderStepNeedsNotificationsAndCompletesTheChecklist() {
        AppTesting.server();
        ShowTesting.login("grab-user");
        ShowEn show = new ShowEn();
        show.setShowId("s2001");
        // The sale time is 3,600,000 ms, one hour after the current time.
        show.setSaleTime(System.currentTimeMillis() + 3_600_000L);
        ActivityController<GrabStrategyActivity> controller =
                Robolectric.buildActivity(GrabStrategyActivity.class, new Intent().putExtra("show", show)).setup();
        GrabStrategyActivity grab = controller.get();
        // Polls until the progress text reads 0/3 before the button labels are checked.
        AppTesting.waitFor("the progress", () -> "0/3".equals(view(grab, R.id.tvFinishProgress).getText().toString()) ? true : null);
        assertEquals("开售提醒", view(grab, R.id.tvRemindBtn).getText().toString());
        assertEquals("去设置", view(grab, R.id.tvAudienceBtn).getText().toString());
        assertEquals("去设置", view(grab, R.id.tvAddressBtn).getText().toString());

        UserTesting.tap(view(grab, R.id.tvRemindBtn));
        Intent remindIntent = ShowTesting.nextStarted(grab);
        assertEquals(SetRemindActivity.class.getName(), remindIntent.getComponent().getClassName());

        // Notifications off: the page asks for them and sets nothing.
        NotificationManager notifications = (NotificationManager) grab.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are switched off before SetRemindActivity is built, so its first check
        // sees them disabled.
        shadowOf(notifications).setNotificationsEnabled(false);
        ActivityController<SetRemindActivity> remindController = Robolectric.buildActivity(SetRemindActivity.class, remindIntent).setup();
        SetRemindActivity remind = remindController.get();
        assertEquals(View.VISIBLE, view(remind, R.id.tvOpenNotification).getVisibility());
        assertEquals("暂不开启", view(remind, R.id.tvNext).getText().toString());
        assertTrue(view(remind, R.id.tvTimeTips).getText().toString().startsWith("我们将在"));
        UserTesting.tap(view(remind, R.id.tvOpenNotification));
        Intent settings = ShowTesting.nextStarted(remind);
        // The intent for the system settings page has an action containing NOTIFICATION.
        assertTrue(settings.getAction(), settings.getAction().contains("NOTIFICATION"));

        // Back from the settings with notifications on: the reminder is set.
        shadowOf(notifications).setNotificationsEnabled(true);
        // Pausing and resuming stands for coming back from the settings page. The recheck on
        // resume sees notifications enabled and registers the reminder.
        remindController.pause().resume();
        AppTesting.waitFor("the toast", () -> String.valueOf(ShowTesting.toast()).contains("登记成功") ? true : null);
        assertEquals("我知道了", view(remind, R.id.tvNext).getText().toString());
        assertEquals(View.GONE, view(remind, R.id.tvOpenNotification).getVisibility());
        // With the reminder set, tvNext closes the page with RESULT_OK.
        UserTesting.tap(view(remind, R.id.tvNext));
        assertEquals(Activity.RESULT_OK, shadowOf(remind).getResultCode());

        // Resuming the checklist is what makes it show the reminder button and the progress again.
        controller.pause().resume();
        AppTesting.waitFor("reminded", () -> "已设提醒".equals(view(grab, R.id.tvRemindBtn).getText().toString()) ? true : null);
        assertEquals("1/3", view(grab, R.id.tvFinishProgress).getText().toString());
    }
}
