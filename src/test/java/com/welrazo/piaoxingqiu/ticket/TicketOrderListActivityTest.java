/*
 * Robolectric test for routing to the ticket order list. It first checks that, while logged out,
 * the route is redirected to login. After logging in it opens the list activity from the captured
 * intent. It then waits for the two orders named in "orderIds" to load from the stub server, and
 * checks that tapping a row opens that order.
 */
package com.welrazo.piaoxingqiu.ticket;

import static com.welrazo.piaoxingqiu.AppTesting.root;
import static com.welrazo.piaoxingqiu.AppTesting.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.chenenyu.router.Router;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.ticket.orderlist.view.TicketOrderListActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ticket_cabin_order_list: login first, then the orders named by "orderIds" from the server; a row opens its order. */
@RunWith(RobolectricTestRunner.class)
public class TicketOrderListActivityTest {

    @Test
    public void asksForLoginThenListsTheOrdersOfTheTicket() {
        // Called so the app talks to the stub server; the returned server is not needed here.
        AppTesting.server();
        ArrayList<String> ids = new ArrayList<>(Arrays.asList("o9002", "o9003"));
        // A bare FragmentActivity serves only as the origin the router starts screens from.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Router.build("ticket_cabin_order_list").with("orderIds", ids).go(host);
        // Logged out, the route does not open the list; the login route arrives instead, recorded
        // in the RAW_URI extra.
        assertEquals("user_login", shadowOf(host).getNextStartedActivity().getStringExtra(Router.RAW_URI));

        TicketTesting.loginU1();
        Router.build("ticket_cabin_order_list").with("orderIds", ids).go(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(TicketOrderListActivity.class.getName(), started.getComponent().getClassName());
        // Building the activity from the captured intent hands it the orderIds list.
        TicketOrderListActivity activity = Robolectric.buildActivity(TicketOrderListActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvTicketOrder);
        // Waits for both the adapter count and laid-out children; visibleTexts only sees rows that
        // exist as views.
        TicketTesting.until("the orders", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0 ? true : null);
        List<String> texts = visibleTexts(root(activity));
        // The header counts the orders passed, 2 here.
        assertTrue(texts.toString(), texts.contains("共2个订单") && texts.contains("话剧《雷雨》")
                && texts.contains("下单时间：2029-12-02 09:30"));

        // Row 0 is o9002, the first id passed, so its detail intent must carry that id.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertTrue(String.valueOf(detail.getExtras()), String.valueOf(detail.getExtras()).contains("o9002"));
    }
}
