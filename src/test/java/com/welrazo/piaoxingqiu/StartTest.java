/*
 * Drives the launch screen under Robolectric and checks which activities it starts. On a first run
 * the agreement dialog appears. Accepting it leads through the loading-ad fragment to
 * FlutterWrapperActivity, with a second start when a push message or view link names a target.
 * Refusing it finishes the screen with nothing started. The helper launchAfterTheAd sets the
 * agreement flag so no dialog appears. The helper started drains the shadow's queue of started
 * intents, so a second call would find only intents started after the first.
 */
package com.welrazo.piaoxingqiu;

import static com.welrazo.piaoxingqiu.AppTesting.root;
import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.DialogFragment;
import com.welrazo.piaoxingqiu.app.R;
import com.welrazo.piaoxingqiu.app.util.AgreementUtil;
import com.welrazo.piaoxingqiu.app.widgets.dialog.UserAgreementDialog;
import com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity;
import com.welrazo.piaoxingqiu.home.loading.LoadingActivity;
import com.welrazo.piaoxingqiu.home.loading.loadingAdFragment.AbstractLoadingAdFragment;
import com.welrazo.piaoxingqiu.show.view.buy.ShowBuyActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The launch: agreement on the first run, the loading ad, then the Flutter host's main page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // The returned server is not kept; the call is made so it has run before any activity is
        // built.
        AppTesting.server();
    }

    @Test
    public void firstRunAcceptedGoesThroughTheAdToMain() {
        // The push message's navigateUrl names the pick-ticket route with showId s1001. After the
        // ad the test therefore expects two starts: main with initialRoute show_detail, then
        // ShowBuyActivity carrying showId s1001.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, new Intent().putExtra("initialRoute", "show_detail")
                .putExtra("pushMsg", "{\"navigateUrl\":\"show_pick_ticket?showId=s1001\"}")).setup().get();
        DialogFragment dialog = AppTesting.dialog(loading, UserAgreementDialog.TAG);
        String text = String.join("\n", visibleTexts(dialog.getView()));
        // The joined text doubles as the failure message, so a failing run prints everything the
        // dialog shows.
        assertTrue(text, text.contains("《用户服务协议》") && text.contains("《隐私政策》"));

        dialog.getView().findViewById(R.id.confirm).performClick();
        // The lambda answers the first loading-ad fragment in the manager, or null while none is
        // attached.
        AbstractLoadingAdFragment ad = AppTesting.waitFor("the loading ad", () -> loading.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AbstractLoadingAdFragment).map(f -> (AbstractLoadingAdFragment) f).findFirst().orElse(null));
        // Tracking started with the accepted agreements: the ad's display is recorded.
        AppTesting.waitFor("the ad's display tracked", () -> ShadowLog.getLogsForTag("TrackDataManager").stream().anyMatch(l -> l.msg.startsWith("display_banner ")) ? true : null);
        // peekNextStartedActivity leaves the queue as it is, so started() below still sees every
        // intent.
        assertNull("main opens only after the ad", shadowOf(loading).peekNextStartedActivity());
        // Moving the clock four seconds lets the ad end; started() then still waits for the first
        // start.
        AppTesting.pass(Duration.ofSeconds(4));

        List<Intent> started = started(loading);
        Intent main = started.get(0);
        assertEquals(FlutterWrapperActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("show_detail", main.getStringExtra("initialRoute"));
        assertPickTicketOpened(started.get(1));
        assertTrue(loading.isFinishing());
        // Building the host from the very intent main was started with checks that initialRoute
        // reaches the Flutter page's text.
        FlutterWrapperActivity host = Robolectric.buildActivity(FlutterWrapperActivity.class, main).setup().get();
        AppTesting.waitFor("the Flutter page", () -> visibleTexts(root(host)).contains("Flutter: show_detail") ? true : null);
    }

    /** Launches with the agreements accepted before; the intents started once the ad has passed. */
    public static List<Intent> launchAfterTheAd(Intent launch) {
        // With the flag set, no agreement dialog is shown and the launch goes straight to the ad.
        AgreementUtil.setPrivacyDone(true);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, launch).setup().get();
        AppTesting.waitFor("the loading ad", () -> loading.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AbstractLoadingAdFragment));
        AppTesting.pass(Duration.ofSeconds(4));
        List<Intent> started = started(loading);
        assertEquals(FlutterWrapperActivity.class.getName(), started.get(0).getComponent().getClassName());
        return started;
    }

    /** The activities the launch screen started, in the order it started them, once it has started one. */
    public static List<Intent> started(Activity loading) {
        AppTesting.waitFor("the main route", () -> shadowOf(loading).peekNextStartedActivity());
        List<Intent> started = new ArrayList<>();
        // The shadow hands back and removes the newest intent first, so inserting each at index 0
        // restores start order: main, then the pick-ticket page. The loop ends once the queue is
        // empty.
        for (Intent next; (next = shadowOf(loading).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        return started;
    }

    private static void assertPickTicketOpened(Intent target) {
        assertEquals(ShowBuyActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("s1001", target.getStringExtra("showId"));
    }

    @Test
    public void aLinkOpensItsTargetOverMainAndAMessageThatIsNotJsonOnlyMain() {
        // The link yields the same pair of starts a push message gives: main, then ShowBuyActivity
        // with the link's showId s1001.
        List<Intent> link = launchAfterTheAd(new Intent(Intent.ACTION_VIEW, Uri.parse("app://show_pick_ticket?showId=s1001")));
        assertEquals(2, link.size());
        assertPickTicketOpened(link.get(1));
        ShowBuyActivity page = Robolectric.buildActivity(ShowBuyActivity.class, link.get(1)).setup().get();
        AppTesting.waitFor("the show's sessions", () -> visibleTexts(root(page)).stream().anyMatch(t -> t.endsWith("19:30")));

        // A push message that does not parse as JSON adds no second start, leaving only main.
        assertEquals(1, launchAfterTheAd(new Intent().putExtra("pushMsg", "不是JSON")).size());
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, new Intent()).setup().get();
        DialogFragment dialog = AppTesting.dialog(loading, UserAgreementDialog.TAG);

        dialog.getView().findViewById(R.id.reject).performClick();
        // Five seconds let any delayed step run, so the null check below also covers a late start.
        AppTesting.pass(Duration.ofSeconds(5));

        assertTrue(loading.isFinishing());
        assertNull(shadowOf(loading).getNextStartedActivity());
    }
}
