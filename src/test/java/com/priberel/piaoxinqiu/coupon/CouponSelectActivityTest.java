/*
 * Drives the coupon picker used while ordering. route sends a PreOrderCouponReq and a preselected
 * coupon id through the router from a plain host activity. It checks that CouponSelectActivity was
 * started, then builds that activity from the captured intent, since Robolectric records started
 * activities instead of launching them. The tests select or clear rows through their check marks
 * and read the result intent set on confirm. Other tests cover recreation leaving a single
 * CouponSelectFragment, and the route sending a logged-out user to login.
 */
package com.priberel.piaoxinqiu.coupon;

import static com.welrazo.piaoxingqiu.AppTesting.root;
import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.chenenyu.router.Router;
import com.priberel.piaoxinqiu.coupon.preorder.view.CouponSelectActivity;
import com.priberel.piaoxinqiu.coupon.preorder.view.CouponSelectFragment;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO;
import com.welrazo.piaoxingqiu.app.entity.request.PreOrderCouponReq;
import com.welrazo.piaoxingqiu.app.user.UserManager;
import java.math.BigDecimal;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** preorder_coupon_list: the user's coupons for an order, usable ones first; confirm returns the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class CouponSelectActivityTest {

    /** Routes to the list from a page, as the order page does, and opens what the route started. */
    private static CouponSelectActivity route(String couponId) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The arguments are positional, as PreOrderCouponReq's constructor takes them; the stub
        // server answers this request with the two coupons the list tests expect.
        PreOrderCouponReq req = new PreOrderCouponReq(List.of("sp1"), "s2", new BigDecimal("300"), "ss1", 1, null);
        Router.build("preorder_coupon_list").with("PreOrderCouponReq", req).with("couponId", couponId).go(host);
        // getNextStartedActivity takes the intent off the queue; it is null if nothing was
        // started, and the next line then fails.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(CouponSelectActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CouponSelectActivity.class, started).setup().get();
    }

    @Test
    public void theChosenUsableCouponGoesBackToTheOrder() {
        CouponTesting.loginAs("u1");
        // An empty couponId preselects nothing, so row 0 starts without a check mark.
        CouponSelectActivity activity = route("");
        RecyclerView list = CouponTesting.rows(activity.findViewById(R.id.rvCoupon), 2);
        List<String> texts = visibleTexts(root(activity));
        // The first title must come before the second in layout order, and both the usable and the
        // not-usable labels must be on screen.
        assertTrue(texts.toString(), texts.indexOf("通用新人现金券") < texts.indexOf("专享演唱会满500减50")
                && texts.contains("本单可用") && texts.contains("当前订单不满足使用条件"));

        CouponTesting.row(list, 0).performClick();
        // The check mark follows the click through posted work, so time passes on the looper
        // before it is read.
        AppTesting.pass(java.time.Duration.ofMillis(100));
        assertEquals(View.VISIBLE, CouponTesting.row(list, 0).findViewById(R.id.ivCheck).getVisibility());
        activity.findViewById(R.id.tvConfirm).performClick();

        // Result code and intent are read from the shadow, because finishing in Robolectric hands
        // them to no caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Row 0 was the one checked, so the coupon returned must carry its id, c102.
        CouponVO chosen = (CouponVO) shadowOf(activity).getResultIntent().getSerializableExtra("coupon");
        assertEquals("c102", chosen.getCouponId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyUsableCouponsCanBeChosenAndTappingTheChosenOneClearsIt() {
        CouponTesting.loginAs("u1");
        // Preselecting c102 must show the check on row 0 before any tap.
        CouponSelectActivity activity = route("c102");
        RecyclerView list = CouponTesting.rows(activity.findViewById(R.id.rvCoupon), 2);
        assertEquals(View.VISIBLE, CouponTesting.row(list, 0).findViewById(R.id.ivCheck).getVisibility());

        // Row 1 is not usable: tapping it must neither check it nor move the check off row 0.
        CouponTesting.row(list, 1).performClick();
        AppTesting.pass(java.time.Duration.ofMillis(100));
        assertEquals(View.GONE, CouponTesting.row(list, 1).findViewById(R.id.ivCheck).getVisibility());
        assertEquals(View.VISIBLE, CouponTesting.row(list, 0).findViewById(R.id.ivCheck).getVisibility());

        // Tapping the checked row again clears the choice, so confirm returns an intent without a
        // coupon extra.
        CouponTesting.row(list, 0).performClick();
        AppTesting.pass(java.time.Duration.ofMillis(100));
        assertEquals(View.GONE, CouponTesting.row(list, 0).findViewById(R.id.ivCheck).getVisibility());
        activity.findViewById(R.id.tvConfirm).performClick();
        assertNull(shadowOf(activity).getResultIntent().getSerializableExtra("coupon"));
    }

    /** Recreated by the system (a rotation, say), the page comes back with one coupon list. */
    @Test
    public void aRecreatedPageShowsOneCouponList() {
        CouponTesting.loginAs("u1");
        // route("") is used only for its intent; the activity is rebuilt from it and recreated,
        // which restores saved fragments while onCreate runs again.
        CouponSelectActivity activity = Robolectric.buildActivity(CouponSelectActivity.class, route("").getIntent())
                .setup().recreate().get();
        CouponTesting.rows(activity.findViewById(R.id.rvCoupon), 2);
        // A count above one would mean the recreated page added a new list fragment beside the
        // restored one.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CouponSelectFragment).count());
    }

    @Test
    public void theRouteAsksForLoginFirst() {
        // The server is started so the app has a base URL, but no user is logged in.
        AppTesting.server();
        UserManager.get().logout();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Router.build("preorder_coupon_list").go(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        // Without a user, the route starts another activity, which carries user_login as its
        // raw_uri extra.
        assertNotEquals(CouponSelectActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("user_login", started.getStringExtra("raw_uri"));
    }
}
