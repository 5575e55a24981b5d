/*
 * Shows the home page's dialogs and the approaching-order bar inside a bare AppCompatActivity and
 * checks their text, their buttons and the callbacks those buttons run. Each dialog goes through
 * show, which adds it to the activity's support fragment manager under a tag and looks it up again
 * by that tag. After a button is tapped, gone waits until the fragment is detached, and only then
 * does the test check the callback flag or the started intent. The ApproachView is set as the
 * content view, given an order parsed from JSON, and checked for layout, tap handling and hiding.
 */
package com.welrazo.piaoxingqiu.home;

import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import com.google.gson.Gson;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.api.ApproachingOrderEn;
import com.welrazo.piaoxingqiu.app.entity.api.NewUserCouponEn;
import com.welrazo.piaoxingqiu.home.dialog.PermissionTipsDialog;
import com.welrazo.piaoxingqiu.home.dialog.SiteChangeDialogFragment;
import com.welrazo.piaoxingqiu.main.dialog.NewUserCouponDialog;
import com.welrazo.piaoxingqiu.main.dialog.OpenNotificationDialog;
import com.welrazo.piaoxingqiu.main.widget.ApproachView;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home page's dialogs and the approaching-order bar, in a plain host as the home would show them. */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {
    /**
     * A bare host rebuilt for each test, so dialogs and views do not carry over between tests.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        AppTesting.server();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Shows the dialog under the tag and returns the instance that AppTesting finds under that
     * tag.
     */
    private DialogFragment show(DialogFragment dialog, String tag) {
        dialog.show(activity.getSupportFragmentManager(), tag);
        return AppTesting.dialog(activity, tag);
    }

    private void gone(DialogFragment dialog) {
        // A dialog that has been dismissed is no longer added to its fragment manager, which is
        // the state this waits for.
        AppTesting.waitFor("the dialog closed", () -> !dialog.isAdded());
    }

    @Test
    public void siteChangeAndPermissionTipsRunTheirConfirm() {
        AtomicBoolean switched = new AtomicBoolean();
        SiteChangeDialogFragment site = SiteChangeDialogFragment.Factory.getInstance("定位到您在北京，是否切换到北京站？");
        // The positive button's callback flips the flag that the assert after the dismissal reads.
        site.setPositiveButton(d -> switched.set(true));
        DialogFragment shown = show(site, "site");
        assertTrue(visibleTexts(shown.getView()).containsAll(java.util.List.of("定位到您在北京，是否切换到北京站？", "取消", "确定")));
        // right_btn is the confirm button here; tapping it must both dismiss the dialog and run
        // the callback.
        AppTesting.fingerTap(shown.getView().findViewById(R.id.right_btn));
        gone(shown);
        assertTrue(switched.get());

        AtomicBoolean confirmed = new AtomicBoolean();
        PermissionTipsDialog tips = PermissionTipsDialog.Companion.newInstance();
        tips.setCallback(() -> confirmed.set(true));
        shown = show(tips, "tips");
        // The permission tips cannot be cancelled with back or an outside tap, so confirm is the
        // only way to close them.
        assertFalse(shown.isCancelable());
        AppTesting.fingerTap(shown.getView().findViewById(R.id.confirm));
        gone(shown);
        assertTrue(confirmed.get());
    }

    @Test
    public void notificationDialogOpensTheSettingsAndCouponPosterOpensLogin() {
        DialogFragment shown = show(new OpenNotificationDialog(), "notify");
        // The button label is the only visible text; the close button is an image, checked by its
        // drawable.
        assertEquals(java.util.List.of("开启通知"), visibleTexts(shown.getView()));
        assertNotNull(((android.widget.ImageView) shown.getView().findViewById(R.id.close_btn)).getDrawable());
        shown.getView().findViewById(R.id.open_notification_btn).performClick();
        gone(shown);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // Opening notifications leads to the system's per-app notification settings.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());

        // A coupon parsed from JSON with Gson, holding only the title and the poster's image URL.
        NewUserCouponEn coupon = new Gson().fromJson("{\"successTitle\":\"新人券已到账\",\"obtainNewCouponUrl\":\"http://localhost/c.png\"}", NewUserCouponEn.class);
        shown = show(NewUserCouponDialog.Companion.newInstance(coupon), "coupon");
        shown.getView().findViewById(R.id.posterSdv).performClick();
        // The login page is started from the application context, so the test reads it from the
        // application's shadow; the "from" extra marks its origin.
        Intent login = AppTesting.waitFor("the login page", () -> shadowOf(activity.getApplication()).getNextStartedActivity());
        assertEquals("from_new_user_coupon", login.getStringExtra("from"));
        // A fresh instance under a new tag tests the close icon on its own.
        shown = show(NewUserCouponDialog.Companion.newInstance(coupon), "coupon2");
        AppTesting.fingerTap(shown.getView().findViewById(R.id.closeIv));
        gone(shown);
    }

    @Test
    public void approachViewShowsTheComingShowAndHidesWithoutOne() {
        ApproachView view = new ApproachView(activity);
        activity.setContentView(view);
        // showBeginReserveTimeMillis is 2 × 3,600,000 = 7,200,000 ms, two hours to the show.
        ApproachingOrderEn order = new Gson().fromJson("{\"showName\":\"话剧《茶馆》\",\"venueName\":\"上海大剧院\","
                + "\"showBeginIntroSuffix\":\"后开演\",\"showBeginReserveTimeMillis\":" + (2 * 3600_000L) + "}", ApproachingOrderEn.class);
        AtomicBoolean toTickets = new AtomicBoolean();
        view.setOnViewTicketCabinClickListener(v -> toTickets.set(true));
        view.setApproach(true, order);
        // Lets one second pass so the layout settles and the countdown can start.
        AppTesting.pass(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, view.getVisibility());
        // 票夹, the name, the venue and the countdown each have their own place.
        View name = view.findViewById(R.id.tv_show_name), venue = view.findViewById(R.id.tv_venue), count = view.findViewById(R.id.countDownBarOnce);
        // The name must sit above the venue, the venue above the countdown, and the name must end
        // before the ticket-cabin button starts.
        assertTrue(name.getBottom() <= venue.getTop() && venue.getBottom() <= count.getTop()
                && name.getRight() <= view.findViewById(R.id.tv_ticket_cabin).getLeft());
        AppTesting.fingerTap(view.findViewById(R.id.tv_ticket_cabin));
        assertTrue(toTickets.get());
        String text = String.join("\n", visibleTexts(view));
        assertTrue(text, text.contains("后开演"));
        // With two hours left, the countdownBar is visible.
        assertEquals(View.VISIBLE, view.findViewById(R.id.countDownBar).getVisibility());

        // Passing false hides the whole view with GONE, even though an order is still given.
        view.setApproach(false, order);
        assertEquals(View.GONE, view.getVisibility());
    }
}
