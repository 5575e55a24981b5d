/*
 * Tests the claim-coupon list opened for a show through the show_detail_coupon_list route. route
 * checks that the router started ObtainCouponActivity and builds it from the captured intent. Each
 * test taps a row's claim action, then compares the row's state, the latest toast and the server's
 * userCoupons table. A granted claim shows the used mark and hides the action. A refused one keeps
 * the action visible, whether the user already holds the coupon or the template is out of stock.
 * Refreshes counts CouponRefreshEvent posts so the out-of-stock case can check that none was sent.
 */
package com.priberel.piaoxinqiu.coupon;

import static com.welrazo.piaoxingqiu.AppTesting.root;
import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.chenenyu.router.Router;
import com.google.gson.JsonObject;
import com.priberel.piaoxinqiu.coupon.show.view.ObtainCouponActivity;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.event.CouponRefreshEvent;
import java.time.Duration;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.StubServer;

/** show_detail_coupon_list: the coupons of a show; claiming one makes it the user's. */
@RunWith(RobolectricTestRunner.class)
public class ObtainCouponActivityTest {

    private static ObtainCouponActivity route(String showId) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Router.build("show_detail_coupon_list").with("showId", showId).go(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ObtainCouponActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ObtainCouponActivity.class, started).setup().get();
    }

    @Test
    public void claimingACouponMakesItTheUsers() {
        StubServer server = CouponTesting.loginAs("u1");
        ObtainCouponActivity activity = route("s1");
        RecyclerView list = CouponTesting.rows(activity.findViewById(R.id.rvCoupon), 2);
        List<String> texts = visibleTexts(root(activity));
        assertTrue(texts.toString(), texts.contains("通用全场满200减20") && texts.contains("立即领取") && texts.contains("专享演唱会满500减50"));
        // For u1, row 1 already shows the used mark before any tap.
        assertEquals(View.VISIBLE, CouponTesting.row(list, 1).findViewById(R.id.ivUsed).getVisibility());

        CouponTesting.row(list, 0).findViewById(R.id.tvCouponAction).performClick();
        // The row changes only after the server's answer arrives, so it is polled instead of read
        // at once.
        CouponTesting.until("the claimed row", () -> CouponTesting.row(list, 0).findViewById(R.id.ivUsed).getVisibility() == View.VISIBLE ? true : null);
        assertEquals(View.GONE, CouponTesting.row(list, 0).findViewById(R.id.tvCouponAction).getVisibility());
        assertTrue(CouponTesting.owned(server, "u1", "AVAILABLE").contains("t1"));
        assertTrue(CouponTesting.latestToast().toString(), CouponTesting.latestToast().contains("领取成功，优惠券已放入您的账户"));
    }

    @Test
    public void claimingACouponAlreadyClaimedElsewhereShowsTheServersMessage() {
        StubServer server = CouponTesting.loginAs("u2");
        ObtainCouponActivity activity = route("s2");
        RecyclerView list = CouponTesting.rows(activity.findViewById(R.id.rvCoupon), 2);
        // The coupon is added on the server only after the list has loaded: the row still offers
        // the claim while the server already holds it for u2.
        server.state.sync(() -> {
            JsonObject o = new JsonObject();
            o.addProperty("userId", "u2");
            o.addProperty("couponId", "x1");
            o.addProperty("templateId", "t2");
            o.addProperty("couponStatus", "AVAILABLE");
            server.state.userList("*", "userCoupons").add(o);
            return null;
        });

        CouponTesting.row(list, 1).findViewById(R.id.tvCouponAction).performClick();
        CouponTesting.until("the refusal", () -> CouponTesting.latestToast().contains("您已领取过该优惠券") ? true : null);
        assertEquals(View.VISIBLE, CouponTesting.row(list, 1).findViewById(R.id.tvCouponAction).getVisibility());
        // Order follows the server's list, u2's seeded t3 and then the t2 appended above; the
        // refused claim added no second t2.
        assertEquals(List.of("t3", "t2"), CouponTesting.owned(server, "u2", "AVAILABLE"));
    }

    @Test
    public void aCouponTheServerDoesNotGrantStaysToBeClaimed() {
        StubServer server = CouponTesting.loginAs("u3");
        ObtainCouponActivity activity = route("s1");
        RecyclerView list = CouponTesting.rows(activity.findViewById(R.id.rvCoupon), 2);
        // The stock field is set on the found template so the claim request sees none left;
        // finally removes the field again for the tests that follow.
        JsonObject template = server.state.find("couponTemplates", "couponId", "t1");
        template.addProperty("stock", 0);
        Refreshes refreshes = new Refreshes();
        // Registered before the tap, so any refresh posted in answer to the claim is counted.
        EventBus.getDefault().register(refreshes);
        try {
            CouponTesting.row(list, 0).findViewById(R.id.tvCouponAction).performClick();
            CouponTesting.until("the answer", () -> CouponTesting.latestToast().contains("来晚了，优惠券已被领完") ? true : null);
            // A further second lets any late-posted refresh arrive before the count is checked.
            AppTesting.pass(Duration.ofSeconds(1));
            assertEquals(View.VISIBLE, CouponTesting.row(list, 0).findViewById(R.id.tvCouponAction).getVisibility());
            assertFalse(CouponTesting.owned(server, "u3", "AVAILABLE").contains("t1"));
            // No coupon list is told to refresh for a coupon that was not granted.
            assertEquals(0, refreshes.count);
        } finally {
            // Unregistering in finally keeps this subscriber off the default bus for later tests,
            // even when an assertion fails.
            EventBus.getDefault().unregister(refreshes);
            template.remove("stock");
        }
    }

    /** Counts the coupon refresh events posted while registered. */
    public static class Refreshes {
        /**
         * Increased on the thread EventBus delivers on, which in its default posting mode is the
         * thread that posted.
         */
        int count;

        /**
         * EventBus finds this method by the annotation and its event parameter type; the class and
         * method are public so the bus can call them.
         */
        @Subscribe
        public void onRefresh(CouponRefreshEvent event) {
            count++;
        }
    }
}
