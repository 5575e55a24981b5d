// Stand-in for the app's backend (which can't be had): serves the paths that the app's Retrofit services call.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The home pages: categories, floors, shows by category, notice cards, new-user coupon, cities. */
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
            return inCity(st, city).size() == 0 ? new JsonArray() : st.list("homeFloors");
        });
        s.get("home/hot_shows", r -> Resp.page(inCity(st, r.query("cityId", "")), r));
        s.get("home/shows", r -> {
            JsonArray out = new JsonArray();
            String code = r.query("categoryCode", r.query("backendCategoryCode"));
            String tag = r.query("tagId");
            for (JsonElement e : inCity(st, r.query("cityId", ""))) {
                JsonObject show = e.getAsJsonObject();
                boolean match = tag != null ? tag.equals(str(show, "tagId"))
                        : code == null || "All".equals(code) || "SearchAll".equals(code) || code.equals(str(show, "categoryCode"));
                if (match) out.add(show);
            }
            int offset = Math.max(0, r.queryInt("offset", 0)), length = Math.max(1, r.queryInt("length", 20));
            JsonArray page = new JsonArray();
            for (int i = offset; i < Math.min(out.size(), offset + length); i++) page.add(out.get(i));
            JsonObject o = new JsonObject();
            o.add("searchData", page);
            o.addProperty("isLastPage", offset + length >= out.size());
            return o;
        });
        s.get("home/notices", r -> {
            JsonObject o = new JsonObject();
            o.add("notice", st.obj("homeNotice"));
            JsonObject update = st.obj("homeVersionUpdate");
            if (newer(str(update, "updateVersion"), r.query("version", "0"))) o.add("update", update);
            String user = st.userOf(r.token());
            if (user != null) {
                // The newest unpaid order of the user, from the order list the order pages fill.
                st.sync(() -> {
                    JsonArray orders = st.userList(user, "orders");
                    for (int i = orders.size() - 1; i >= 0; i--) {
                        JsonObject order = orders.get(i).getAsJsonObject();
                        JsonElement status = order.get("orderStatus");
                        if (status != null && status.isJsonObject() && status.getAsJsonObject().get("code").getAsInt() == 1) {
                            o.add("preOrder", order);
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
            r.requireUser();
            return new JsonArray();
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

    private static JsonArray inCity(State st, String cityId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("homeShows")) if (cityId.equals(str(e.getAsJsonObject(), "cityId"))) out.add(e);
        return out;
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
