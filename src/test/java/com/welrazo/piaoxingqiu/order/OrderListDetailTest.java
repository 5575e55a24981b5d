/*
 * Robolectric tests of the native order list and detail screens. Each test starts logged in with
 * one freshly created order, opens its screen by explicit intent, and waits on the fake server's
 * data. The list test fills the server with eleven more orders, then checks that the list loads
 * page by page, that a row's pay button opens the payment dialog, and that tapping a row starts
 * the detail screen. The detail test checks the shown fields, copying the order number to the
 * clipboard, and cancellation through a confirmation alert, which returns the seat to stock.
 */
package com.welrazo.piaoxingqiu.order;

import static com.welrazo.piaoxingqiu.AppTesting.root;
import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static com.welrazo.piaoxingqiu.AppTesting.waitFor;
import static com.welrazo.piaoxingqiu.order.OrderTesting.findText;
import static com.welrazo.piaoxingqiu.order.OrderTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn;
import com.welrazo.piaoxingqiu.order.payment.PaymentDialog;
import com.welrazo.piaoxingqiu.order.view.ui.OrderDetailActivity;
import com.welrazo.piaoxingqiu.order.view.ui.OrderListActivity;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The native order list and detail (opened by explicit intents): paging, row buttons, the order's details, copying its number, cancelling it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class OrderListDetailTest {
    /**
     * The order created in setUp, whose id and number the tests look for on screen.
     */
    private OrderEn order;

    @Before
    public void setUp() {
        OrderTesting.loggedIn();
        order = OrderTesting.createOrder();
    }

    /** The rows listed, letting the pull-to-refresh animation run. */
    private static int rows(RecyclerView list) {
        AppTesting.pass(Duration.ofMillis(50));
        return list.getAdapter().getItemCount();
    }

    @Test
    public void ordersComeAPageAtATimeAndARowPaysOrOpensItsDetail() {
        // Eleven older orders of the user already on the server, for a second page.
        JsonArray orders = OrderTesting.orders();
        // The one order from setUp plus eleven copies with distinct ids makes 12, so a page of 10
        // leaves 2 for the second page.
        for (int i = 1; i <= 11; i++) {
            JsonObject older = orders.get(0).getAsJsonObject().deepCopy();
            older.addProperty("orderOID", "old" + i);
            orders.add(older);
        }
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.orderRv);
        waitFor("the first page", () -> rows(list) == 10 ? true : null);
        // Lets the first load settle before a load-more is started.
        AppTesting.pass(Duration.ofSeconds(2));
        // autoLoadMore returns true when it starts loading, which fetches the second page.
        assertTrue(((SmartRefreshLayout) activity.findViewById(R.id.orderSrl)).autoLoadMore());
        waitFor("the second page", () -> rows(list) == 12 ? true : null);

        list.scrollToPosition(0);
        AppTesting.pass(Duration.ofMillis(100));
        // Row 0 must be the order made in setUp, since the detail intent's orderId is compared
        // with that order's id below.
        View row = list.getChildAt(0);
        List<String> texts = visibleTexts(row);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("话剧《雷雨》", "待支付", "去支付")));
        tap(findText(row, "去支付"));
        AppTesting.dialog(activity, PaymentDialog.class.getSimpleName());

        tap(findText(row, "话剧《雷雨》"));
        // The tap starts OrderDetailActivity with the order's id as the "orderId" extra, as the
        // list would.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.getOrderId(), detail.getStringExtra("orderId"));
    }

    @Test
    public void theDetailShowsTheOrderCopiesItsNumberAndCancelsIt() {
        // Stock before cancelling, for the one-ticket order to give back.
        int stock = OrderTesting.stock("ss101", "sp1011");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", order.getOrderId());
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        View root = root(activity);
        waitFor("the order", () -> findText(root, order.orderNumber));
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("待支付", "话剧《雷雨》", "北京人艺剧场", "电子票", "张三", "¥180")));
        // The pay-by notice is split into separate texts around its time value.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("请在", "14", "内完成支付", "180元 x1张", "身份证  1101**********1237")));

        tap(activity.findViewById(R.id.tvCopy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(order.orderNumber, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        OrderTesting.toast("订单号已复制");

        tap(findText(activity.findViewById(R.id.flOperation), "取消订单"));
        // 取消订单 opens a confirmation alert, read here as the most recent dialog.
        View alert = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(visibleTexts(alert).contains("确定要取消该订单吗？"));
        // The alert's own 取消订单 button confirms, which cancels the order on the server.
        tap(findText(alert, "取消订单"));
        waitFor("the cancelled order", () -> findText(root, "已取消"));
        assertEquals("CANCELLED", OrderTesting.orders().get(0).getAsJsonObject().getAsJsonObject("orderDetailState").get("name").getAsString());
        // Cancelling returns the order's single ticket to stock.
        assertEquals(stock + 1, OrderTesting.stock("ss101", "sp1011"));
    }
}
