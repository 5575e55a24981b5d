// Stand-in for the app's backend (which can't be had): serves the paths that the app's Retrofit services call.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Orders: the confirm form of chosen tickets (pre-order, seats, fees), creating an order (which
 * locks the seat plan's stock until it is cancelled or expires), the user's order list and detail,
 * cancelling, and paying. Payment services can't be had: a payment is handed to the payment app,
 * whose answer never reaches this server, so orders stay unpaid here. Shows, sessions, seat plans
 * and stock are the ones the show pages serve (ShowApi), tickets priced as the pick-ticket page
 * prices them; audiences and addresses are the user pages' lists ("audiences", "addresses").
 */
final class OrderApi {
    private OrderApi() {}

    /** Minutes an unpaid order keeps its stock. */
    static final long PAY_MINUTES = 15;
    static final int UNPAID = 1, PAID = 2, CANCELLED = 3;

    static void register(StubServer s) {
        State st = s.state;
        s.post("order/pre_order", r -> st.sync(() -> preOrder(st, r)));
        s.post("order/ticket_seats", r -> st.sync(() -> ticketSeats(st, r)));
        s.post("order/service_fee", r -> st.sync(() -> serviceFee(st, r)));
        s.get("order/addresses", r -> st.sync(() -> st.userList(r.requireUser(), "addresses")));
        s.get("order/audiences", r -> st.sync(() -> audiences(st, r)));
        s.post("order/create", r -> st.sync(() -> create(st, r)));
        s.get("orders", r -> st.sync(() -> {
            JsonArray orders = st.userList(r.requireUser(), "orders");
            for (JsonElement e : orders) expire(st, e.getAsJsonObject());
            return Resp.page(orders, r);
        }));
        s.get("order/{orderId}", r -> st.sync(() -> order(st, r, r.param("orderId"))));
        s.post("order/{orderId}/cancel", r -> st.sync(() -> {
            JsonObject o = order(st, r, r.param("orderId"));
            if (status(o) != UNPAID) throw Resp.fail(1004, "当前订单状态不可取消");
            close(st, o, "订单已取消");
            return JsonNull.INSTANCE;
        }));
        s.get("order/{orderId}/payment_types", r -> st.sync(() -> {
            JsonObject o = order(st, r, r.param("orderId"));
            if (status(o) != UNPAID) throw Resp.fail(1005, "订单无需支付");
            return st.list("orderPaymentTypes");
        }));
        s.post("order/pay/verification_code", r -> st.sync(() -> {
            String user = r.requireUser();
            JsonObject o = unpaidOrderOf(st, user, r.body.get("transactionIds"));
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
            JsonArray codes = st.userList(user, "orderSmsCodes");
            JsonObject sent = new JsonObject();
            sent.addProperty("orderId", o.get("orderOID").getAsString());
            sent.addProperty("code", code);
            codes.add(sent);
            return JsonNull.INSTANCE;
        }));
        s.post("order/pay", r -> st.sync(() -> pay(st, r)));
    }

    // ---- confirm form ----

    static JsonObject show(State st, String showId) {
        JsonObject show = ShowApi.show(st, showId);
        if (show == null) throw Resp.fail(404, "演出不存在");
        return show;
    }

    /** The one ticket item (seat plan and count) the app sends as a JSON string. */
    static JsonObject ticketItem(Req r) {
        String items = r.field("ticketItems");
        if (items == null) throw Resp.fail(400, "请选择票品");
        JsonArray list = JsonParser.parseString(items).getAsJsonArray();
        if (list.isEmpty()) throw Resp.fail(400, "请选择票品");
        JsonObject item = list.get(0).getAsJsonObject();
        if (!item.has("qty") || item.get("qty").getAsInt() <= 0) throw Resp.fail(400, "请选择购票数量");
        return item;
    }

    /** The tickets' price by the pick-ticket page's own computation (its session discount included), which checks sale, stock and limit. */
    static BigDecimal ticketPrice(State st, JsonObject show, String sessionId, JsonObject item) {
        JsonObject body = new JsonObject(), pick = new JsonObject();
        body.add("showId", show.get("showId"));
        body.addProperty("showSessionId", sessionId);
        pick.add("seatPlanId", item.get("seatPlanId"));
        pick.add("seatPlanNum", item.get("qty"));
        JsonArray picks = new JsonArray();
        picks.add(pick);
        body.add("seatPlanParamList", picks);
        return ShowApi.price(st, body).getAsJsonObject("singlePriceVo").get("discountPrice").getAsBigDecimal();
    }

