// Stand-in for the app's backend (which can't be had): serves the paths that the app's Retrofit services call.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The ticket wallet. Each user's tickets are in state.userList(user, "tickets") (seed "ticketLists"
 * by user), the orders behind them in state.userList(user, "orders") (seed "ticketOrders" by user,
 * added to what the order module keeps there). A ticket with dynamic codes gets a new QR code on
 * every detail request.
 */
final class TicketApi {
    private TicketApi() {}

    static void register(StubServer s) {
        State st = s.state;
        seedByUser(st, "ticketLists", "tickets");
        seedByUser(st, "ticketOrders", "orders");
        AtomicLong codeVersion = new AtomicLong();

        s.get("ticket/tickets", r -> {
            JsonArray list = new JsonArray();
            st.sync(() -> {
                for (JsonElement e : st.userList(r.requireUser(), "tickets")) {
                    JsonObject t = e.getAsJsonObject().deepCopy();
                    t.remove("ticketCodeAndSeats");
                    list.add(t);
                }
                return null;
            });
            return Resp.page(list, r);
        });
        s.get("ticket/present_notice", r -> {
            JsonObject all = st.seed().has("presentNotices") ? st.obj("presentNotices") : new JsonObject();
            JsonElement notice = all.get(r.requireUser());
            return notice == null ? Resp.ok(null) : notice;
        });
        s.post("ticket/detail", r -> {
            String user = r.requireUser();
            List<String> orderIds = new ArrayList<>();
            if (r.body.has("orderIds") && r.body.get("orderIds").isJsonArray()) {
                r.body.getAsJsonArray("orderIds").forEach(e -> orderIds.add(e.getAsString()));
            }
            String session = r.field("sessionId"), method = r.field("deliverMethod");
            JsonObject ticket = st.sync(() -> {
                for (JsonElement e : st.userList(user, "tickets")) {
                    JsonObject t = e.getAsJsonObject();
                    boolean byOrders = !orderIds.isEmpty() && t.has("orderIds") && ids(t.getAsJsonArray("orderIds")).containsAll(orderIds);
                    boolean bySession = orderIds.isEmpty() && session != null && session.equals(str(t, "bizId"))
                            && (method == null || method.equals(str(t, "entranceMethod")));
                    if (byOrders || bySession) return t.deepCopy();
                }
                return null;
            });
            if (ticket == null) throw Resp.fail(404, "没有找到这张票");
            JsonObject tip = ticket.getAsJsonObject("dynamicCodeTip");
            if (tip != null && tip.has("dynamicCode") && tip.get("dynamicCode").getAsBoolean() && ticket.has("ticketCodeAndSeats")) {
                long version = codeVersion.incrementAndGet();
                for (JsonElement e : ticket.getAsJsonArray("ticketCodeAndSeats")) {
                    JsonObject code = e.getAsJsonObject();
                    code.addProperty("qrCode", "PXQ-" + str(code, "entranceCodeId") + "-" + version);
                }
            }
            return ticket;
        });
        s.get("ticket/orders", r -> {
            List<String> wanted = List.of(r.query("orderIds", "").split(","));
            JsonArray out = new JsonArray();
            st.sync(() -> {
                JsonArray orders = st.userList(r.requireUser(), "orders");
                for (String id : wanted) {
                    for (JsonElement e : orders) {
                        JsonObject o = e.getAsJsonObject();
                        if (id.equals(str(o, "orderId")) || id.equals(str(o, "orderOID"))) out.add(o);
                    }
                }
                return null;
            });
            return out;
        });
        s.get("ticket/eid/agreement", r -> st.obj("eidAgreement"));
        s.post("ticket/eid/auth", r -> {
            String codeId = r.field("entranceCodeId");
            boolean enabled = st.sync(() -> {
                for (JsonElement t : st.userList(r.requireUser(), "tickets")) {
                    JsonArray codes = t.getAsJsonObject().getAsJsonArray("ticketCodeAndSeats");
                    for (JsonElement c : codes == null ? new JsonArray() : codes) {
                        JsonObject code = c.getAsJsonObject();
                        if (codeId != null && codeId.equals(str(code, "entranceCodeId")) && code.has("eidButton")
                                && code.getAsJsonObject("eidButton").get("enable").getAsBoolean()) return true;
                    }
                }
                return false;
            });
            if (!enabled) throw Resp.fail(400, "该入场码不支持电子身份证");
            JsonObject res = new JsonObject();
            res.addProperty("authUrl", st.baseUrl() + "ticket/eid/face?entranceCodeId=" + codeId);
            return res;
        });
    }

    /** Adds the seed's per-user lists (seedKey: {user: [...]}) to each user's list, skipping ids already there. */
    private static void seedByUser(State st, String seedKey, String listKey) {
        if (!st.seed().has(seedKey)) return;
        for (Map.Entry<String, JsonElement> u : st.obj(seedKey).entrySet()) {
            JsonArray list = st.userList(u.getKey(), listKey);
            for (JsonElement e : u.getValue().getAsJsonArray()) {
                String id = str(e.getAsJsonObject(), "orderId") != null ? str(e.getAsJsonObject(), "orderId") : str(e.getAsJsonObject(), "id");
                boolean present = false;
                for (JsonElement have : list) {
                    JsonObject h = have.getAsJsonObject();
                    present |= id != null && (id.equals(str(h, "orderId")) || id.equals(str(h, "orderOID")) || id.equals(str(h, "id")));
                }
                if (!present) list.add(e.deepCopy());
            }
        }
    }

    private static List<String> ids(JsonArray a) {
        List<String> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
