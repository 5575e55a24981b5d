package com.welrazo.piaoxingqiu.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welrazo.piaoxingqiu.AppTesting;
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn;
import com.welrazo.piaoxingqiu.app.entity.api.SeatPlanEn;
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn;
import com.welrazo.piaoxingqiu.app.entity.api.ShowSessionEn;
import com.welrazo.piaoxingqiu.app.entity.api.UserEn;
import com.welrazo.piaoxingqiu.app.entity.internal.OrderItemPost;
import com.welrazo.piaoxingqiu.app.network.HttpClient;
import com.welrazo.piaoxingqiu.app.user.UserManager;
import com.welrazo.piaoxingqiu.order.api.OrderApi;
import java.util.LinkedHashMap;
import java.util.Map;
import server.State;
import server.StubServer;

/** What the order tests share: a logged-in user, the tickets a show page hands over, orders made on the server, finding texts. */
final class OrderTesting {
    private static int users;
    /** The user logged in by the running test; each test has its own. */
    static String user;

    private OrderTesting() {
    }

    /** The stub server, with user u1 logged in as the login screen would leave it. */
    static StubServer loggedIn() {
        AppTesting.resetClickGuard();
        StubServer server = AppTesting.server();
        user = "order-user-" + (++users);
        UserEn en = new UserEn();
        en.setUserId(user);
        en.setAccessToken(server.state.issueToken(user));
        UserManager.get().login(en);
        return server;
    }

    /** The chosen tickets as the pick ticket page passes them on: count tickets of a seat plan of a session. */
    static OrderItemPost tickets(String showId, String sessionId, String seatPlanId, int count) {
        Gson gson = new Gson();
        JsonObject show = server().state.find("orderShows", "showId", showId);
        ShowEn showEn = gson.fromJson(show, ShowEn.class);
        showEn.setShowId(showId);
        OrderItemPost post = new OrderItemPost(showEn);
        JsonObject session = new JsonObject();
        session.addProperty("sessionId", sessionId);
        post.setShowSessionEn(gson.fromJson(session, ShowSessionEn.class));
        JsonObject plan = new JsonObject();
        plan.addProperty("seatPlanId", seatPlanId);
        post.setSeatPlanEn(gson.fromJson(plan, SeatPlanEn.class));
        post.setCount(count);
        return post;
    }

    static StubServer server() {
        return AppTesting.server();
    }

    /** Creates an e-ticket order of 1 ticket of the concert's 480 seats for the logged-in user, as the confirm page would. */
    static OrderEn createOrder() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("show", "os1");
        params.put("session", "oss1");
        params.put("qty", 1);
        params.put("deliver", 5);
        params.put("receiver", "张三");
        params.put("cellphone", "13800000000");
        params.put("audienceIds", "[\"oa101\"]");
        params.put("agreed", "true");
        params.put("ticketItems", "[{\"qty\":1,\"seatPlanId\":\"osp1\",\"showId\":\"os1\",\"showSessionId\":\"oss1\"}]");
        return HttpClient.Companion.getInstance().create(OrderApi.class).createOrder(params).blockingGet().getData();
    }

    /** The user's orders on the server, newest first. */
    static JsonArray orders() {
        return server().state.userList(user, "orders");
    }

    /** The stock left of a seat plan on the server. */
    static int stock(String showId, String seatPlanId) {
        JsonObject show = State.find(server().state.userList("*", "orderShows"), "showId", showId);
        return State.find(show.getAsJsonArray("seatPlans"), "seatPlanId", seatPlanId).get("stock").getAsInt();
    }

    /** Waits for a toast with this text. */
    static void toast(String text) {
        AppTesting.waitFor("the toast " + text, () -> text.equals(AppTesting.latestToast()) ? true : null);
    }

    /** Taps the view, or the nearest parent that handles clicks, once the app's double-tap guard has passed. */
    static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        AppTesting.pass(java.time.Duration.ofSeconds(1));
        view.performClick();
    }

    /** The first visible TextView under root whose text is exactly text, or null. */
    static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