    static JsonObject priceItem(String type, String name, BigDecimal value) {
        JsonObject o = new JsonObject();
        o.addProperty("itemType", type);
        o.addProperty("priceItemName", name);
        o.addProperty("priceItemVal", value);
        return o;
    }

    /** Ticket price, service fee and, for express, the delivery fee. */
    static JsonArray priceItems(State st, JsonObject show, String sessionId, JsonObject item, String deliverName) {
        int qty = item.get("qty").getAsInt();
        JsonArray items = new JsonArray();
        items.add(priceItem("TICKET_PRICE", "票价", ticketPrice(st, show, sessionId, item)));
        BigDecimal fee = show.get("serviceFee").getAsBigDecimal().multiply(BigDecimal.valueOf(qty));
        if (fee.signum() > 0) items.add(priceItem("SERVICE_FEE", "服务费", fee));
        if ("EXPRESS".equals(deliverName)) items.add(priceItem("DELIVER_FEE", "快递费", show.get("expressFee").getAsBigDecimal()));
        return items;
    }

    static JsonArray deliveries(State st, JsonObject show) {
        JsonArray out = new JsonArray();
        for (JsonElement name : show.getAsJsonArray("deliveries")) {
            JsonObject d = State.find(st.list("orderDeliveries"), "name", name.getAsString());
            if (d != null) out.add(d);
        }
        return out;
    }

    static Object preOrder(State st, Req r) {
        r.requireUser();
        JsonObject show = show(st, r.field("show"));
        JsonObject item = ticketItem(r);
        int qty = item.get("qty").getAsInt();
        JsonArray deliveries = deliveries(st, show);
        String first = deliveries.isEmpty() ? null : deliveries.get(0).getAsJsonObject().get("name").getAsString();
        JsonObject o = new JsonObject();
        for (String k : new String[]{"showName", "venueName", "venueAddress", "cityName", "poster"}) o.add(k, show.get(k));
        o.add("presale", show.get("presale"));
        o.add("presaleShowDesc", show.get("presaleShowDesc"));
        o.add("priceItems", priceItems(st, show, r.field("session"), item, first));
        o.add("supportDeliveries", deliveries);
        boolean realName = show.get("realName").getAsBoolean();
        o.addProperty("audienceNum", realName ? qty : 0);
        if (realName) o.add("certificationTypes", st.list("orderCertificationTypes"));
        o.add("agreement", st.obj("orderAgreement"));
        o.add("supportCoupon", show.get("supportCoupon"));
        o.addProperty("isFree", false);
        return o;
    }

    static Object ticketSeats(State st, Req r) {
        JsonObject session = ShowApi.session(st, r.field("showSessionId"));
        JsonObject plan = ShowApi.plan(st, session, r.field("seatPlanId"));
        JsonObject seat = new JsonObject();
        seat.addProperty("areaDesc", plan.get("seatPlanName").getAsString());
        seat.add("originalPrice", plan.get("originalPrice"));
        seat.addProperty("ticketQty", Integer.parseInt(r.field("qty")));
        seat.addProperty("ticketUnit", "张");
        seat.add("showSessionTime", ShowApi.sessionJson(st, session).get("sessionName"));
        JsonArray seats = new JsonArray();
        seats.add(seat);
        JsonObject combo = new JsonObject();
        combo.addProperty("isCombo", false);
        combo.add("seatPlanInfos", seats);
        JsonArray infos = new JsonArray();
        infos.add(combo);
        JsonObject o = new JsonObject();
        o.addProperty("showTips", "按付款先后顺序配票，同一订单尽量安排连座");
        o.add("ticketsInfos", infos);
        return o;
    }

    static Object serviceFee(State st, Req r) {
        JsonObject show = show(st, r.field("showId"));
        JsonObject item = ticketItem(r);
        return priceItems(st, show, item.get("showSessionId").getAsString(), item, r.field("deliverMethod"));
    }

