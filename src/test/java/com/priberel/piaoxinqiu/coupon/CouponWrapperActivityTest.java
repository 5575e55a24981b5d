/*
 * Exercises the my-coupons activity, which picks its page from the raw_uri extra. coupon_list
 * shows current coupons with paging, coupon_list_history shows used and expired tabs, and
 * coupon_exchange takes a redeem code. Each test logs in a user seeded on the stub server and
 * opens the page through open. It then waits for the server's answers with CouponTesting.until
 * before reading visible texts. The exchange tests check both the result dialog and the server's
 * userCoupons table: a failed code must leave the owned list as it was.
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
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.priberel.piaoxinqiu.coupon.mine.view.CouponWrapperActivity;
import com.priberel.piaoxinqiu.coupon.mine.view.ExchangeCouponTipsDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import server.StubServer;

/** My coupons (CouponWrapperActivity by its raw_uri): current list, history tabs, exchange by code. */
@RunWith(RobolectricTestRunner.class)
public class CouponWrapperActivityTest {

    private static CouponWrapperActivity open(String rawUri) {
        // setup takes the activity through create, start and resume and makes it visible before it
        // is returned.
        return Robolectric.buildActivity(CouponWrapperActivity.class, new Intent().putExtra("raw_uri", rawUri)).setup().get();
    }

    @Test
    public void currentListShowsTheAvailableCouponsAndUseGoesToTheCouponsPage() {
        CouponTesting.loginAs("u1");
        CouponWrapperActivity activity = open("coupon_list");
        RecyclerView list = CouponTesting.rows(activity.findViewById(R.id.rvCoupon), 2);
        List<String> texts = visibleTexts(root(activity));
        assertTrue(texts.toString(), texts.contains("我的优惠券") && texts.contains("通用新人现金券") && texts.contains("专享演唱会满500减50")
                && texts.contains("无门槛") && texts.contains("全场演出可用") && texts.contains("去使用"));
        // The third title must stay out of the current list.
        assertFalse(texts.toString(), texts.contains("周年庆满300减30"));

        CouponTesting.row(list, 0).findViewById(R.id.tvCouponAction).performClick();
        // Only the started component is checked, not the page it is asked to show.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlutterWrapperActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theListLoadsFurtherPagesUntilTheLastOne() {
        // The 25 coupons are seeded before the page opens, so its first request already finds all
        // of them.
        StubServer server = CouponTesting.loginAs("u5");
        server.state.sync(() -> {
            for (int i = 0; i < 25; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("userId", "u5");
                o.addProperty("couponId", "p" + i);
                o.addProperty("templateId", "t1");
                o.addProperty("couponStatus", "AVAILABLE");
                server.state.userList("*", "userCoupons").add(o);
            }
            return null;
        });
        CouponWrapperActivity activity = open("coupon_list");
        // Twenty rows after the first load is the first page; the remaining five of the 25 must
        // come from a second page.
        RecyclerView list = CouponTesting.rows(activity.findViewById(R.id.rvCoupon), 20);

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // autoLoadMore does nothing while the layout is still settling from the first page: ask again until it takes
        CouponTesting.until("25 rows", () -> {
            // More is asked for only while fewer than 25 rows are held, so polling stops
            // requesting once all have arrived.
            if (list.getAdapter().getItemCount() < 25) refresh.autoLoadMore();
            return list.getAdapter().getItemCount() == 25 && list.getChildCount() > 0 ? true : null;
        });
        // isFooter holds while the footer is still in a loading state; once it leaves that state,
        // the no-more text checked next should be shown.
        CouponTesting.until("no more data", () -> refresh.getState().isFooter ? null : true);
        assertTrue(visibleTexts(root(activity)).contains("没有更多了"));
    }

    @Test
    public void historyTabsShowUsedThenExpiredCoupons() {
        CouponTesting.loginAs("u1");
        CouponWrapperActivity activity = open("coupon_list_history");
        // History opens on its first tab, the used coupons; the wait ends once the used coupon's
        // title is drawn.
        CouponTesting.until("the used coupon", () -> visibleTexts(root(activity)).contains("通用新人现金券") ? true : null);
        List<String> texts = visibleTexts(root(activity));
        assertTrue(texts.toString(), texts.contains("历史优惠券") && texts.contains("已使用") && texts.contains("已过期"));
        // History rows offer neither a use nor a customer-service action.
        assertFalse(texts.toString(), texts.contains("去使用") || texts.contains("联系客服"));

        android.view.ViewGroup tabs = activity.findViewById(R.id.stlCoupon);
        // The strip's child views are its tabs, and child 1 is the expired tab.
        tabs.getChildAt(1).performClick();
        CouponTesting.until("the expired coupon", () -> visibleTexts(root(activity)).contains("通用周年庆满300减30") ? true : null);
        assertTrue(tabs.getChildAt(1).isSelected());
    }

