// Stand-in for the app's backend (which can't be had): serves the paths that the app's Retrofit services call.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;

/**
 * Coupons: the user's coupons by status, the coupons of a show (claimable), the coupons usable for
 * an order being made, and obtaining one by exchange code or on a show.
 * Seed (seed-coupon.json): couponTemplates (what a coupon is; showIds empty = every show;
 * obtainable = claimable on its shows; an optional stock counts the claims left), couponCodes
 * (exchange codes, each usable once) and userCoupons (owned coupons: userId, couponId, templateId,
 * couponStatus). The mutable tables are state.userList("*", "userCoupons") and
 * state.userList("*", "couponCodes").
 */
final class CouponApi {
    private CouponApi() {}

    static void register(StubServer s) {
        State st = s.state;
        s.get("coupon/coupons", r -> {
            String user = r.requireUser();
            String status = r.query("status", "AVAILABLE");
            JsonArray out = st.sync(() -> {
                JsonArray list = new JsonArray();
                JsonArray owned = owned(st);
                for (int i = owned.size() - 1; i >= 0; i--) { // newest first
                    JsonObject o = owned.get(i).getAsJsonObject();
                    if (user.equals(o.get("userId").getAsString()) && status.equals(o.get("couponStatus").getAsString())) {
                        list.add(render(st, o));
                    }
                }
                return list;
            });
            return Resp.page(out, r);
        });
        s.get("coupon/shows/{showId}/coupons", r -> {
            String user = st.userOf(r.token());
            String showId = r.param("showId");
            return st.sync(() -> {
                JsonArray list = new JsonArray();
                for (JsonElement e : st.list("couponTemplates")) {
                    JsonObject t = e.getAsJsonObject();
                    if (!t.get("obtainable").getAsBoolean() || !appliesTo(t, showId)) continue;
                    JsonObject c = t.deepCopy();
                    c.remove("showIds");
                    c.remove("obtainable");
                    c.addProperty("obtained", user != null && ownsTemplate(st, user, t.get("couponId").getAsString()));
                    list.add(c);
                }
                return list;
            });
        });
        s.post("coupon/preorder_coupons", r -> {
            String user = r.requireUser();
            String showId = r.field("showId");
            String priceText = r.field("price");
            if (showId == null || priceText == null) throw Resp.fail(400, "订单信息不完整");
            BigDecimal price = new BigDecimal(priceText);
            return st.sync(() -> {
                JsonArray usable = new JsonArray(), unusable = new JsonArray();
                for (JsonElement e : owned(st)) {
                    JsonObject o = e.getAsJsonObject();
                    if (!user.equals(o.get("userId").getAsString()) || !"AVAILABLE".equals(o.get("couponStatus").getAsString())) continue;
                    JsonObject c = render(st, o);
                    JsonObject t = template(st, o.get("templateId").getAsString());
                    boolean ok = appliesTo(t, showId) && price.compareTo(t.get("limitation").getAsBigDecimal()) >= 0;
                    c.addProperty("usable", ok);
                    (ok ? usable : unusable).add(c);
                }
                usable.addAll(unusable);
                return usable;
            });
        });
        s.post("coupon/obtain", r -> {
            String user = r.requireUser();
            String type = r.field("obtainType");
            if ("EXCHANGE".equals(type)) return exchange(st, user, r.field("couponCode"));
            if ("SHOW_OBTAIN".equals(type)) return obtainOnShow(st, user, r.field("couponId"), r.field("showId"));
            throw Resp.fail(400, "不支持的领取方式");
        });
    }

    private static JsonObject exchange(State st, String user, String code) {
        if (code == null || code.isBlank()) throw Resp.fail(400, "请输入兑换码");
        return st.sync(() -> {
            JsonObject c = State.find(st.userList("*", "couponCodes"), "code", code.trim().toUpperCase());
            if (c == null) throw Resp.fail(400, "兑换码不存在，请核对后重新输入");
            if (c.get("used").getAsBoolean()) throw Resp.fail(400, "该兑换码已被使用");
            c.addProperty("used", true);
            own(st, user, c.get("templateId").getAsString());
            return result(true, "兑换成功，优惠券已放入您的账户");
        });
    }

    private static JsonObject obtainOnShow(State st, String user, String templateId, String showId) {
        return st.sync(() -> {
            JsonObject t = templateId == null ? null : template(st, templateId);
            if (t == null || !t.get("obtainable").getAsBoolean() || !appliesTo(t, showId)) throw Resp.fail(400, "优惠券不存在或已下架");
            if (ownsTemplate(st, user, templateId)) throw Resp.fail(400, "您已领取过该优惠券");
            if (t.has("stock") && t.get("stock").getAsInt() <= 0) return result(false, "来晚了，优惠券已被领完");
            if (t.has("stock")) t.addProperty("stock", t.get("stock").getAsInt() - 1);
            own(st, user, templateId);
            return result(true, "领取成功，优惠券已放入您的账户");
        });
    }

    private static JsonObject result(boolean granted, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", granted);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonArray owned(State st) {
        return st.userList("*", "userCoupons");
    }

    private static void own(State st, String user, String templateId) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", user);
        o.addProperty("couponId", "c" + st.nextId());
        o.addProperty("templateId", templateId);
        o.addProperty("couponStatus", "AVAILABLE");
        owned(st).add(o);
    }

    private static boolean ownsTemplate(State st, String user, String templateId) {
        for (JsonElement e : owned(st)) {
            JsonObject o = e.getAsJsonObject();
            if (user.equals(o.get("userId").getAsString()) && templateId.equals(o.get("templateId").getAsString())) return true;
        }
        return false;
    }

    private static JsonObject template(State st, String id) {
        return st.find("couponTemplates", "couponId", id);
    }

    private static boolean appliesTo(JsonObject template, String showId) {
        JsonArray shows = template.getAsJsonArray("showIds");
        if (shows.isEmpty()) return true;
        for (JsonElement e : shows) if (e.getAsString().equals(showId)) return true;
        return false;
    }

    /** An owned coupon as the app reads it: its template's fields, its own id and status. */
    private static JsonObject render(State st, JsonObject owned) {
        JsonObject c = template(st, owned.get("templateId").getAsString()).deepCopy();
        c.remove("showIds");
        c.remove("obtainable");
        c.addProperty("couponId", owned.get("couponId").getAsString());
        c.addProperty("couponStatus", owned.get("couponStatus").getAsString());
        c.addProperty("obtained", true);
        return c;
    }
}
