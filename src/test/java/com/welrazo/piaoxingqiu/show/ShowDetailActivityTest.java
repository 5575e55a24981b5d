/*
 * Drives the native show-detail screen against the stub server, opened in each test with a showId
 * extra. Helpers read the whole page's visible texts, or scroll its recycler floor by floor to
 * reach views not yet bound. Requests sent straight to the server with a user's token stand for
 * changes made elsewhere, so the page meets server answers that contradict what it loaded. Each
 * test logs in a user of its own, keeping its reminders, registrations and coupons apart in the
 * server state. settle() lets real time pass so replies already requested arrive before the next
 * tap.
 */
package com.welrazo.piaoxingqiu.show;

import static com.welrazo.piaoxingqiu.AppTesting.root;
import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import com.weltavan.android.libthree.share.ShareEnum;
import com.welrazo.piaoxingqiu.app.helper.ShareHelper;
import com.welrazo.piaoxingqiu.user.UserTesting;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.chenenyu.router.AptHub;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn;
import com.welrazo.piaoxingqiu.app.entity.api.UserEn;
import com.welrazo.piaoxingqiu.app.user.UserManager;
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView;
import com.welrazo.piaoxingqiu.show.view.buy.ShowBuyActivity;
import com.welrazo.piaoxingqiu.show.view.buy.ShowBuyPreviewActivity;
import com.welrazo.piaoxingqiu.flutterlibrary.FlutterWrapperActivity;
import com.welrazo.piaoxingqiu.other.view.ui.WebProtocolActivity;
import com.welrazo.piaoxingqiu.show.view.grabstrategy.GrabStrategyActivity;
import com.welrazo.piaoxingqiu.map.ShowVenueMapActivity;
import com.welrazo.piaoxingqiu.show.view.seatmap.SeatMapActivity;
import com.welrazo.piaoxingqiu.show.view.showdetail.ShowDetailActivity;
import java.io.IOException;
import java.time.Duration;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import server.StubServer;

/** The native show detail: floors from the server, buying, sale reminders, stock registration, coupons. */
@RunWith(RobolectricTestRunner.class)
public class ShowDetailActivityTest {
    /**
     * The current test's stub server; its state is edited before or during a test to change what
     * the screen receives.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTesting.server();
        // The buying page's route table belongs to the buying screens; a plain page stands in if it is not there.
        AptHub.routeTable.putIfAbsent("show_pick_ticket", Activity.class);
    }

    private ShowDetailActivity open(String showId) {
        // The screen reads the show to load from the showId extra.
        return Robolectric.buildActivity(ShowDetailActivity.class, new Intent().putExtra("showId", showId)).setup().get();
    }

    /** Logs a user of its own in for a test: each test's reminders and coupons stay apart. */
    private String login(String userId) {
        // The token comes from the server's state, so direct requests made with it count as this
        // same user.
        String token = server.state.issueToken(userId);
        UserEn user = new UserEn();
        user.setUserId(userId);
        user.setAccessToken(token);
        // The screen's requests then go out as this user.
        UserManager.get().login(user);
        return token;
    }

    /** Waits until the page's visible texts contain every part; fails showing them. */
    private static void waitForTexts(Activity activity, String... parts) {
        try {
            // The lambda returns null while a part is missing and true once all are present.
            AppTesting.waitFor(String.join(", ", parts), () -> {
                String text = text(activity);
                for (String part : parts) if (!text.contains(part)) return null;
                return true;
            });
        } catch (AssertionError e) {
            // Rethrows with the page's texts appended, so a failure shows what was actually on
            // screen.
            throw new AssertionError(e.getMessage() + " in:\n" + text(activity));
        }
    }

