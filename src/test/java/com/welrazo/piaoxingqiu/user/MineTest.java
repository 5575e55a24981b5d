/*
 * Robolectric test for the mine fragment in a plain host, logged in as u1 against the stub server.
 * The server is seeded with two unpaid orders and three coupons, two of them available. The test
 * then checks the user name, both unpaid rows with their countdowns and layout, and the coupon
 * count. It taps each entry, reading the screen it starts from the host's shadow, or null when
 * nothing starts.
 */
package com.welrazo.piaoxingqiu.user;

import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static com.welrazo.piaoxingqiu.user.UserTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.flutterlibrary.FlutterDialogActivity;
import com.welrazo.piaoxingqiu.flutterlibrary.FlutterLoginActivity;
import com.welrazo.piaoxingqiu.other.view.ui.AddressActivity;
import com.welrazo.piaoxingqiu.other.view.ui.AudienceListActivity;
import com.welrazo.piaoxingqiu.other.view.ui.WebProtocolActivity;
import com.welrazo.piaoxingqiu.user.view.ui.MineFragment;
import com.welrazo.piaoxingqiu.user.view.ui.SettingActivity;
import com.welrazo.piaoxingqiu.user.view.ui.UserInfoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import server.StubServer;

/** The mine page in a plain host: the user's name, unpaid order (made on the order pages) and coupon count from the server; each entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Searches only laid-out children, so the title must be on screen; otherwise it fails, listing
     * what the list shows.
     */
    private static View item(View list, String title) {
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (visibleTexts(rv.getChildAt(i)).contains(title)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no " + title + " in " + visibleTexts(rv));
    }

    /**
     * Each tap's intent is popped, so the next call sees only its own start; null means the entry
     * started nothing.
     */
    private static String opened(FragmentActivity host, View entry) {
        tap(entry);
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheUserUnpaidOrderAndCouponsAndEachEntryOpensItsScreen() {
        StubServer server = AppTesting.server();
        UserTesting.loginU1(server);
        // Called twice, so two unpaid orders exist.
        UserTesting.orderOfU1();
        UserTesting.orderOfU1();
        // Two AVAILABLE and one USED coupon; the count shown later is 2, the available ones only.
        for (String status : new String[] {"AVAILABLE", "AVAILABLE", "USED"}) {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("couponStatus", status);
            server.state.userList("u1", "coupons").add(coupon);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = MineFragment.Companion.getInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        View root = mine.requireView();

        // Checked without waiting, so the name is shown as soon as the view exists.
        assertEquals("小星星", ((TextView) root.findViewById(R.id.username)).getText().toString());
        AppTesting.waitFor("the unpaid order", () -> root.findViewById(R.id.rvOrderPre).getVisibility() == View.VISIBLE
                && visibleTexts(root.findViewById(R.id.rvOrderPre)).contains("话剧《雷雨》") ? true : null);
        // Both unpaid orders show, each with its countdown.
        RecyclerView unpaid = root.findViewById(R.id.rvOrderPre);
        AppTesting.waitFor("both unpaid orders", () -> unpaid.getChildCount() == 2 ? true : null);
        for (int i = 0; i < 2; i++) {
            View row = unpaid.getChildAt(i);
            // Each row has a height and ends within the list, so neither row is clipped.
            assertTrue(row.getHeight() > 0 && row.getBottom() <= unpaid.getHeight());
            // Compact: the texts stand beside the poster.
            assertTrue(row.getHeight() < 2 * row.findViewById(R.id.posterIv).getHeight());
            assertEquals("14", ((TextView) row.findViewById(com.welrazo.piaoxingqiu.app.R.id.tvMinute)).getText().toString());
        }
        // findViewById on the list returns the first matching descendant, so the day and minute
        // cells below are the first row's.
        View pay = root.findViewById(R.id.rvOrderPre);
        assertEquals("00", ((TextView) pay.findViewById(com.welrazo.piaoxingqiu.app.R.id.tvDay)).getText().toString());
        assertEquals("14", ((TextView) pay.findViewById(com.welrazo.piaoxingqiu.app.R.id.tvMinute)).getText().toString());
        // A row's 去支付 opens the payment; its close icon hides the unpaid orders.
        AppTesting.fingerTap(unpaid.getChildAt(0).findViewById(R.id.toPayBtn));
        assertEquals(FlutterDialogActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        AppTesting.fingerTap(unpaid.getChildAt(0).findViewById(R.id.closeIv));
        // Closing one row's icon hides the whole unpaid list, not just that row.
        assertEquals(View.GONE, unpaid.getVisibility());
        // Waits until the user entries are laid out and show "2"; the first child is then taken as
        // the coupon entry.
        View coupons = AppTesting.waitFor("the coupon count", () -> {
            RecyclerView rv = root.findViewById(R.id.rvUser);
            return rv.getChildCount() > 0 && visibleTexts(rv).contains("2") ? rv.getChildAt(0) : null;
        });

        assertEquals(UserInfoActivity.class.getName(), opened(host, root.findViewById(R.id.username)));
        assertEquals(FlutterLoginActivity.class.getName(), opened(host, coupons));
        View orders = root.findViewById(R.id.rvMyOrder);
        assertEquals(FlutterLoginActivity.class.getName(), opened(host, item(orders, "全部订单")));
        assertEquals(AudienceListActivity.class.getName(), opened(host, item(orders, "观演人")));
        assertEquals(AddressActivity.class.getName(), opened(host, item(orders, "收货地址")));
        // Tapping 在线客服 starts no activity, so opened returns null.
        assertNull("this version has no online customer screen", opened(host, item(orders, "在线客服")));
        assertEquals(SettingActivity.class.getName(), opened(host, item(orders, "账号与安全")));
        assertEquals(WebProtocolActivity.class.getName(), opened(host, item(orders, "常见问题")));
    }
}
