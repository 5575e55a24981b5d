// Stand-in for the app's backend (which can't be had): serves the paths that the app's Retrofit services call.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Show buying: a show's sessions (dated from today by dayOffset), the seat plans of a session with
 * their stock, the price of a pick, lack-of-ticket registration and on-sale reminders, combo
 * activities and their price, and the H5 seat page with each seat's state (free, sold, locked).
 * Stock lives in the State, seat states here; an order takes them with {@link #takeStock} / {@link #lockSeats}
 * and returns stock with {@link #returnStock}.
 */
final class ShowApi {
    private ShowApi() {}

    /** The mutable side of one server: the state of each seat. */
    private static final class Store {
        final Map<String, String> seats = new HashMap<>(); // seat id -> AVAILABLE / SOLD / LOCKED
    }

    private static final Map<State, Store> STORES = Collections.synchronizedMap(new WeakHashMap<>());
    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(StubServer s) {
        State st = s.state;
        s.get("show/shows/{showId}/sessions", r -> {
            if (show(st, r.param("showId")) == null) throw Resp.fail(404, "演出不存在");
            JsonArray out = new JsonArray();
            for (JsonObject session : sessionsOf(st, r.param("showId"))) {
                JsonObject o = sessionJson(st, session);
                String date = r.query("date");
                if (date == null || date.isEmpty() || date.equals(day(session).toString())) out.add(o);
            }
            return out;
        });
        s.get("show/sessions/{sessionId}/seat_plans", r -> {
            JsonObject session = session(st, r.param("sessionId"));
            JsonArray out = new JsonArray();
            st.sync(() -> {
                for (JsonObject plan : plansOf(st, session)) out.add(planJson(st, session, plan));
                return null;
            });
            return out;
        });
        s.post("show/price/calculate", r -> price(st, r.body));
        s.post("show/sessions/{sessionId}/lack_register", r -> register(r, "LACK", r.field("seatPlanId")));
        s.post("show/sessions/{sessionId}/sale_remind", r -> register(r, "REMIND", null));
        s.get("show/combo_activities/{id}", r -> combo(st, comboOf(st, r.param("id"))));
        s.post("show/combo_activities/price", r -> comboPrice(st, r.body));
        s.get("h5/choose_seat", r -> Resp.bytes(200, "text/html; charset=utf-8", seatPage(r).getBytes(StandardCharsets.UTF_8)));
    }

    /** Takes qty tickets of a plan's stock (or, for a plan with seats, of its free seats); false if too few are left. */
    public static boolean takeStock(State st, String sessionId, String seatPlanId, int qty) {
        return st.sync(() -> {
            JsonObject session = session(st, sessionId);
            JsonObject plan = plan(st, session, seatPlanId);
            int left = stock(st, session, plan);
            if (plan.has("seats") || qty < 1 || qty > left) return false;
            st.stock().put(sessionId + "/" + seatPlanId, left - qty);
            return true;
        });
    }

    /** Puts back qty tickets of a plan that an order took (cancelled or expired). */
    public static void returnStock(State st, String sessionId, String seatPlanId, int qty) {
        st.sync(() -> {
            JsonObject session = session(st, sessionId);
            return st.stock().put(sessionId + "/" + seatPlanId, stock(st, session, plan(st, session, seatPlanId)) + qty);
        });
    }

    /** Locks free seats (ids as the seat page gives them) for an order; false, and nothing locked, if one isn't free. */
    public static boolean lockSeats(State st, List<String> seatIds) {
        return st.sync(() -> {
            Map<String, String> seats = seats(st);
            for (String id : seatIds) if (!"AVAILABLE".equals(seats.get(id))) return false;
            for (String id : seatIds) seats.put(id, "LOCKED");
            return true;
        });
    }

    // ---- seed lookups

    static JsonObject show(State st, String showId) { return st.find("shows", "showId", showId); }

    static JsonObject session(State st, String sessionId) {
        JsonObject session = st.find("showSessions", "showSessionId", sessionId);
        if (session == null) throw Resp.fail(404, "场次不存在");
        return session;
    }

    static List<JsonObject> sessionsOf(State st, String showId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("showSessions")) {
            if (str(e.getAsJsonObject(), "showId").equals(showId)) out.add(e.getAsJsonObject());
        }
        out.sort((a, b) -> Long.compare(begin(a), begin(b)));
        return out;
    }

    /** A session's plans: those named for the session, and those of its show that name no session. */
    static List<JsonObject> plansOf(State st, JsonObject session) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("seatPlans")) {
            JsonObject plan = e.getAsJsonObject();
            if (plan.has("showSessionId") ? str(plan, "showSessionId").equals(str(session, "showSessionId"))
                    : str(plan, "showId").equals(str(session, "showId"))) out.add(plan);
        }
        return out;
    }

    static JsonObject plan(State st, JsonObject session, String seatPlanId) {
        for (JsonObject plan : plansOf(st, session)) if (str(plan, "seatPlanId").equals(seatPlanId)) return plan;
        throw Resp.fail(404, "票档不存在");
    }

    static JsonObject comboOf(State st, String id) {
        JsonObject combo = st.find("comboActivities", "comboActivityId", id);
        if (combo == null) throw Resp.fail(404, "套票活动不存在");
        return combo;
    }

    // ---- mutable state

    private static Store store(State st) { return STORES.computeIfAbsent(st, k -> new Store()); }

    /** Seat states, first from the seed's seat grids (rows x cols, sold and locked seats). */
    private static Map<String, String> seats(State st) {
        Store store = store(st);
        if (store.seats.isEmpty()) {
            for (JsonElement e : st.list("seatPlans")) {
                JsonObject plan = e.getAsJsonObject();
                if (!plan.has("seats")) continue;
                JsonObject grid = plan.getAsJsonObject("seats");
                for (int row = 1; row <= grid.get("rows").getAsInt(); row++) {
                    for (int col = 1; col <= grid.get("cols").getAsInt(); col++) {
                        String rc = row + "-" + col;
                        String state = contains(grid.getAsJsonArray("sold"), rc) ? "SOLD" : contains(grid.getAsJsonArray("locked"), rc) ? "LOCKED" : "AVAILABLE";
                        store.seats.put(str(plan, "seatPlanId") + "-" + rc, state);
                    }
                }
            }
        }
        return store.seats;
    }

    /** Tickets left: free seats for a plan with seats, else the stock (seeded, less what orders took). */
    private static int stock(State st, JsonObject session, JsonObject plan) {
        if (plan.has("seats")) {
            int free = 0;
            for (Map.Entry<String, String> seat : seats(st).entrySet()) {
                if (seat.getKey().startsWith(str(plan, "seatPlanId") + "-") && "AVAILABLE".equals(seat.getValue())) free++;
            }
            return free;
        }
        return st.stock().computeIfAbsent(str(session, "showSessionId") + "/" + str(plan, "seatPlanId"),
                k -> plan.has("stock") ? plan.get("stock").getAsInt() : 0);
    }

    // ---- answers

    private static LocalDateTime beginTime(JsonObject session) {
        return LocalDate.now().plusDays(session.get("dayOffset").getAsInt()).atTime(LocalTime.parse(str(session, "time")));
    }

    private static LocalDate day(JsonObject session) { return beginTime(session).toLocalDate(); }

    private static long begin(JsonObject session) { return beginTime(session).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(); }

    static JsonObject sessionJson(State st, JsonObject session) {
        LocalDateTime time = beginTime(session);
        JsonObject show = show(st, str(session, "showId"));
        JsonObject o = new JsonObject();
        o.addProperty("showSessionId", str(session, "showSessionId"));
        String name = time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd ", Locale.CHINA)) + WEEKDAYS[time.getDayOfWeek().getValue() - 1]
                + time.format(DateTimeFormatter.ofPattern(" HH:mm"));
        o.addProperty("sessionName", name);
        o.addProperty("showTime", name);
        o.addProperty("beginDateTime", begin(session));
        o.addProperty("sessionStatus", str(session, "sessionStatus"));
        o.addProperty("limitation", session.get("limitation").getAsInt());
        o.addProperty("showName", str(show, "showName"));
        o.addProperty("venueName", str(show, "venueName"));
        if (session.has("activityTipInfoList")) o.add("activityTipInfoList", session.get("activityTipInfoList"));
        return o;
    }

    private static JsonObject planJson(State st, JsonObject session, JsonObject plan) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"seatPlanId", "seatPlanName", "comments", "isSupportETicket"}) {
            if (plan.has(key)) o.add(key, plan.get(key));
        }
        o.addProperty("originalPrice", price(plan, "originalPrice"));
        o.addProperty("salePrice", salePrice(plan));
        int left = stock(st, session, plan);
        o.addProperty("canBuyCount", Math.min(left, session.get("limitation").getAsInt()));
        o.addProperty("limitation", session.get("limitation").getAsInt());
        o.addProperty("isSelect", false);
        return o;
    }

    private static BigDecimal price(JsonObject plan, String key) { return plan.get(key).getAsBigDecimal(); }

    private static BigDecimal salePrice(JsonObject plan) { return plan.has("salePrice") ? price(plan, "salePrice") : price(plan, "originalPrice"); }

    private static boolean buyable(JsonObject session) {
        String status = str(session, "sessionStatus");
        return status.equals("ON_SALE") || status.equals("PRE_SALE") || status.equals("DELAY");
    }

    /** Price of a single pick (the pick-ticket page's and an order's): sale price x count, the session's discount from its minimum count on. */
    static JsonObject price(State st, JsonObject body) {
        JsonObject session = session(st, str(body, "showSessionId"));
        if (!str(session, "showId").equals(str(body, "showId"))) throw Resp.fail(400, "场次与演出不符");
        if (!buyable(session)) throw Resp.fail(400, "该场次当前不可购买");
        JsonArray params = body.has("seatPlanParamList") ? body.getAsJsonArray("seatPlanParamList") : new JsonArray();
        if (params.isEmpty()) throw Resp.fail(400, "请选择票档");
        int limitation = session.get("limitation").getAsInt();
        BigDecimal original = BigDecimal.ZERO, sale = BigDecimal.ZERO;
        int count = 0;
        for (JsonElement e : params) {
            JsonObject p = e.getAsJsonObject();
            int num = p.get("seatPlanNum").getAsInt();
            JsonObject plan = plan(st, session, str(p, "seatPlanId"));
            if (num < 1) throw Resp.fail(400, "购买数量有误");
            if (st.sync(() -> stock(st, session, plan)) < num) throw Resp.fail(400, "库存不足");
            original = original.add(price(plan, "originalPrice").multiply(BigDecimal.valueOf(num)));
            sale = sale.add(salePrice(plan).multiply(BigDecimal.valueOf(num)));
            count += num;
        }
        if (count > limitation) throw Resp.fail(400, "每单限购" + limitation + "张");
        JsonObject discount = session.getAsJsonObject("discount");
        if (discount != null && count >= discount.get("minQty").getAsInt()) {
            sale = sale.multiply(discount.get("rate").getAsBigDecimal());
        }
        sale = sale.setScale(2, RoundingMode.HALF_UP);
        JsonObject single = new JsonObject();
        single.addProperty("originalPrice", original);
        single.addProperty("discountPrice", sale);
        single.add("discountPriceInfo", priceVo(sale));
        JsonObject o = new JsonObject();
        o.addProperty("itemType", "SINGLE");
        o.addProperty("seatPlanNum", count);
        o.add("singlePriceVo", single);
        return o;
    }

    /** The app's price display: "¥", the yuan, the cents (none when whole). */
    private static JsonObject priceVo(BigDecimal amount) {
        String[] parts = amount.stripTrailingZeros().toPlainString().split("\\.");
        JsonObject vo = new JsonObject();
        vo.addProperty("prefix", "¥");
        vo.addProperty("yuanNum", parts[0]);
        vo.addProperty("centNum", parts.length > 1 ? parts[1] : "");
        return vo;
    }

    /** A user's lack-of-ticket registration (per plan) or on-sale reminder (per session); once each. */
    private static Object register(Req r, String type, String seatPlanId) {
        String user = r.requireUser();
        State st = r.state;
        JsonObject session = session(st, r.param("sessionId"));
        if (type.equals("REMIND") && !str(session, "sessionStatus").equals("PENDING")) throw Resp.fail(400, "该场次已开售");
        if (type.equals("LACK")) {
            JsonObject plan = plan(st, session, seatPlanId);
            if (buyable(session) && st.sync(() -> stock(st, session, plan)) > 0) throw Resp.fail(400, "该票档有票，可直接购买");
        }
        String key = type + ":" + str(session, "showSessionId") + ":" + (seatPlanId == null ? "" : seatPlanId);
        return st.sync(() -> {
            JsonArray list = st.userList(user, "showRegisters");
            for (JsonElement e : list) {
                if (str(e.getAsJsonObject(), "key").equals(key)) throw Resp.fail(400, type.equals("LACK") ? "您已登记过该票档" : "您已设置过开售提醒");
            }
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            o.addProperty("type", type);
            o.addProperty("showSessionId", str(session, "showSessionId"));
            if (seatPlanId != null) o.addProperty("seatPlanId", seatPlanId);
            list.add(o);
            return o;
        });
    }

    /** The combo with its shows, their sessions and each session's plans (count 0). */
    private static JsonObject combo(State st, JsonObject combo) {
        JsonObject o = combo.deepCopy();
        o.remove("shows");
        JsonArray shows = new JsonArray();
        for (JsonElement e : combo.getAsJsonArray("shows")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject show = show(st, str(item, "showId"));
            JsonObject showJson = new JsonObject();
            for (String key : new String[]{"showId", "showName", "venueName", "seatPickType"}) showJson.add(key, show.get(key));
            JsonArray sessions = new JsonArray();
            for (JsonElement id : item.getAsJsonArray("sessionIds")) {
                JsonObject session = session(st, id.getAsString());
                JsonObject sessionJson = sessionJson(st, session);
                JsonArray plans = new JsonArray();
                st.sync(() -> {
                    for (JsonObject plan : plansOf(st, session)) {
                        JsonObject p = planJson(st, session, plan);
                        p.addProperty("qty", 0);
                        p.addProperty("comboActivityId", str(combo, "comboActivityId"));
                        p.addProperty("activityName", str(combo, "activityName"));
                        plans.add(p);
                    }
                    return null;
                });
                sessionJson.add("comboActivitySeatPlanItemVOS", plans);
                sessions.add(sessionJson);
            }
            showJson.add("comboActivitySessionItemVOS", sessions);
            shows.add(showJson);
        }
        o.add("comboActivityShowItemVOS", shows);
        return o;
    }

    /** Combo price: the picks' total, the combo's discount (rate in tenths) from selectNum on; whether it can be ordered. */
    private static JsonObject comboPrice(State st, JsonObject body) {
        JsonObject combo = comboOf(st, str(body, "comboActivityId"));
        int limitation = combo.get("limitation").getAsInt(), selectNum = combo.get("selectNum").getAsInt();
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        String reason = null;
        for (JsonElement e : body.getAsJsonArray("seatPlanParamList")) {
            JsonObject p = e.getAsJsonObject();
            String planId = str(p, "seatPlanId");
            int num = p.get("seatPlanNum").getAsInt();
            JsonObject[] found = comboPlan(st, combo, planId);
            if (found == null) throw Resp.fail(400, "票档不在该套票活动中");
            if (!buyable(found[0])) reason = "所选场次当前不可购买";
            else if (st.sync(() -> stock(st, found[0], found[1])) < num) reason = str(found[1], "seatPlanName") + "库存不足";
            total = total.add(price(found[1], "originalPrice").multiply(BigDecimal.valueOf(num)));
            count += num;
        }
        if (reason == null && count < selectNum) reason = "至少选择" + selectNum + "张";
        if (reason == null && count > limitation) reason = "每笔订单限购" + limitation + "份";
        BigDecimal rate = new BigDecimal(str(combo, "discounts")).divide(BigDecimal.TEN);
        boolean discounted = count >= selectNum;
        BigDecimal pay = (discounted ? total.multiply(rate) : total).setScale(2, RoundingMode.HALF_UP);
        JsonObject o = new JsonObject();
        o.addProperty("canOrder", reason == null);
        if (reason != null) o.addProperty("canNotOrderReason", reason);
        o.addProperty("seatPlanNum", count);
        o.addProperty("originalPrice", total);
        o.add("discountPriceInfo", priceVo(pay));
        o.addProperty("discountRuleDesc", discounted ? "已享" + str(combo, "discounts") + "折优惠" : "再选" + (selectNum - count) + "张享" + str(combo, "discounts") + "折");
        return o;
    }

    /** The session and plan of a combo that hold this plan id, or null. */
    private static JsonObject[] comboPlan(State st, JsonObject combo, String planId) {
        for (JsonElement e : combo.getAsJsonArray("shows")) {
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("sessionIds")) {
                JsonObject session = session(st, id.getAsString());
                for (JsonObject plan : plansOf(st, session)) if (str(plan, "seatPlanId").equals(planId)) return new JsonObject[]{session, plan};
            }
        }
        return null;
    }

    /** The H5 seat page of a session's plan: each seat free, sold or locked; the chosen seats go to nmw_android.confirmTickets. */
    private static String seatPage(Req r) {
        State st = r.state;
        if (st.userOf(r.query("token")) == null) return page("选座", "<p class='msg'>登录已失效，请返回后重新登录</p>");
        if (r.query("comboBaseId") != null) return page("选座", "<p class='msg'>该票档暂不支持在线选座</p>");
        JsonObject session = session(st, r.query("sessionId"));
        JsonObject show = show(st, str(session, "showId"));
        if (show == null || !str(session, "showId").equals(r.query("showId"))) throw Resp.fail(404, "演出不存在");
        JsonObject plan = plan(st, session, r.query("seatPlanOID"));
        if (!plan.has("seats")) return page("选座", "<p class='msg'>该票档无需选座</p>");
        JsonObject sessionJson = sessionJson(st, session);
        JsonObject data = new JsonObject();
        data.addProperty("t_showId", str(show, "showId"));
        data.addProperty("t_sessionId", str(session, "showSessionId"));
        data.addProperty("sessionName", str(sessionJson, "sessionName"));
        data.addProperty("t_seatPlanId", str(plan, "seatPlanId"));
        data.addProperty("seatPlanName", str(plan, "seatPlanName"));
        data.addProperty("price", price(plan, "originalPrice"));
        data.addProperty("salePrice", salePrice(plan));
        data.addProperty("limitation", session.get("limitation").getAsInt());
        StringBuilder grid = new StringBuilder();
        JsonObject seats = plan.getAsJsonObject("seats");
        Map<String, String> states = st.sync(() -> new HashMap<>(seats(st)));
        for (int row = 1; row <= seats.get("rows").getAsInt(); row++) {
            grid.append("<div class='row'><span class='rn'>").append(row).append("排</span>");
            for (int col = 1; col <= seats.get("cols").getAsInt(); col++) {
                String id = str(plan, "seatPlanId") + "-" + row + "-" + col;
                String state = states.get(id);
                grid.append("<button class='seat ").append(state.toLowerCase(Locale.ROOT)).append("' data-id='").append(id)
                        .append("' data-desc='").append(row).append("排").append(col).append("座'")
                        .append("AVAILABLE".equals(state) ? " onclick='toggle(this)'" : " disabled")
                        .append(" title='").append(stateName(state)).append("'>").append(col).append("</button>");
            }
            grid.append("</div>");
        }
        String body = "<div class='bar' style='padding-top:" + esc(r.query("statusBarHeight", "0")) + "px'>"
                + "<a onclick='nmw_android.goBack()'>返回</a><b>" + esc(str(show, "showName")) + "</b></div>"
                + "<p>" + esc(str(sessionJson, "sessionName")) + " · " + esc(str(plan, "seatPlanName")) + "</p>"
                + "<div class='stage'>舞台</div>" + grid
                + "<p class='legend'><i class='seat available'></i>可选 <i class='seat sold'></i>已售 <i class='seat locked'></i>已锁定 <i class='seat picked'></i>已选</p>"
                + "<p>已选 <span id='count'>0</span> 张，每单限购 " + session.get("limitation").getAsInt() + " 张</p>"
                + "<button id='confirm' onclick='confirmSeats()'>确认选座</button>"
                + "<script>var DATA=" + data + ";\n" + SEAT_SCRIPT + "</script>";
        return page("选座", body);
    }

    private static final String SEAT_SCRIPT = String.join("\n",
            "var picked=[];",
            "function toggle(b){var i=picked.indexOf(b);if(i>=0){picked.splice(i,1);b.className='seat available';}",
            " else if(picked.length<DATA.limitation){picked.push(b);b.className='seat picked';} else {alert('每单限购'+DATA.limitation+'张');}",
            " document.getElementById('count').textContent=picked.length;}",
            "function confirmSeats(){if(!picked.length){alert('请先选择座位');return;}",
            " var tickets=picked.map(function(b){return {seatPlanId:DATA.t_seatPlanId,seatPlanName:DATA.seatPlanName,ticketSeatId:b.getAttribute('data-id'),",
            "  ticketSeatDesc:b.getAttribute('data-desc'),ticketPrice:DATA.salePrice,originalPrice:DATA.price,qty:1};});",
            " nmw_android.confirmTickets(JSON.stringify({t_showId:DATA.t_showId,t_sessionId:DATA.t_sessionId,sessionName:DATA.sessionName,",
            "  t_seatPlanId:DATA.t_seatPlanId,isCombo:false,tickets:tickets}));}",
            "function autoSelectSeat(){var free=document.querySelectorAll('.seat.available');for(var i=0;i<free.length&&picked.length<1;i++)toggle(free[i]);confirmSeats();}");

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width,initial-scale=1'>"
                + "<title>" + title + "</title><style>"
                + "body{font-family:sans-serif;margin:0;padding:0 12px}.bar{display:flex;gap:12px;padding:12px 0}"
                + ".stage{background:#eee;text-align:center;margin:8px 0;padding:4px}.row{margin:6px 0}.rn{display:inline-block;width:36px}"
                + ".seat{width:28px;height:28px;margin:2px;border:1px solid #999;display:inline-block}.sold{background:#ccc}"
                + ".locked{background:#f5c16c}.picked{background:#ff4d4f;color:#fff}.msg{margin-top:40px;text-align:center}"
                + "#confirm{width:100%;height:40px;background:#ff4d4f;color:#fff;border:0;border-radius:20px}"
                + "</style></head><body>" + body + "</body></html>";
    }

    private static String stateName(String state) {
        return switch (state) {
            case "SOLD" -> "已售";
            case "LOCKED" -> "已锁定";
            default -> "可选";
        };
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    private static boolean contains(JsonArray list, String value) {
        if (list != null) for (JsonElement e : list) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
