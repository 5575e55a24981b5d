/*
 * Drives the pick-ticket screen for stub shows. Each test routes to show_pick_ticket with a show
 * from ShowTesting, builds the activity from the intent the router started, and taps through day,
 * session and price level, reading prices and buttons as the server sets them. Session dates are
 * relative to today, so day() and session() build labels from today plus an offset in the form the
 * screen writes. The count is bounded by the level's order limit and stock, and registration and
 * reminders need a login. The last test uses a show with many session days, which the screen picks
 * in a month calendar.
 */
package com.welrazo.piaoxingqiu.show;

import static com.welrazo.piaoxingqiu.show.ShowTesting.tap;
import static com.welrazo.piaoxingqiu.show.ShowTesting.text;
import static com.welrazo.piaoxingqiu.show.ShowTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.chenenyu.router.Router;
import com.google.gson.JsonArray;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.internal.OrderItemPost;
import com.welrazo.piaoxingqiu.show.view.buy.ShowBuyActivity;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.StubServer;

/** show_pick_ticket: day, session and price level from the server, the count within the limit priced by the server, then the order page. */
@RunWith(RobolectricTestRunner.class)
public class ShowBuyActivityTest {
    /**
     * Kept so a test can read what the server recorded for a user.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTesting.server();
        ShowTesting.orderRoute();
    }

    private ShowBuyActivity open(String showId) {
        Router.build("show_pick_ticket").with("buy:show", ShowTesting.show(showId)).go(ApplicationProvider.getApplicationContext());
        // The router's started intent is taken from the application and built and set up as a real
        // start would.
        Intent intent = ShowTesting.nextStartedFromApp();
        return Robolectric.buildActivity(ShowBuyActivity.class, intent).setup().get();
    }

    private static String day(int offset) {
        LocalDate day = LocalDate.now().plusDays(offset);
        // Month and day numbers are written unpadded before 月 and 日.
        return day.getMonthValue() + "月" + day.getDayOfMonth() + "日";
    }

    private static String session(int offset, String time) {
        LocalDate day = LocalDate.now().plusDays(offset);
        // The ISO date from LocalDate.toString, then 周 and a weekday character. getValue runs from
        // 1 for Monday to 7 for Sunday, so subtracting 1 indexes the seven-character string from 0
        // to 6: a Wednesday, value 3, picks index 2.
        return day + " 周" + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1) + " " + time;
    }

    @Test
    public void picksDaySessionAndPriceCountsWithinTheLimitAndGoesToTheOrder() {
        ShowBuyActivity activity = open("s1001");
        View root = AppTesting.root(activity);
        assertTrue(text(root, "话剧《雷雨》").isShown());
        // Every session, each as it stands; sold-out and cancelled ones can't be picked.
        assertFalse(text(root, "14:30已售罄").isEnabled());
        assertFalse(text(root, "已取消").isEnabled());
        assertTrue(text(root, "未开售").isEnabled());

        // Picking the day three days out narrows the sessions to that day, so the cancelled
        // session, on another day, disappears.
        tap(root, day(3));
        AppTesting.waitFor("the day's sessions only", () -> texts(root, "已取消").isEmpty() ? true : null);
        // Two sessions fall on that day, and each label contains its ISO date.
        assertEquals(2, texts(root, LocalDate.now().plusDays(3).toString()).size());
        tap(root, "19:30");
        text(root, "满2张9折");
        // The 680 level has no stock, so its label ends with the registration hint.
        assertTrue(text(root, "680元 一层池座").getText().toString().endsWith("缺货登记"));
        tap(root, "380元 二层楼座");
        assertEquals("每单限购2张", text(root, "每单限购").getText().toString());
        // One ticket at the 380 level shows a single ¥380.
        AppTesting.waitFor("the price of one", () -> texts(root, "¥380").size() == 1 ? true : null);

        activity.findViewById(R.id.btnAddCount).performClick();
        // At two tickets, 2 × 380 = 760, and the 满2张9折 discount gives 760 × 0.9 = 684.
        AppTesting.waitFor("the discounted price of two", () -> texts(root, "¥684").size() == 1 ? true : null);
        assertEquals("2", ((android.widget.TextView) activity.findViewById(R.id.tvCount)).getText().toString());
        // The undiscounted total of ¥760 still shows beside the discounted price.
        assertEquals("¥760", text(root, "¥760").getText().toString());
        assertFalse("only two are left", activity.findViewById(R.id.btnAddCount).isEnabled());
        // Going down and back up re-prices each time, so the price follows the count in both
        // directions.
        activity.findViewById(R.id.btnMinusCount).performClick();
        AppTesting.waitFor("back to one", () -> texts(root, "¥380").size() == 1 ? true : null);
        activity.findViewById(R.id.btnAddCount).performClick();
        AppTesting.waitFor("two again", () -> texts(root, "¥684").size() == 1 ? true : null);

        tap(root, "立即购买");
        Intent order = ShowTesting.nextStarted(activity);
        // The route's raw URI extra names the order page.
        assertEquals("order_confirm", new Intent(order).getStringExtra(Router.RAW_URI));
        OrderItemPost item = (OrderItemPost) order.getSerializableExtra("ensure:buy:orderitem");
        assertEquals("ss101", item.getShowSessionId());
        assertEquals("sp1012", item.getSeatPlanId());
        assertEquals(2, item.getCount());
        // compareTo ignores BigDecimal scale, so 684 and 684.00 both match.
        assertEquals(0, new BigDecimal("684").compareTo(item.getDiscountPrices()));

        // The order-created broadcast, limited to this app's package, makes pick ticket finish.
        activity.sendBroadcast(new Intent("com.weltavan.piaoxingqiu.order.create.success").setPackage(activity.getPackageName()));
        AppTesting.waitFor("the screen closed", () -> activity.isFinishing() ? true : null);
    }

    @Test
    public void theCountStaysBetweenOneAndTheOrderLimit() {
        ShowBuyActivity activity = open("s1001");
        View root = AppTesting.root(activity);
        // Picks the 19:30 session three days out by its full label.
        tap(root, session(3, "19:30"));
        tap(root, "180元 三层看台");
        assertEquals("每单限购4张", text(root, "每单限购").getText().toString());
        TextView count = activity.findViewById(R.id.tvCount);
        View add = activity.findViewById(R.id.btnAddCount);
        AppTesting.waitFor("one ticket", () -> "1".contentEquals(count.getText()) ? true : null);
        // The count starts at one with minus disabled, so it cannot go below one.
        assertFalse(activity.findViewById(R.id.btnMinusCount).isEnabled());
        // Each tap is waited out before the next: three taps take the count from 1 to 4.
        for (int n = 2; n <= 4; n++) {
            add.performClick();
            String expected = String.valueOf(n);
            AppTesting.waitFor(n + " tickets", () -> expected.contentEquals(count.getText()) ? true : null);
        }
        assertFalse("four is the order limit", add.isEnabled());
    }

    @Test
    public void lackingAndPendingTicketsAreRegisteredOnceAfterLogin() {
        ShowBuyActivity activity = open("s1001");
        View root = AppTesting.root(activity);
        TextView button = activity.findViewById(R.id.tvChooseSeat);
        tap(root, session(3, "19:30"));
        tap(root, "680元 一层池座");
        assertEquals("缺货登记", button.getText().toString());
        // A level without tickets hides the count controls entirely.
        assertFalse("no count for a plan without tickets", activity.findViewById(R.id.clCount).isShown());

        ShowTesting.press(button);
        // Without a login, the button starts the user_login route instead of registering.
        assertEquals("user_login", ShowTesting.nextStarted(activity).getStringExtra(Router.RAW_URI));
        // After logging in as u5, the same button registers.
        ShowTesting.login("u5");
        ShowTesting.press(button);
        AppTesting.waitFor("registered", () -> "已登记".contentEquals(button.getText()) ? true : null);
        assertFalse(button.isEnabled());
        assertEquals("登记成功，有票时将第一时间通知您", ShowTesting.toast());

        // The session five days out is not yet on sale, so the same button offers a sale reminder.
        tap(root, session(5, "19:30"));
        AppTesting.waitFor("the reminder button", () -> "开售提醒".contentEquals(button.getText()) ? true : null);
        ShowTesting.press(button);
        AppTesting.waitFor("reminded", () -> "已设提醒".contentEquals(button.getText()) ? true : null);
        JsonArray registered = server.state.userList("u5", "showRegisters");
        // The server's record for u5 holds both the stock registration and the reminder.
        assertEquals(2, registered.size());

        // Once each: the server refuses a second reminder, and says so.
        ShowBuyActivity again = open("s1001");
        TextView againButton = again.findViewById(R.id.tvChooseSeat);
        tap(AppTesting.root(again), session(5, "19:30"));
        AppTesting.waitFor("the reminder button", () -> "开售提醒".contentEquals(againButton.getText()) ? true : null);
        ShowTesting.press(againButton);
        AppTesting.waitFor("the refusal", () -> "您已设置过开售提醒".equals(ShowTesting.toast()) ? true : null);
        // The refused reminder leaves u5's records at two.
        assertEquals(2, registered.size());
    }

    @Test
    public void manySessionDaysArePickedInTheMonthCalendar() {
        ShowBuyActivity activity = open("s1003");
        View root = AppTesting.root(activity);
        text(root, session(10, "10:00"));
        // With many session days, the day strip is hidden and the month calendar is shown instead.
        assertEquals(View.GONE, activity.findViewById(R.id.dayRecyclerView).getVisibility());
        assertTrue(activity.findViewById(R.id.show_calendar_month).isShown());

        LocalDate day = LocalDate.now().plusDays(2);
        // Calendar cells are found by the content description 日期 plus the day of the month.
        // Disabled cells with the same number are dropped, and the wait lasts until exactly one
        // remains, so the tap cannot land on an ambiguous cell.
        View cell = AppTesting.waitFor("the day in the calendar", () -> {
            AppTesting.pass(java.time.Duration.ofMillis(20));
            List<View> cells = new ArrayList<>();
            // The raw cast satisfies findViewsWithText, which takes an ArrayList<View>.
            root.findViewsWithText((ArrayList<View>) (List) cells, "日期" + day.getDayOfMonth(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            cells.removeIf(v -> !v.isEnabled());
            return cells.size() == 1 ? cells.get(0) : null;
        });
        cell.performClick();
        // After picking the day, a single 10:00 session is left.
        AppTesting.waitFor("that day's session only", () -> texts(root, "10:00").size() == 1 ? true : null);
        tap(root, session(2, "10:00"));
        tap(root, "成人票 早鸟价");
        AppTesting.waitFor("the sale price", () -> texts(root, "¥99").size() == 1 ? true : null);
        // The early-bird level shows its sale price of ¥99 alongside the ¥120 price.
        assertEquals("¥120", text(root, "¥120").getText().toString());
    }
}