    /** Scrolls the detail list floor by floor, as a reader would, and returns every text seen. */
    private static String scrolledTexts(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        StringBuilder seen = new StringBuilder();
        // Scrolling to each position and idling the main looper binds that floor, so texts from
        // floors off screen at first are collected too; repeats are harmless to the contains
        // checks.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            seen.append(text(activity)).append('\n');
        }
        return seen.toString();
    }

    /** Scrolls the detail list down until a view with the id shows, then its floor to the top. */
    private static <T extends View> T scrollTo(Activity activity, int id) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Each poll round scrolls position by position until a view with the id is bound. If none
        // turns up, the last lookup returns null and the wait goes on.
        View found = AppTesting.waitFor("view " + id, () -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                T view = activity.findViewById(id);
                if (view != null) return view;
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return activity.findViewById(id);
        });
        // The floor holding the view is then scrolled to, and the id is looked up again, so the
        // caller gets whatever view holds it after that scroll.
        list.scrollToPosition(list.getChildAdapterPosition(list.findContainingItemView(found)));
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }

    /** Scrolls the detail list until the view stands in its middle, as a reader's finger would. */
    private static View scrollIntoView(Activity activity, View view) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        int[] at = new int[2], listAt = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        // Scrolls by the view's distance below the list's top minus half the list's height. With
        // the view at 1500 px, the list at 200 px and its height 1200, that is 1500 − 200 − 600 =
        // 700, leaving the view's top at the list's middle.
        list.scrollBy(0, at[1] - listAt[1] - list.getHeight() / 2);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** Lets two seconds of real time pass on the main looper, so requests in flight come back. */
    private static void settle() {
        // A wall-clock deadline, not looper time, so the wait lasts two real seconds.
        long end = System.currentTimeMillis() + 2000;
        AppTesting.waitFor("two seconds", () -> System.currentTimeMillis() >= end ? true : null);
    }

    private static String text(Activity activity) {
        // Every visible text of the page joined by newlines; callers test containment.
        return String.join("\n", visibleTexts(root(activity)));
    }

    private static TextView buy(Activity activity) {
        return activity.findViewById(R.id.buyTv);
    }

    @Test
    public void showsTheFloorsAndBuyOpensPickTicket() {
        // Gives s2002 a seat plan in the server state, so the poster floor's seat map icon has
        // something to open.
        server.state.find("shows", "showId", "s2002").addProperty("seatPlanURL", "{baseUrl}static/seatplan-s2002.png");
        ShowDetailActivity activity = open("s2002");
        waitForTexts(activity, "音乐剧《猫》中文版");
        // Waiting for more than six floors makes sure the tips and recommendations have arrived;
        // waiting for the title alone would miss them.
        AppTesting.waitFor("the tips and recommendations", () -> ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 6 ? true : null);
        String text = scrolledTexts(activity);
        assertTrue(text, text.contains("上海 | 上海大剧院") && text.contains("黄浦区人民大道300号") && text.contains("经典音乐剧中文版，回忆与新生。"));
        assertTrue(text, text.contains("购票须知") && text.contains("实名购票") && text.contains("观演须知") && text.contains("提前60分钟入场"));
        assertTrue(text, text.contains("为你推荐") && text.contains("莫奈光影艺术展"));
        assertTrue(buy(activity).isEnabled());
        // The poster floor's icons open the venue's map and the seat plan.
        AppTesting.fingerTap(scrollTo(activity, R.id.ivLocation));
        // Only the class of the started intent is checked, through the shadow; the map screen is
        // never built.
        assertEquals(ShowVenueMapActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppTesting.fingerTap(activity.findViewById(R.id.ivSeatMap));
        assertEquals(SeatMapActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The title bar's customer service, the bottom bar's grab strategy and session preview take a finger;
        // an on-sale show's bar has no countdown.
        assertNotNull(((ImageView) activity.findViewById(R.id.likeIv)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.ivCustomer)).getDrawable());
        AppTesting.fingerTap(activity.findViewById(R.id.ivCustomer));
        assertEquals(WebProtocolActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppTesting.fingerTap(activity.findViewById(R.id.llGrab));
        assertEquals(GrabStrategyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppTesting.fingerTap(activity.findViewById(R.id.sessionTv));
        assertEquals(ShowBuyPreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The countdown bar inside the bottom bar is not shown for this show.
        assertFalse(activity.findViewById(R.id.bottomCl).findViewById(R.id.countDownBar).isShown());

        buy(activity).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Buy starts an intent carrying the show under buy:show, which the pick-ticket screen then
        // reads.
        assertEquals("s2002", ((ShowEn) next.getSerializableExtra("buy:show")).getShowId());
        // The pick-ticket page sells the show: its session's price levels.
        View pick = root(Robolectric.buildActivity(ShowBuyActivity.class, next).setup().get());
        ShowTesting.tap(pick, "19:30");
        ShowTesting.text(pick, "399元 池座");
    }

    @Test
    public void remindsOfAPendingSaleAndTellsWhenAlreadyReminded() throws IOException {
        // The token is kept so the test can change this user's reminders directly on the server.
        String token = login("remind-user");
        ShowDetailActivity activity = open("s1004");
        // The button reads 开售提醒 for a show not yet on sale.
        AppTesting.waitFor("the remind button", () -> "开售提醒".equals(buy(activity).getText().toString()) ? true : null);
        // The reminder status read at load comes back first, as it would before a user's tap.
        settle();

        // The tap sets the reminder, after which the button reads as set and is disabled.
        buy(activity).performClick();
        AppTesting.waitFor("reminded", () -> "已设置提醒".equals(buy(activity).getText().toString()) && !buy(activity).isEnabled() ? true : null);
        assertEquals("登记成功，开售时将第一时间通知您", AppTesting.latestToast());

        // Set elsewhere after the page loaded: the server answers 1106, the page shows it as set.
        ShowDetailActivity second = open("s1004");
        // A second page reads the reminder status at load and shows it as set.
        AppTesting.waitFor("the status", () -> "已设置提醒".equals(buy(second).getText().toString()) ? true : null);
        // Deleting the reminder directly makes the third page load with the reminder unset.
        delete("show/detail/s1004/reservations?reservationType=reservation", token);
        ShowDetailActivity third = open("s1004");
        // Waits for the enabled button, then lets the load's status request come back before the
        // server changes.
        AppTesting.waitFor("the remind button", () -> buy(third).isEnabled() ? true : null);
        settle();
        // Setting the reminder directly after the third page loaded means its tap meets a server
        // that already holds it, yet the page must still end in the set state.
        post("show/detail/s1004/reservations", token, "{\"reservationType\":\"reservation\"}");
        buy(third).performClick();
        AppTesting.waitFor("1106", () -> "已设置提醒".equals(buy(third).getText().toString()) && !buy(third).isEnabled() ? true : null);
    }

    @Test
    public void registersASoldOutShowOnce() throws IOException {
        // A user of its own keeps this test's registrations apart from the other tests'.
        login("register-user");
        ShowDetailActivity activity = open("s2003");
        AppTesting.waitFor("the register button", () -> "缺货登记".equals(buy(activity).getText().toString()) ? true : null);
        // The status read at load comes back before the tap, so the tap is not racing it.
        settle();
        buy(activity).performClick();
        AppTesting.waitFor("registered", () -> "已登记".equals(buy(activity).getText().toString()) ? true : null);
        // A registered show leaves the button disabled.
        assertFalse(buy(activity).isEnabled());

        // Registered elsewhere after the page loaded: the server answers 1107, the page shows it as registered.
        String token = login("register-user-2");
        ShowDetailActivity second = open("s2003");
        AppTesting.waitFor("the register button", () -> "缺货登记".equals(buy(second).getText().toString()) ? true : null);
        // Registers directly as the second user after that page loaded, so its tap meets an
        // existing registration.
        post("show/detail/s2003/reservations", token, "{\"reservationType\":\"oos\"}");
        settle();
        buy(second).performClick();
        AppTesting.waitFor("1107", () -> "已登记".equals(buy(second).getText().toString()) ? true : null);
        assertFalse(buy(second).isEnabled());
    }

    /**
     * Native graphics on a fixed 360 × 760 dp xxhdpi screen give real sizes and positions, which
     * the bottom bar check below measures.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xxhdpi")
    public void countdownRemindTogglesOnTheServerAndCouponsAreClaimed() {
        login("countdown-user");
        ShowDetailActivity activity = open("s2001");
        TextView remind = activity.findViewById(R.id.tvGrabRemind);
        // The remind text becomes visible once the reminder state has arrived.
        AppTesting.waitFor("the remind state", () -> remind.getVisibility() == View.VISIBLE ? true : null);
        assertEquals("开售提醒", remind.getText().toString());
        // The countdown and its sale time stand inside the bottom bar.
        View bar = activity.findViewById(R.id.bottomCl);
        TextView saleTime = bar.findViewById(R.id.tvShowTime);
        assertTrue(saleTime.getText().toString(), saleTime.getText().toString().endsWith("开售") && saleTime.isShown());
        int[] barAt = new int[2], timeAt = new int[2];
        bar.getLocationInWindow(barAt);
        saleTime.getLocationInWindow(timeAt);
        // In window coordinates, the sale time's bottom must not fall below the bar's bottom.
        assertTrue(timeAt[1] + saleTime.getHeight() + " > " + (barAt[1] + bar.getHeight()), timeAt[1] + saleTime.getHeight() <= barAt[1] + bar.getHeight());

        remind.performClick();
        // Setting the reminder marks the text selected and changes its label.
        AppTesting.waitFor("reminded", () -> remind.isSelected() ? true : null);
        assertEquals("已设提醒", remind.getText().toString());
        AppTesting.pass(Duration.ofSeconds(1));
        remind.performClick();
        // A second tap cancels, which clears the selection and shows a toast.
        AppTesting.waitFor("cancelled", () -> !remind.isSelected() ? true : null);
        assertEquals("已取消提醒", AppTesting.latestToast());

        // Scrolls until the coupon floor's claim button is bound.
        TextView obtain = scrollTo(activity, R.id.tvCouponObtain);
        assertTrue(text(activity), text(activity).contains("演唱会专享满300减30"));
        // A reduction coupon takes yuan off, not a share of the price.
        assertTrue(text(activity), text(activity).contains("立减30元"));
        // A claim the server answers as not granted leaves the coupon to be claimed.
        JsonObject template = server.state.find("couponTemplates", "couponId", "t901");
        // A stock of zero on template t901 makes the server refuse the claim.
        template.addProperty("stock", 0);
        try {
            obtain.performClick();
            AppTesting.waitFor("the refusal", () -> "来晚了，优惠券已被领完".equals(AppTesting.latestToast()) ? true : null);
            assertNotEquals("已领取", ((TextView) activity.findViewById(R.id.tvCouponObtain)).getText().toString());
        } finally {
            // Removed in a finally block, so the template is restored even when an assertion
            // fails.
            template.remove("stock");
        }
        AppTesting.pass(Duration.ofSeconds(1));
        ((TextView) activity.findViewById(R.id.tvCouponObtain)).performClick();
        // With stock restored, the same button claims the coupon and reads 已领取.
        AppTesting.waitFor("claimed", () -> "已领取".equals(((TextView) activity.findViewById(R.id.tvCouponObtain)).getText().toString()) ? true : null);
        assertEquals("领取成功", AppTesting.latestToast());
        // Both related pictures show in their floor.
        RecyclerView pictures = (RecyclerView) scrollTo(activity, R.id.itemIv).getParent();
        assertEquals(2, pictures.getChildCount());
    }

    /** When the sale countdown runs out the page reloads once, to the show now on sale, and not again on every tick. */
    @Test
    public void theEndOfTheSaleCountdownReloadsThePageOnce() {
        // Every load of the detail asks for its tips: their count is the count of loads.
        AtomicInteger loads = new AtomicInteger();
        // Each tips request is counted, and the stored tips are returned as usual.
        server.get("show/detail/s2001/tips", r -> {
            loads.incrementAndGet();
            return server.state.obj("showDetailTips");
        });
        ShowDetailActivity activity = open("s2001");
        scrollTo(activity, R.id.tvRemind);
        // Exactly one load once the page has settled.
        AppTesting.waitFor("the tips", () -> loads.get() == 1 ? true : null);
        scrollTo(activity, R.id.itemIv);
        // By the sale time the server sells the show.
        JsonObject show = server.state.find("shows", "showId", "s2001");
        // The server sells the show before the countdown ends, so the reload fetches it on sale.
        show.addProperty("showDetailStatus", "ON_SALE");
        try {
            // Ninety-one minutes of looper time pass in one step, so the countdown runs out.
            AppTesting.pass(Duration.ofMinutes(91));
            // Three rounds of real and looper time give any extra reload a chance to happen, so a
            // count of two also shows the reload did not repeat.
            for (int i = 0; i < 3; i++) {
                settle();
                AppTesting.pass(Duration.ofSeconds(1));
            }
            assertEquals("detail loads", 2, loads.get());
            // The reloaded page's picture strip holds its two pictures, not the first load's too.
            RecyclerView pictures = (RecyclerView) scrollTo(activity, R.id.itemIv).getParent();
            // The reloaded strip holds two pictures, not four.
            assertEquals(2, pictures.getAdapter().getItemCount());
        } finally {
            // The show's countdown status is restored in finally.
            show.addProperty("showDetailStatus", "COUNTDOWN");
        }
    }

    @Test
    public void sharesTheShowToWeChat() {
        ShowDetailActivity activity = open("s2002");
        waitForTexts(activity, "音乐剧《猫》中文版");
        UserTesting.tap(activity.findViewById(R.id.tvShare));
        // The share icon opens the dialog tagged shareDialog.
        DialogFragment share = AppTesting.dialog(activity, "shareDialog");
        UserTesting.tap(new View(activity));
        GridView grid = share.getView().findViewById(R.id.shareGV);
        // Clicking the grid's first item at position 0 records the first share target and the
        // show's URL in ShareHelper's companion.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(ShareEnum.WEIXIN, ShareHelper.Companion.getShareEnum());
        // The shared URL is the server's base URL plus show/ and the show's id.
        assertEquals(server.baseUrl() + "show/s2002", ShareHelper.Companion.getShareUrl());
        // So do the share icons under the introduction.
        AppTesting.fingerTap(scrollIntoView(activity, scrollTo(activity, R.id.ivShareCycle)));
        assertEquals(ShareEnum.WEIXIN_CYCLE, ShareHelper.Companion.getShareEnum());
        // 生成图片 opens the show's poster share.
        AppTesting.fingerTap(activity.findViewById(R.id.ivSharePoster));
        Intent poster = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlutterWrapperActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals("s2002", poster.getStringExtra("showId"));
        // 查看更多 under the introduction opens it in full, then reads 收起.
        AppTesting.fingerTap(scrollIntoView(activity, activity.findViewById(R.id.llViewMore)));
        assertEquals("收起", ((TextView) activity.findViewById(R.id.tvViewMore)).getText().toString());
    }

    @Test
    public void aRemindNeedsLoginAndAnUnknownShowIsEmpty() {
        // Logged out, the remind tap must lead to a login instead of setting a reminder.
        UserManager.get().logout();
        ShowDetailActivity activity = open("s1004");
        AppTesting.waitFor("the remind button", () -> "开售提醒".equals(buy(activity).getText().toString()) ? true : null);
        buy(activity).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        // Only the presence of a started intent with a component is checked; the login screen
        // itself is not built.
        assertTrue(String.valueOf(login), login != null && login.getComponent() != null);

        // An id the server does not know puts the page in its empty state with the countdown bar
        // gone.
        ShowDetailActivity missing = open("nope");
        MultiStateView state = missing.findViewById(R.id.multiStateView);
        AppTesting.waitFor("the empty state", () -> state.getViewState() == MultiStateView.VIEW_STATE_EMPTY ? true : null);
        assertEquals(View.GONE, missing.findViewById(R.id.countDownBar).getVisibility());
    }

    @Test
    public void introductionOpensTheWebDialogAndHealthTermsAreAgreedOnce() {
        ShowDetailActivity activity = open("s2004");
        // Show s2004 opens the health agreement dialog at load.
        DialogFragment health = AppTesting.dialog(activity, "healthAgreement");
        String terms = String.join("\n", visibleTexts(health.getView()));
        assertTrue(terms, terms.contains("健康观展须知") && terms.contains("请佩戴口罩有序入场，如有发热等症状请勿观展。"));
        TextView confirm = health.getView().findViewById(R.id.tvConfirm);
        // The confirm button is not enabled at once, so the test waits for it.
        AppTesting.waitFor("confirm enabled", () -> confirm.isEnabled() ? true : null);
        confirm.performClick();
        AppTesting.waitFor("closed", () -> activity.getSupportFragmentManager().findFragmentByTag("healthAgreement") == null ? true : null);

        TextView more = scrollTo(activity, R.id.showMoreTv);
        more.performClick();
        // 查看更多 of the introduction opens the dialog tagged showDetailWeb with its title.
        DialogFragment web = AppTesting.dialog(activity, "showDetailWeb");
        assertEquals("展览介绍", ((TextView) web.getView().findViewById(R.id.titleTv)).getText().toString());
        AppTesting.fingerTap(web.getView().findViewById(R.id.ivClose));
        // The close icon dismisses the introduction.
        AppTesting.waitFor("the introduction closed", () -> web.isAdded() ? null : true);

        ShowDetailActivity again = open("s2004");
        waitForTexts(again, "莫奈光影艺术展");
        AppTesting.pass(Duration.ofSeconds(1));
        // After a second on a reopened page, the agreement does not show again because it was
        // confirmed before.
        assertEquals(null, again.getSupportFragmentManager().findFragmentByTag("healthAgreement"));
    }

    private void post(String path, String token, String json) throws IOException {
        request("POST", path, token, json);
    }

    private void delete(String path, String token) throws IOException {
        request("DELETE", path, token, null);
    }

    private void request(String method, String path, String token, String json) throws IOException {
        // Builds the URL from the stub server's base and the given path.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // The same header carries the token the screen uses, so the server credits the change to
        // that user.
        c.setRequestProperty("access-token", token);
        // Only requests with a body set output and a JSON content type; DELETE sends none.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test at once.
        assertEquals(200, c.getResponseCode());
        // Reading the body to its end completes the exchange before the test goes on.
        c.getInputStream().readAllBytes();
    }
}
