// Stand-in for the app's backend (which can't be had): serves the paths that the app's Retrofit services call.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The show pages: show detail (tips, notices, recommendations, sale reminders and out-of-stock
 * registration), the coupons claimable on a show, search (hot and associate keywords, results),
 * show lists by category, date and sort, hot sales, recommendations, grab strategy, and the shows
 * of a coupon.
 * Shows are the one list "shows" of seed-show.json that every module reads (a show's times are
 * days from now: dayOffset, and saleInMinutes for the sale time). Seed (seed-showDetail.json):
 * showDetailArtists, showDetailTips, showDetailNotices,
 * showDetailCouponTemplates (in the coupon module's template form; its couponTemplates are used
 * when present), showBackendCategories, searchHotKeywords. Mutable: state.userList(user,
 * "showReservations") and state.userList("*", "userCoupons") (shared with the coupon module).
 */
final class ShowDetailApi {
    private ShowDetailApi() {}

    private static final long DAY = 24L * 3600 * 1000;

    static void register(StubServer s) {
        State st = s.state;
        // With the coupon module there its templates serve the claim endpoints: this module's join them, first.
        if (st.seed().has("couponTemplates")) {
            JsonArray all = st.list("couponTemplates"), merged = new JsonArray();
            for (JsonElement e : st.list("showDetailCouponTemplates")) {
                if (State.find(all, "couponId", str(e.getAsJsonObject(), "couponId")) == null) merged.add(e);
            }
            merged.addAll(all);
            while (!all.isEmpty()) all.remove(0);
            all.addAll(merged);
        }
        s.get("show/detail/{showId}", r -> render(seedShow(st, r.param("showId"))));
        s.get("show/detail/{showId}/tips", r -> { seedShow(st, r.param("showId")); return st.obj("showDetailTips"); });
        s.get("show/detail/{showId}/recommends", r -> {
            JsonObject show = seedShow(st, r.param("showId"));
            JsonArray out = new JsonArray();
            for (JsonObject o : shows(st)) {
                if (out.size() >= 4) break;
                if (!str(o, "showId").equals(str(show, "showId")) && str(o, "cityId").equals(str(show, "cityId"))) out.add(render(o));
            }
            return out;
        });
        s.get("show/detail/{showId}/notices", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("showDetailNotices")) {
                if (str(e.getAsJsonObject(), "showId").equals(r.param("showId"))) out.add(e);
            }
            return out;
        });
        s.get("show/detail/{showId}/reservations", r -> {
            String user = r.requireUser();
            JsonObject show = seedShow(st, r.param("showId"));
            String type = "LACK_OF_TICKET".equals(str(show, "showDetailStatus")) ? "oos" : "reservation";
            JsonObject o = new JsonObject();
            o.addProperty("reservationType", type);
            o.addProperty("enabled", st.sync(() -> reservation(st, user, str(show, "showId"), type) != null));
            JsonArray out = new JsonArray();
            out.add(o);
            return out;
        });
        s.post("show/detail/{showId}/reservations", r -> {
            String user = r.requireUser();
            JsonObject show = seedShow(st, r.param("showId"));
            String type = r.field("reservationType");
            String status = str(show, "showDetailStatus");
            if ("reservation".equals(type)) {
                if (!"PENDING".equals(status) && !"COUNTDOWN".equals(status)) throw Resp.fail(400, "该演出已开售，无需设置提醒");
            } else if ("oos".equals(type)) {
                if (!"LACK_OF_TICKET".equals(status)) throw Resp.fail(400, "该演出有票，可直接购买");
            } else {
                throw Resp.fail(400, "不支持的预约类型");
            }
            return st.sync(() -> {
                if (reservation(st, user, str(show, "showId"), type) != null) {
                    throw "oos".equals(type) ? Resp.fail(1107, "您已登记过缺货，有票时将通知您") : Resp.fail(1106, "您已设置过开售提醒");
                }
                JsonObject o = new JsonObject();
                o.addProperty("reservationId", st.nextId());
                o.addProperty("showId", str(show, "showId"));
                o.addProperty("reservationType", type);
                st.userList(user, "showReservations").add(o);
                return o;
            });
        });
        s.delete("show/detail/{showId}/reservations", r -> {
            String user = r.requireUser();
            String type = r.query("reservationType", "reservation");
            return st.sync(() -> {
                JsonObject o = reservation(st, user, r.param("showId"), type);
                if (o == null) throw Resp.fail(400, "您尚未设置提醒");
                st.userList(user, "showReservations").remove(o);
                return o;
            });
        });
        s.get("show/detail/{showId}/grab_strategy", r -> {
            String user = r.requireUser();
            String showId = str(seedShow(st, r.param("showId")), "showId");
            return st.sync(() -> {
                JsonObject o = new JsonObject();
                o.addProperty("saleReservationStatus", reservation(st, user, showId, "reservation") != null ? 1 : 0);
                o.addProperty("audienceStatus", st.userList(user, "audiences").isEmpty() ? 0 : 1);
                o.addProperty("userAddressStatus", st.userList(user, "addresses").isEmpty() ? 0 : 1);
                return o;
            });
        });
        s.get("coupon/shows/{showId}/coupons", r -> {
            String user = st.userOf(r.token());
            String showId = r.param("showId");
            return st.sync(() -> {
                JsonArray out = new JsonArray();
                for (JsonElement e : templates(st)) {
                    JsonObject t = e.getAsJsonObject();
                    if (!t.get("obtainable").getAsBoolean() || !appliesTo(t, showId)) continue;
                    JsonObject c = t.deepCopy();
                    c.remove("showIds");
                    c.remove("obtainable");
                    c.addProperty("obtained", user != null && owns(st, user, str(t, "couponId")));
                    out.add(c);
                }
                return out;
            });
        });
        s.post("coupon/obtain", r -> {
            String user = r.requireUser();
            if (!"SHOW_OBTAIN".equals(r.field("obtainType"))) throw Resp.fail(400, "不支持的领取方式");
            String templateId = r.field("couponId"), showId = r.field("showId");
            return st.sync(() -> {
                JsonObject t = templateId == null ? null : State.find(templates(st), "couponId", templateId);
                if (t == null || !t.get("obtainable").getAsBoolean() || !appliesTo(t, showId)) throw Resp.fail(400, "优惠券不存在或已下架");
                if (owns(st, user, templateId)) throw Resp.fail(400, "您已领取过该优惠券");
                JsonObject o = new JsonObject();
                o.addProperty("userId", user);
                o.addProperty("couponId", "c" + st.nextId());
                o.addProperty("templateId", templateId);
                o.addProperty("couponStatus", "AVAILABLE");
                st.userList("*", "userCoupons").add(o);
                JsonObject result = new JsonObject();
                result.addProperty("result", true);
                result.addProperty("msg", "领取成功，优惠券已放入您的账户");
                return result;
            });
        });
        s.get("coupon/{couponId}/shows", r -> {
            JsonObject t = State.find(templates(st), "couponId", r.param("couponId"));
            if (t == null) throw Resp.fail(400, "优惠券不存在");
            JsonArray out = new JsonArray();
            for (JsonObject o : shows(st)) if (appliesTo(t, str(o, "showId"))) out.add(render(o));
            return Resp.page(out, r);
        });
        s.get("show/backend_categories", r -> st.list("showBackendCategories"));
        s.get("show/categories", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("showBackendCategories")) {
                JsonObject c = new JsonObject();
                c.addProperty("categoryCode", str(e.getAsJsonObject(), "name"));
                c.addProperty("categoryName", str(e.getAsJsonObject(), "displayName"));
                out.add(c);
            }
            return out;
        });
        s.get("search/hot", r -> st.list("searchHotKeywords"));
        s.get("search/associate", r -> {
            String keyword = r.query("keyword", "").trim();
            JsonArray out = new JsonArray();
            if (keyword.isEmpty()) return out;
            for (JsonObject o : shows(st)) {
                if (!matches(st, o, keyword)) continue;
                JsonObject a = new JsonObject();
                a.addProperty("associateDataId", str(o, "showId"));
                a.addProperty("associateKeyword", keyword);
                a.addProperty("associateDataType", "SHOW");
                a.addProperty("showId", str(o, "showId"));
                a.addProperty("showName", str(o, "showName").replace(keyword, "<font color='#FF3B5C'>" + keyword + "</font>"));
                a.addProperty("cityName", str(o, "cityName"));
                a.addProperty("venueName", str(o, "venueName"));
                a.addProperty("showDate", date(o));
                out.add(a);
            }
            return out;
        });
        s.get("search", r -> search(st, r));
        s.get("show/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : filter(st, r, null)) out.add(render(o));
            return pageResult(out, r, null, null);
        });
        s.get("show/hot_buy", r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject o : shows(st)) if (o.has("hot") && inCity(o, r.query("cityId"))) hot.add(o);
            hot.sort(Comparator.comparingLong(ShowDetailApi::saleTime));
            for (JsonObject o : hot) {
                JsonObject h = new JsonObject();
                for (String k : new String[]{"showId", "showName", "cityName", "venueName"}) h.add(k, o.get(k));
                h.addProperty("latestShowTime", date(o));
                h.addProperty("posterUrl", poster(o));
                h.addProperty("saleTime", saleTime(o));
                h.add("priceInfo", price(o));
                out.add(h);
            }
            return Resp.page(out, r);
        });
        s.get("show/hot_buy/share_info", r -> {
            JsonObject show = seedShow(st, r.query("showId", ""));
            JsonObject o = new JsonObject();
            o.addProperty("title", str(show, "showName"));
            o.addProperty("subTitle", date(show) + " " + str(show, "venueName"));
            o.addProperty("shareUrl", "{baseUrl}show/detail/" + str(show, "showId"));
            o.addProperty("shareImageUrl", poster(show));
            o.addProperty("posterStartColor", "#FF6A3D");
            o.addProperty("posterEndColor", "#FF3B5C");
            return o;
        });
        s.get("show/recommends", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : shows(st)) if (inCity(o, r.query("cityId"))) out.add(render(o));
            return Resp.page(out, r);
        });
    }

    // ---- shows

    private static List<JsonObject> shows(State st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("shows")) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject seedShow(State st, String showId) {
        JsonObject o = st.find("shows", "showId", showId);
        if (o == null) throw Resp.fail(11006, "演出不存在或已下架");
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static long showTime(JsonObject o) {
        return startOfToday() + o.get("dayOffset").getAsLong() * DAY + 19L * 3600 * 1000 + 30L * 60 * 1000;
    }

    private static long startOfToday() {
        long now = System.currentTimeMillis();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(now);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static long saleTime(JsonObject o) {
        return o.has("saleInMinutes") ? System.currentTimeMillis() + o.get("saleInMinutes").getAsLong() * 60000 : 0;
    }

    static String date(JsonObject o) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(showTime(o));
    }

    private static String poster(JsonObject o) {
        return "{baseUrl}static/poster-" + str(o, "showId") + ".png";
    }

    private static JsonObject price(JsonObject o) {
        JsonObject p = new JsonObject();
        p.addProperty("prefix", "¥");
        p.addProperty("yuanNum", o.get("price").getAsString());
        p.addProperty("suffix", "起");
        return p;
    }

    private static boolean inCity(JsonObject o, String cityId) {
        return cityId == null || cityId.isEmpty() || cityId.equals(str(o, "cityId"));
    }

    /** A show as the app reads it (ShowEn / ShowDetailEn). */
    static JsonObject render(JsonObject seed) {
        JsonObject o = seed.deepCopy();
        for (String k : new String[]{"dayOffset", "saleInMinutes", "hot", "price", "artistIds", "backendCategoryCode"}) o.remove(k);
        o.addProperty("posterUrl", poster(seed));
        o.addProperty("firstShowTime", date(seed));
        o.addProperty("latestShowTime", date(seed));
        o.add("minOriginalPriceInfo", price(seed));
        o.addProperty("minOriginalPrice", seed.get("price").getAsInt());
        JsonObject type = new JsonObject();
        type.addProperty("name", str(seed, "backendCategoryCode"));
        o.add("showType", type);
        if (seed.has("saleInMinutes")) {
            long sale = saleTime(seed);
            o.addProperty("saleTime", sale);
            o.addProperty("saleTimeCountdown", Math.max(0, sale - System.currentTimeMillis()));
        }
        return o;
    }

    private static boolean matches(State st, JsonObject show, String keyword) {
        if (str(show, "showName").contains(keyword) || str(show, "venueName").contains(keyword)) return true;
        if (show.has("artistIds")) {
            for (JsonElement id : show.getAsJsonArray("artistIds")) {
                JsonObject a = st.find("showDetailArtists", "artistId", id.getAsString());
                if (a != null && str(a, "artistName").contains(keyword)) return true;
            }
        }
        return false;
    }

    /** Shows of the city by category (backendCategoryCode, All = every), dates and sort, optionally a keyword. */
    private static List<JsonObject> filter(State st, Req r, String keyword) {
        String category = r.query("backendCategoryCode", "");
        String start = r.query("startDate", ""), end = r.query("endDate", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : shows(st)) {
            if (!inCity(o, r.query("cityId"))) continue;
            if (!category.isEmpty() && !"All".equals(category) && !"SearchAll".equals(category) && !category.equals(str(o, "backendCategoryCode"))) continue;
            long time = showTime(o);
            if (!start.isEmpty() && time < startOfDay(Long.parseLong(start))) continue;
            if (!end.isEmpty() && time >= startOfDay(Long.parseLong(end)) + DAY) continue;
            if (keyword != null && !matches(st, o, keyword)) continue;
            out.add(o);
        }
        String sort = r.query("sortType", "");
        if (sort.startsWith("PRICE")) out.sort(Comparator.comparingInt(o -> o.get("price").getAsInt()));
        else if (sort.startsWith("TIME")) out.sort(Comparator.comparingLong(ShowDetailApi::showTime));
        return out;
    }

    private static long startOfDay(long millis) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Keyword results: the artists and venues matched, with the first page only (as the app adds them), then the shows a page at a time; nothing found: the city's shows as recommend. */
    private static Resp search(State st, Req r) {
        String keyword = r.query("keyword", "").trim();
        JsonArray data = new JsonArray();
        List<JsonObject> shows = filter(st, r, keyword.isEmpty() ? null : keyword);
        if (!keyword.isEmpty()) {
            for (JsonElement e : st.list("showDetailArtists")) {
                JsonObject a = e.getAsJsonObject();
                if (!str(a, "artistName").contains(keyword)) continue;
                JsonObject d = a.deepCopy();
                d.addProperty("searchType", "ARTIST");
                d.addProperty("artistBackgroundUrl", "{baseUrl}static/artist-" + str(a, "artistId") + ".png");
                data.add(d);
            }
            Map<String, JsonObject> venues = new LinkedHashMap<>();
            for (JsonObject o : shows(st)) {
                if (!inCity(o, r.query("cityId")) || !str(o, "venueName").contains(keyword)) continue;
                JsonObject v = venues.computeIfAbsent(str(o, "venueId"), id -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("searchType", "VENUE");
                    for (String k : new String[]{"venueId", "venueName", "venueAddress", "cityName"}) n.add(k, o.get(k));
                    n.addProperty("iconUrl", "{baseUrl}static/venue-" + id + ".png");
                    n.addProperty("onSaleShowCount", 0);
                    return n;
                });
                v.addProperty("onSaleShowCount", v.get("onSaleShowCount").getAsInt() + 1);
            }
            venues.values().forEach(data::add);
        }
        JsonArray found = new JsonArray();
        for (JsonObject o : shows) {
            JsonObject d = render(o);
            d.addProperty("searchType", "SHOW");
            found.add(d);
        }
        JsonArray recommend = null;
        if (data.isEmpty() && found.isEmpty()) {
            recommend = new JsonArray();
            for (JsonObject o : shows(st)) if (inCity(o, r.query("cityId")) && recommend.size() < 3) recommend.add(render(o));
        }
        return pageResult(found, r, recommend, data);
    }

    /** A SearchResultEn of the page asked for by offset and length; the first page opens with first, if any. */
    private static Resp pageResult(JsonArray all, Req r, JsonArray recommend, JsonArray first) {
        int offset = Math.max(0, r.queryInt("offset", 0)), length = Math.max(1, r.queryInt("length", 20));
        JsonArray page = new JsonArray();
        if (first != null && offset == 0) page.addAll(first);
        for (int i = offset; i < Math.min(all.size(), offset + length); i++) page.add(all.get(i));
        JsonObject result = new JsonObject();
        result.add("searchData", page);
        result.addProperty("isLastPage", offset + length >= all.size());
        if (recommend != null && offset == 0) result.add("recommend", recommend);
        return Resp.ok(result);
    }

    // ---- reservations and coupons

    private static JsonObject reservation(State st, String user, String showId, String type) {
        for (JsonElement e : st.userList(user, "showReservations")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "showId").equals(showId) && str(o, "reservationType").equals(type)) return o;
        }
        return null;
    }

    /** The coupon module's templates when it is there, else this module's own. */
    private static JsonArray templates(State st) {
        return st.seed().has("couponTemplates") ? st.list("couponTemplates") : st.list("showDetailCouponTemplates");
    }

    private static boolean appliesTo(JsonObject template, String showId) {
        JsonArray shows = template.getAsJsonArray("showIds");
        if (shows.isEmpty()) return true;
        for (JsonElement e : shows) if (e.getAsString().equals(showId)) return true;
        return false;
    }

    private static boolean owns(State st, String user, String templateId) {
        for (JsonElement e : st.userList("*", "userCoupons")) {
            JsonObject o = e.getAsJsonObject();
            if (user.equals(str(o, "userId")) && templateId.equals(str(o, "templateId"))) return true;
        }
        return false;
    }
}
