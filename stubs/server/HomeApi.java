// Stand-in for the app's backend (which can't be had): serves the paths that the app's Retrofit services call.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home pages: categories, floors, shows by category, notice cards, new-user coupon, approaching shows, cities.
 * The shows are the one list "shows" of seed-show.json; a floor item that opens a show gets its name, and where the
 * item has them its date and venue, price and sale time; a home category lists the shows of its backendCategoryCodes.
 */
final class HomeApi {
    private HomeApi() {}

    static void register(StubServer s) {
        State st = s.state;
        s.get("home/categories", r -> {
            JsonObject o = new JsonObject();
            o.add("frontendCategories", st.list("homeCategories"));
            o.addProperty("searchContent", st.seed().get("homeSearchContent").getAsString());
            return o;
        });
        s.get("home/floors", r -> {
            String city = r.query("cityId", "");
            // Floors are the city's own when it has shows; a city without any has no floors.
            return inCity(st, city).size() == 0 ? new JsonArray() : floors(st);
        });
        s.get("home/hot_shows", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : inCity(st, r.query("cityId", ""))) out.add(item(e.getAsJsonObject()));
            return Resp.page(out, r);
        });
        s.get("home/shows", r -> {
            JsonArray out = new JsonArray();
            String code = r.query("categoryCode", r.query("backendCategoryCode"));
            String tag = r.query("tagId");
            JsonObject category = code == null ? null : st.find("homeCategories", "categoryCode", code);
            JsonArray codes = category != null && category.has("backendCategoryCodes") ? category.getAsJsonArray("backendCategoryCodes") : null;
            for (JsonElement e : inCity(st, r.query("cityId", ""))) {
                JsonObject show = e.getAsJsonObject();
                boolean match = tag != null ? tag.equals(str(show, "tagId"))
                        : code == null || "All".equals(code) || "SearchAll".equals(code)
                        || (codes != null ? codes.contains(show.get("backendCategoryCode")) : code.equals(str(show, "backendCategoryCode")));
                if (match) out.add(show);
            }
            int offset = Math.max(0, r.queryInt("offset", 0)), length = Math.max(1, r.queryInt("length", 20));
            JsonArray page = new JsonArray();
            for (int i = offset; i < Math.min(out.size(), offset + length); i++) page.add(item(out.get(i).getAsJsonObject()));
            JsonObject o = new JsonObject();
            o.add("searchData", page);
            o.addProperty("isLastPage", offset + length >= out.size());
            return o;
        });
        s.get("home/notices", r -> {
            JsonObject o = new JsonObject();
            o.add("notice", st.obj("homeNotice"));
            if (st.seed().has("homeLogistics")) o.add("logistics", st.obj("homeLogistics"));
            JsonObject update = st.obj("appVersion").deepCopy();
            update.addProperty("close", true);
            if (newer(str(update, "updateVersion"), r.query("version", "0"))) o.add("update", update);
            String user = st.userOf(r.token());
            if (user != null) {
                // The newest unpaid order of the user, from the order list the order pages fill (newest first).
                st.sync(() -> {
                    for (JsonElement e : st.userList(user, "orders")) {
                        if (OrderApi.isUnpaid(st, e.getAsJsonObject())) {
                            o.add("preOrder", e);
                            break;
                        }
                    }
                    return null;
                });
            }
            return o;
        });
        s.get("home/new_user_coupon", r -> {
            r.requireUser();
            return st.obj("newUserCoupon");
        });
        s.get("home/approaching_orders", r -> {
            String user = r.requireUser();
            return st.sync(() -> approaching(st, user));
        });
        s.get("home/cities", r -> {
            JsonObject o = new JsonObject();
            JsonArray hot = new JsonArray();
            for (JsonElement id : st.list("homeHotCities")) hot.add(site(st, id.getAsString()));
            JsonArray all = new JsonArray();
            for (JsonElement g : st.list("homeCityGroups")) {
                JsonObject group = new JsonObject();
                group.addProperty("title", str(g.getAsJsonObject(), "title"));
                JsonArray cities = new JsonArray();
                for (JsonElement id : g.getAsJsonObject().getAsJsonArray("cities")) cities.add(site(st, id.getAsString()));
                group.add("cities", cities);
                all.add(group);
            }
            o.add("hotCities", hot);
            o.add("allCities", all);
            return o;
        });
    }

    /** Days before its start that the show of a paid order is near. */
    static final long NEAR_DAYS = 7;

    /** The sessions of the user's paid orders that begin within NEAR_DAYS, soonest first, each with its orders. */
    private static JsonArray approaching(State st, String user) {
        long now = System.currentTimeMillis();
        Map<String, JsonObject> bySession = new LinkedHashMap<>();
        for (JsonElement e : st.userList(user, "orders")) {
            JsonObject order = e.getAsJsonObject();
            if (OrderApi.status(order) != OrderApi.PAID || !order.has("firstSessionId")) continue;
            JsonObject session = ShowApi.sessionJson(st, ShowApi.session(st, str(order, "firstSessionId")));
            long left = session.get("beginDateTime").getAsLong() - now;
            if (left <= 0 || left > NEAR_DAYS * 24 * 3600_000) continue;
            JsonObject near = bySession.computeIfAbsent(str(order, "firstSessionId"), id -> {
                JsonObject o = new JsonObject();
                o.add("orderIds", new JsonArray());
                o.addProperty("showId", str(order, "showId"));
                o.addProperty("sessionId", id);
                o.add("showName", order.get("firstShowName"));
                o.add("venueName", order.get("firstVenueName"));
                o.add("showTime", session.get("sessionName"));
                o.add("posterUrl", order.get("displayPosterURL"));
                o.add("deliverMethod", order.getAsJsonObject("deliverMethod").get("name"));
                o.addProperty("showBeginReserveTimeMillis", left);
                o.addProperty("showBeginIntroSuffix", "后开演");
                return o;
            });
            near.getAsJsonArray("orderIds").add(order.get("orderOID"));
        }
        List<JsonObject> soonest = new ArrayList<>(bySession.values());
        soonest.sort(Comparator.comparingLong(o -> o.get("showBeginReserveTimeMillis").getAsLong()));
        JsonArray out = new JsonArray();
        soonest.forEach(out::add);
        return out;
    }

    private static JsonArray inCity(State st, String cityId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("shows")) if (cityId.equals(str(e.getAsJsonObject(), "cityId"))) out.add(e);
        return out;
    }

    /** A show as the home lists read it: as the show lists send it, with its date. */
    private static JsonObject item(JsonObject show) {
        JsonObject item = ShowDetailApi.render(show);
        item.addProperty("showDate", ShowDetailApi.date(show));
        return item;
    }

    private static JsonArray floors(State st) {
        JsonArray floors = st.list("homeFloors").deepCopy();
        for (JsonElement floor : floors) {
            for (JsonElement room : floor.getAsJsonObject().getAsJsonArray("rooms")) {
                for (JsonElement e : room.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    String url = str(item, "navigateUrl");
                    JsonObject show = url == null || !url.startsWith("show_detail?showId=") ? null : ShowApi.show(st, url.substring(url.indexOf('=') + 1));
                    if (show == null) continue;
                    item.add("title", show.get("showName"));
                    if (item.has("description")) item.addProperty("description", ShowDetailApi.date(show) + " " + str(show, "venueName"));
                    if (item.has("price")) item.add("price", show.get("price"));
                    if (item.has("saleTime")) item.addProperty("saleTime", ShowDetailApi.saleTime(show));
                }
            }
        }
        return floors;
    }

    private static JsonObject site(State st, String cityId) {
        return st.find("sites", "cityId", cityId);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** Whether version a is after version b (dotted numbers). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static int num(String s) {
        try { return Integer.parseInt(s.replaceAll("\\D", "")); } catch (NumberFormatException e) { return 0; }
    }
}