    static Object audiences(State st, Req r) {
        String user = r.requireUser();
        String idTypes = r.query("idTypes", "");
        Set<String> allowed = new HashSet<>();
        for (String t : idTypes.split(",")) if (!t.isBlank()) allowed.add(t.trim());
        JsonArray out = new JsonArray();
        for (JsonElement e : st.userList(user, "audiences")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            String type = a.has("idType") ? a.get("idType").getAsString() : "";
            a.addProperty("enabled", allowed.isEmpty() || allowed.contains(type));
            out.add(a);
        }
        return out;
    }

    // ---- orders ----

    static int status(JsonObject order) { return order.getAsJsonObject("orderDetailState").get("code").getAsInt(); }

    static JsonObject state(int code, String name, String displayName) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", name);
        o.addProperty("displayName", displayName);
        return o;
    }

    static JsonObject operation(String name, String displayName) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("displayName", displayName);
        return o;
    }

    /** Ends an unpaid order: cancelled, its stock back on sale. */
    static void close(State st, JsonObject o, String desc) {
        o.add("orderDetailState", state(CANCELLED, "CANCELLED", "已取消"));
        o.addProperty("orderStatusDesc", desc);
        o.add("orderOperations", new JsonArray());
        o.add("unPaidTransactionIds", new JsonArray());
        o.addProperty("reserveTime", 0);
        ShowApi.returnStock(st, o.get("firstSessionId").getAsString(), o.get("seatPlanId").getAsString(), o.get("qty").getAsInt());
    }

    /** Whether the order is unpaid and not past its deadline (it is closed then). */
    static boolean isUnpaid(State st, JsonObject order) {
        expire(st, order);
        return status(order) == UNPAID;
    }

    /** An unpaid order past its deadline is closed; a live one gets its remaining time. */
    static void expire(State st, JsonObject o) {
        if (status(o) != UNPAID) return;
        long left = o.get("payDeadline").getAsLong() - System.currentTimeMillis();
        if (left <= 0) close(st, o, "订单超时未支付，已自动取消");
        else o.addProperty("reserveTime", left);
    }

    static JsonObject order(State st, Req r, String orderId) {
        JsonObject o = State.find(st.userList(r.requireUser(), "orders"), "orderOID", orderId);
        if (o == null) throw Resp.fail(404, "订单不存在");
        expire(st, o);
        return o;
    }

    static JsonObject unpaidOrderOf(State st, String user, JsonElement transactionIds) {
        Set<String> ids = new HashSet<>();
        if (transactionIds != null && transactionIds.isJsonArray()) for (JsonElement e : transactionIds.getAsJsonArray()) ids.add(e.getAsString());
        for (JsonElement e : st.userList(user, "orders")) {
            JsonObject o = e.getAsJsonObject();
            expire(st, o);
            for (JsonElement t : o.getAsJsonArray("unPaidTransactionIds")) {
                if (ids.contains(t.getAsString())) return o;
            }
        }
        throw Resp.fail(1005, "订单已支付或已取消");
    }

    static boolean isCellphone(String s) { return s != null && s.matches("1\\d{10}"); }

    static Object create(State st, Req r) {
        String user = r.requireUser();
        if (!"true".equals(r.field("agreed"))) throw Resp.fail(1007, "请阅读并同意购票须知");
        JsonObject show = show(st, r.field("show"));
        JsonObject session = ShowApi.session(st, r.field("session"));
        JsonObject item = ticketItem(r);
        JsonObject plan = ShowApi.plan(st, session, item.get("seatPlanId").getAsString());
        int qty = item.get("qty").getAsInt();
        String deliverCode = r.field("deliver");
        JsonObject delivery = null;
        for (JsonElement d : deliveries(st, show)) {
            if (d.getAsJsonObject().get("code").getAsString().equals(deliverCode)) delivery = d.getAsJsonObject();
        }
        if (delivery == null) throw Resp.fail(1008, "请选择配送方式");
        String deliverName = delivery.get("name").getAsString();
        JsonObject order = new JsonObject();
        if ("EXPRESS".equals(deliverName)) {
            JsonObject address = r.field("addrOID") == null ? null : State.find(st.userList(user, "addresses"), "addressId", r.field("addrOID"));
            if (address == null) throw Resp.fail(1002, "请填写收货地址");
            JsonObject loc = address.getAsJsonObject("location");
            order.add("receiver", address.get("clientName"));
            order.add("cellphone", address.get("cellphone"));
            order.addProperty("deliverAddress", (loc == null ? "" : loc.get("province").getAsString() + loc.get("city").getAsString() + loc.get("district").getAsString() + " ")
                    + address.get("detailAddress").getAsString());
        } else {
            if (r.field("receiver") == null || r.field("receiver").isBlank()) throw Resp.fail(1009, "请填写取票人姓名");
            if (!isCellphone(r.field("cellphone"))) throw Resp.fail(1010, "请填写正确的手机号码");
            order.addProperty("receiver", r.field("receiver"));
            order.addProperty("cellphone", r.field("cellphone"));
        }
        JsonArray audiences = new JsonArray();
        if (show.get("realName").getAsBoolean()) {
            JsonArray ids = r.field("audienceIds") == null ? new JsonArray() : JsonParser.parseString(r.field("audienceIds")).getAsJsonArray();
            for (JsonElement id : ids) {
                JsonObject a = State.find(st.userList(user, "audiences"), "id", id.getAsString());
                if (a != null) audiences.add(a);
            }
            if (audiences.size() != qty) throw Resp.fail(1003, "请选择" + qty + "位观演人");
        }
        JsonArray prices = priceItems(st, show, r.field("session"), item, deliverName);
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement p : prices) total = total.add(p.getAsJsonObject().get("priceItemVal").getAsBigDecimal());
        String discount = r.field("discount");
        if (r.field("coupon") != null && discount != null && show.get("supportCoupon").getAsBoolean()) {
            BigDecimal d = new BigDecimal(discount).min(total);
            if (d.signum() > 0) {
                prices.add(priceItem("PACKAGE_DISCOUNT", "优惠券", d.negate()));
                total = total.subtract(d);
            }
        }
        if (!ShowApi.takeStock(st, r.field("session"), plan.get("seatPlanId").getAsString(), qty)) throw Resp.fail(1001, "余票不足，请重新选择");

        String id = st.nextId();
        String transaction = "T" + id;
        long now = System.currentTimeMillis();
        order.addProperty("orderOID", id);
        order.addProperty("orderNumber", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(now)) + id);
        order.addProperty("showId", show.get("showId").getAsString());
        order.addProperty("firstSessionId", r.field("session"));
        order.addProperty("seatPlanId", plan.get("seatPlanId").getAsString());
        order.add("firstShowName", show.get("showName"));
        order.add("firstVenueName", show.get("venueName"));
        order.add("cityName", show.get("cityName"));
        JsonObject sessionJson = ShowApi.sessionJson(st, session);
        order.add("displayShowTime", sessionJson.get("sessionName"));
        order.addProperty("briefSessionTime", new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA).format(new Date(sessionJson.get("beginDateTime").getAsLong())));
        order.add("displayPosterURL", show.get("poster"));
        order.addProperty("qty", qty);
        order.addProperty("seatPlanUnit", "张");
        order.addProperty("total", total);
        order.addProperty("payTotal", 0);
        order.add("priceItems", prices);
        order.add("orderDetailState", state(UNPAID, "UNPAID", "待支付"));
        order.addProperty("orderStatusDesc", "请在" + PAY_MINUTES + "分钟内完成支付，超时订单将自动取消");
        order.addProperty("payDeadline", now + PAY_MINUTES * 60_000);
        order.addProperty("reserveTime", PAY_MINUTES * 60_000);
        order.addProperty("orderCreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(now)));
        JsonArray unpaid = new JsonArray();
        unpaid.add(transaction);
        order.add("unPaidTransactionIds", unpaid);
        JsonObject tx = new JsonObject();
        tx.addProperty("transactionOID", transaction);
        tx.add("transactionStatus", state(1, "NO_PAYMENT", "未支付"));
        JsonArray txs = new JsonArray();
        txs.add(tx);
        order.add("transactions", txs);
        JsonObject deliverMethod = state(delivery.get("code").getAsInt(), deliverName, delivery.get("displayName").getAsString());
        order.add("deliverMethod", deliverMethod);
        order.add("structuredAudiences", audiences);
        JsonArray operations = new JsonArray();
        operations.add(operation("TO_BE_PAID", "去支付"));
        operations.add(operation("CANCEL", "取消订单"));
        order.add("orderOperations", operations);
        JsonObject orderItem = new JsonObject();
        orderItem.addProperty("showId", show.get("showId").getAsString());
        for (String k : new String[]{"showName", "venueName", "venueAddress", "cityName"}) orderItem.add(k, show.get(k));
        orderItem.add("posterURL", show.get("poster"));
        orderItem.add("showTime", sessionJson.get("sessionName"));
        orderItem.add("showSessionId", session.get("showSessionId"));
        orderItem.addProperty("qty", qty);
        orderItem.add("originalPrice", plan.get("originalPrice"));
        JsonArray orderItems = new JsonArray();
        orderItems.add(orderItem);
        order.add("items", orderItems);
        JsonObject seat = new JsonObject();
        seat.add("seatPlanName", plan.get("seatPlanName"));
        seat.add("seatPlanId", plan.get("seatPlanId"));
        seat.add("originalPrice", plan.get("originalPrice"));
        seat.addProperty("qty", qty);
        seat.addProperty("seatPlanUnitDesc", "张");
        JsonArray seats = new JsonArray();
        seats.add(seat);
        JsonObject group = new JsonObject();
        group.add("orderSeatPlanSeats", seats);
        JsonArray groups = new JsonArray();
        groups.add(group);
        order.add("groupSeatPlanSeatCodes", groups);

        JsonArray orders = st.userList(user, "orders");
        JsonArray reordered = new JsonArray();
        reordered.add(order);
        reordered.addAll(orders);
        while (!orders.isEmpty()) orders.remove(0);
        orders.addAll(reordered);
        return order;
    }

    /**
     * Asks the payment service for a payment of the order: what the payment app needs to take it
     * (Alipay's order string, WeChat's pay request). A points payment is confirmed by the SMS code
     * sent; the points service can't be had, so it answers unpaid.
     */
    static Object pay(State st, Req r) {
        String user = r.requireUser();
        JsonObject o = unpaidOrderOf(st, user, r.body.get("transactionIds"));
        String product = r.field("paymentProduct");
        String orderId = o.get("orderOID").getAsString();
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentProduct", product);
        if ("ALIPAY_APP".equals(product)) {
            // A real Alipay app order string carries an RSA2 signature computed over its
            // parameters by the merchant's key; here the sign field is fixed text and only the
            // trade number and amount come from the order.
            payment.addProperty("paymentInfo", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + orderId
                    + "&total_amount=" + o.get("total").getAsString() + "&sign_type=RSA2&sign=stub");
        } else if ("WEIXIN_APP".equals(product)) {
            JsonObject map = new JsonObject();
            map.addProperty("appid", "wx0000000000000000");
            map.addProperty("partnerid", "1900000109");
            map.addProperty("prepayid", "wx" + orderId);
            map.addProperty("package", "Sign=WXPay");
            map.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            map.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // A real WeChat app pay request is signed over its fields by the merchant; here the
            // sign is fixed text, while only the prepay id, nonce and timestamp change per call.
            map.addProperty("sign", "stub");
            payment.addProperty("paymentInfo", "");
            payment.add("paymentInfoMap", map);
        } else if ("DOOOLY".equals(product)) {
            String code = r.field("verificationCode");
            JsonObject sent = null;
            for (JsonElement e : st.userList(user, "orderSmsCodes")) {
                if (e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) sent = e.getAsJsonObject();
            }
            if (sent == null || code == null || !code.equals(sent.get("code").getAsString())) throw Resp.fail(4001, "验证码错误，请重新输入");
            JsonObject map = new JsonObject();
            map.addProperty("success", false);
            map.addProperty("info", "积分余额不足，请选择其他支付方式");
            payment.add("paymentInfoMap", map);
        } else {
            throw Resp.fail(1011, "不支持的支付方式");
        }
        return payment;
    }
}
