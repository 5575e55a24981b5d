/*
 * Follows the pick-ticket route through a logged-in ShowBuyActivity to ChooseSeatActivity, where
 * the stub server's seat page is loaded into a WebView, and then calls the page's JavaScript
 * bridge the way the seat page would. seats() builds the JSON that confirmTickets takes. The
 * bridge rejects an empty pick and a pick over the limit with toasts. Otherwise it starts
 * order_confirm with a SeatItemPost built from the JSON.
 */
package com.welrazo.piaoxingqiu.show;

import static com.welrazo.piaoxingqiu.show.ShowTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.chenenyu.router.Router;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.internal.SeatItemPost;
import com.welrazo.piaoxingqiu.app.entity.request.SeatParam;
import com.welrazo.piaoxingqiu.show.view.buy.ShowBuyActivity;
import com.welrazo.piaoxingqiu.show.view.seat.ChooseSeatActivity;
import com.welrazo.piaoxingqiu.show.view.seat.ChooseSeatJsBridge;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** show_pick_seat: from pick ticket, after login, the server's seat page; its confirmTickets opens the order with the seats. */
@RunWith(RobolectricTestRunner.class)
public class ChooseSeatActivityTest {

    /**
     * Each id has to carry the seven-character "sp2011-" prefix, since substring(7) drops it and
     * "-" becomes 排. For example, sp2011-1-3 gets the description 1排3座. Every ticket costs 280
     * with qty 1, and no ids gives an empty tickets array.
     */
    private static String seats(String... ids) {
        StringBuilder tickets = new StringBuilder();
        for (String id : ids) {
            if (tickets.length() > 0) tickets.append(',');
            tickets.append("{\"seatPlanId\":\"sp2011\",\"seatPlanName\":\"280元\",\"ticketSeatId\":\"").append(id)
                    .append("\",\"ticketSeatDesc\":\"").append(id.substring(7).replace("-", "排")).append("座\",\"ticketPrice\":280,\"originalPrice\":280,\"qty\":1}");
        }
        // The show, session and seat plan ids match the ones picked on the buy page.
        return "{\"t_showId\":\"s1002\",\"t_sessionId\":\"ss201\",\"t_seatPlanId\":\"sp2011\",\"isCombo\":false,\"tickets\":[" + tickets + "]}";
    }

    @Test
    public void theSeatPageChosenSeatsGoToTheOrder() throws Exception {
        AppTesting.server();
        ShowTesting.orderRoute();
        ShowTesting.login("u6");
        Router.build("show_pick_ticket").with("buy:show", ShowTesting.show("s1002")).go(ApplicationProvider.getApplicationContext());
        ShowBuyActivity buy = Robolectric.buildActivity(ShowBuyActivity.class, ShowTesting.nextStartedFromApp()).setup().get();
        View buyRoot = AppTesting.root(buy);
        // The session has to be tapped before the price level. The seat button is then polled for
        // because it may appear only after that.
        tap(buyRoot, "19:30");
        tap(buyRoot, "280元 二楼");
        TextView chooseSeat = buy.findViewById(R.id.tvChooseSeat);
        AppTesting.waitFor("the seat button", () -> chooseSeat.isShown() ? true : null);
        ShowTesting.press(chooseSeat);
        Intent pickSeat = ShowTesting.nextStarted(buy);
        assertEquals(ChooseSeatActivity.class.getName(), pickSeat.getComponent().getClassName());

        ChooseSeatActivity activity = Robolectric.buildActivity(ChooseSeatActivity.class, pickSeat).setup().get();
        android.webkit.WebView webView = activity.findViewById(R.id.wv_choose_seat);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The seat page URL carries the picked show, session and seat plan plus a token.
        assertTrue(url, url.contains("showId=s1002&sessionId=ss201&seatPlanOID=sp2011&token="));
        String page;
        // The shadow WebView only records the URL it loaded, so the test fetches the same URL to
        // read the page.
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Sold and locked seats are rendered disabled, and only available seats get the toggle
        // handler.
        assertTrue(page.contains("data-id='sp2011-1-1' data-desc='1排1座' disabled title='已售'"));
        assertTrue(page.contains("data-id='sp2011-2-3' data-desc='2排3座' disabled title='已锁定'"));
        assertTrue(page.contains("data-id='sp2011-1-3' data-desc='1排3座' onclick='toggle(this)' title='可选'"));

        // The activity registers its bridge under the name nmw_android.
        ChooseSeatJsBridge bridge = (ChooseSeatJsBridge) shadowOf(webView).getJavascriptInterface("nmw_android");
        bridge.confirmTickets(seats());
        assertEquals("请先选择座位", ShowTesting.toast());
        // Five seats go past the limit of four per order, so the bridge only shows a toast and
        // starts no page.
        bridge.confirmTickets(seats("sp2011-1-3", "sp2011-1-4", "sp2011-1-5", "sp2011-1-6", "sp2011-2-1"));
        assertEquals("每单限购4张", ShowTesting.toast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Two seats at 280 each give a count of 2 and a total original price of 560. Both ids stay
        // in order under a single SeatParam.
        bridge.confirmTickets(seats("sp2011-1-3", "sp2011-1-4"));
        Intent order = ShowTesting.nextStarted(activity);
        assertEquals("order_confirm", order.getStringExtra(Router.RAW_URI));
        SeatItemPost item = (SeatItemPost) order.getSerializableExtra("ensure:buy:orderitem");
        assertEquals(2, item.getCount());
        assertEquals("ss201", item.getShowSessionId());
        // compareTo ignores scale, so 560 matches the total whatever its scale.
        assertEquals(0, new BigDecimal("560").compareTo(item.getTotalOriginalPrice()));
        SeatParam seats = item.getSeatParams().get(0);
        assertEquals("sp2011", seats.getSeatPlanId());
        assertEquals(Arrays.asList("sp2011-1-3", "sp2011-1-4"), (List<?>) seats.getSeatConcreteIdList());

        bridge.goBack();
        // Finishing after goBack is polled for, since it need not happen at once.
        AppTesting.waitFor("the page closed", () -> activity.isFinishing() ? true : null);
    }
}