    @Test
    public void noHistoryShowsTheEmptyPage() {
        CouponTesting.loginAs("u2");
        CouponWrapperActivity activity = open("coupon_list_history");
        CouponTesting.until("the empty page", () -> visibleTexts(root(activity)).contains("暂无优惠券") ? true : null);
    }

    @Test
    public void anExchangedCodeMakesTheCouponTheUsersOnce() {
        StubServer server = CouponTesting.loginAs("u7");
        ActivityController<CouponWrapperActivity> page = Robolectric.buildActivity(CouponWrapperActivity.class,
                new Intent().putExtra("raw_uri", "coupon_exchange")).setup();
        CouponWrapperActivity activity = page.get();
        View confirm = activity.findViewById(R.id.tvConfirm);
        // Confirm stays disabled while the code field is empty.
        assertFalse(confirm.isEnabled());

        ((EditText) activity.findViewById(R.id.etCouponCode)).setText(" xq2025new ");
        // The code is typed in lower case with spaces around it. The later upper-case attempt is
        // refused as already used, so both count as the same code.
        confirm.performClick();
        DialogFragment dialog = AppTesting.dialog(activity, ExchangeCouponTipsDialog.class.getSimpleName());
        List<String> texts = visibleTexts(dialog.getView());
        assertTrue(texts.toString(), texts.contains("兑换成功") && texts.contains("兑换成功，优惠券已放入您的账户"));
        // After the exchange, u7 owns exactly one available coupon, of template t3.
        assertEquals(List.of("t3"), CouponTesting.owned(server, "u7", "AVAILABLE"));
        // The page is re-created with the dialog open: its button still closes the page.
        activity = page.recreate().get();
        // Recreation restores the dialog under the same tag, so it is looked up again on the new
        // activity instance.
        dialog = AppTesting.dialog(activity, ExchangeCouponTipsDialog.class.getSimpleName());
        dialog.getView().findViewById(R.id.tvConfirm).performClick();
        // On success the dialog's button closes the page; exchange below shows that after a
        // failure the page stays open.
        assertTrue(activity.isFinishing());

        // A fresh page exchanging the same code in capitals gets the used message and adds nothing
        // to u7's coupons.
        assertEquals("该兑换码已被使用", exchange(open("coupon_exchange"), "XQ2025NEW"));
        assertEquals(List.of("t3"), CouponTesting.owned(server, "u7", "AVAILABLE"));
    }

    @Test
    public void unknownUsedOrBlankCodesShowTheServersMessage() {
        StubServer server = CouponTesting.loginAs("u2");
        CouponWrapperActivity activity = open("coupon_exchange");
        // Three failing codes in a row on one page; the owned list checked afterward must still
        // hold only u2's t3 coupon.
        assertEquals("兑换码不存在，请核对后重新输入", exchange(activity, "NOPE123"));
        assertEquals("该兑换码已被使用", exchange(activity, "XQ2024OLD"));
        // A blank code also gets a failure dialog, with a prompt to enter a code.
        assertEquals("请输入兑换码", exchange(activity, "   "));
        assertEquals(List.of("t3"), CouponTesting.owned(server, "u2", "AVAILABLE"));
        // Failed exchanges leave the page open for another try.
        assertFalse(activity.isFinishing());
    }

    /** Exchanges a code that fails, reads the result dialog's message and closes it. */
    private static String exchange(CouponWrapperActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.etCouponCode)).setText(code);
        activity.findViewById(R.id.tvConfirm).performClick();
        // The result dialog is tagged with its class's simple name.
        DialogFragment dialog = AppTesting.dialog(activity, ExchangeCouponTipsDialog.class.getSimpleName());
        String title = ((android.widget.TextView) dialog.getView().findViewById(R.id.tvTitle)).getText().toString();
        String message = ((android.widget.TextView) dialog.getView().findViewById(R.id.tvDesc)).getText().toString();
        // The dialog must be closed before the next attempt: dialog() finds by tag, so an old
        // dialog still attached would be returned for the next code.
        dialog.getView().findViewById(R.id.tvConfirm).performClick();
        CouponTesting.until("the dialog closed", () -> activity.getSupportFragmentManager()
                .findFragmentByTag(ExchangeCouponTipsDialog.class.getSimpleName()) == null ? true : null);
        // The title is checked after closing, so the dialog is gone whatever the assertion does.
        assertEquals("兑换失败", title);
        return message;
    }
}
