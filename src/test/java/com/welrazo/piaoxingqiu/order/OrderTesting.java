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
import com.welrazo.piaoxingqiu.other.model.OtherApi;
import java.util.LinkedHashMap;
import java.util.Map;
import server.StubServer;

/** What the order tests share: a logged-in user, the tickets a show page hands over, orders made on the server, finding texts. */
public final class OrderTesting {
    private static int users;
    /** The user logged in by the running test; each test has its own. */
    static String user;

    private OrderTesting() {
    }

    /** The stub server, with a new user logged in as the login screen would leave it, who added audiences and an address on the user pages. */
    static StubServer loggedIn() {
        AppTesting.resetClickGuard();
        StubServer server = AppTesting.server();
        user = "order-user-" + (++users);
        UserEn en = new UserEn();
        en.setUserId(user);
        en.setAccessToken(server.state.issueToken(user));
        UserManager.get().login(en);
        for (String[] a : new String[][] {{"张三", "ID_CARD", "110101199001011237"}, {"李四", "ID_CARD", "310101199202022343"}, {"王五", "PASSPORT", "E12345678"}}) {
            JsonObject audience = new JsonObject();
            audience.addProperty("realName", a[0]);
            audience.addProperty("idType", a[1]);
            audience.addProperty("idNo", a[2]);
            OtherApi.Companion.getApi().createAudience(audience).blockingFirst();
        }
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("name", "张三");
        address.put("cellphone", "13800000000");
        address.put("province", 11);
        address.put("city", 1101);
        address.put("district", 110105);
        address.put("address", "望京街道阜通东大街6号");
        address.put("default", 1);
        OtherApi.Companion.getApi().createAddress(address).blockingFirst();
        return server;
    }

    /** The chosen tickets as the pick ticket page passes them on: count tickets of a seat plan of a session. */
    static OrderItemPost tickets(String showId, String sessionId, String seatPlanId, int count) {
        Gson gson = new Gson();
        JsonObject show = server().state.find("shows", "showId", showId);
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

    /** Creates an e-ticket order of 1 ticket of the drama's 180 seats for the logged-in user and 张三, as the confirm page would. */
    static OrderEn createOrder() {
        return createOrder(user);
    }

    /** The same order for the given logged-in user and their first audience (unpaid, 15 minutes to pay). */
    public static OrderEn createOrder(String userId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("show", "s1001");
        params.put("session", "ss101");
        params.put("qty", 1);
        params.put("deliver", 5);
        params.put("receiver", "张三");
        params.put("cellphone", "13800000000");
        params.put("audienceIds", "[\"" + server().state.userList(userId, "audiences").get(0).getAsJsonObject().get("id").getAsString() + "\"]");
        params.put("agreed", "true");
        params.put("ticketItems", "[{\"qty\":1,\"seatPlanId\":\"sp1011\",\"showId\":\"s1001\",\"showSessionId\":\"ss101\"}]");
        return HttpClient.Companion.getInstance().create(OrderApi.class).createOrder(params).blockingGet().getData();
    }

    /** The user's orders on the server, newest first. */
    static JsonArray orders() {
        return server().state.userList(user, "orders");
    }

    /** The stock left of a seat plan of a session on the server (once the server has priced or sold it). */
    static int stock(String sessionId, String seatPlanId) {
        return server().state.stock().get(sessionId + "/" + seatPlanId);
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
