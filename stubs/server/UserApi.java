// Stand-in for the app's backend (which can't be had): serves the paths that the app's Retrofit services call.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

/**
 * The user and other modules: phone login (image code, SMS code), user info, mine page, version,
 * account closing, addresses and regions, audiences, feedback, image uploads.
 * The image code and SMS codes sent to a phone are kept in state.userList(phone, "captcha"/"sms")
 * (the last one counts); the users in state.userList("*", "users") (from seed "users"); each
 * user's addresses, audiences and feedback in state.userList(userId, "addresses"/"audiences"/
 * "feedback"), the seeded ones from seed "userLists"; unpaid orders are those the order endpoints
 * keep (state.userList(userId, "orders"), as OrderApi sends them), coupons state.userList(userId, "coupons").
 */
final class UserApi {
    private UserApi() {}

    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        State st = s.state;
        Map<String, byte[]> images = new ConcurrentHashMap<>();
        JsonObject lists = st.seed().has("userLists") ? st.obj("userLists") : new JsonObject();
        lists.entrySet().forEach(u -> u.getValue().getAsJsonObject().entrySet()
                .forEach(l -> st.userList(u.getKey(), l.getKey()).addAll(l.getValue().getAsJsonArray().deepCopy())));

        // ---- login ----
        s.get("user/captcha", r -> {
            String phone = phone(r);
            String code = String.valueOf(1000 + RANDOM.nextInt(9000));
            st.sync(() -> { JsonArray a = st.userList(phone, "captcha"); while (a.size() > 0) a.remove(0); a.add(code); return null; });
            return Resp.bytes(200, "image/png", captcha(code));
        });
        s.post("user/sms_code", r -> {
            String phone = phone(r);
            JsonArray captcha = st.userList(phone, "captcha");
            String typed = r.field("captcha");
            if (captcha.size() == 0 || typed == null || !captcha.get(0).getAsString().equalsIgnoreCase(typed.trim())) {
                throw Resp.fail(1001, "图形验证码错误");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.sync(() -> { st.userList(phone, "sms").add(code); return null; });
            JsonObject o = new JsonObject();
            o.addProperty("cellphone", phone);
            o.addProperty("interval", 60);
            return o;
        });
        s.post("user/login", r -> {
            String phone = phone(r);
            JsonArray sms = st.userList(phone, "sms");
            String code = r.field("code");
            if (sms.size() == 0 || code == null || !sms.get(sms.size() - 1).getAsString().equals(code.trim())) {
                throw Resp.fail(1002, "验证码错误，请重新输入");
            }
            return st.sync(() -> {
                sms.add("used");
                JsonObject user = State.find(users(st), "cellphone", phone);
                boolean isNew = user == null;
                if (isNew) {
                    user = new JsonObject();
                    user.addProperty("userId", "u" + st.nextId());
                    user.addProperty("cellphone", phone);
                    user.addProperty("sex", 0);
                    users(st).add(user);
                }
                JsonObject out = user.deepCopy();
                out.addProperty("accessToken", st.issueToken(user.get("userId").getAsString()));
                out.addProperty("isNew", isNew);
                out.addProperty("createAftAppointDate", isNew);
                return out;
            });
        });
        s.post("user/logout", r -> { st.revoke(r.token()); return true; });

        // ---- user info ----
        s.get("user/info", r -> user(st, r.requireUser()));
        s.post("user/info", r -> {
            JsonObject user = user(st, r.requireUser());
            String nickname = r.field("nickname"), sex = r.field("sex"), birthday = r.field("birthday"), favicon = r.field("faviconUrl");
            if (nickname != null && !nickname.matches("[a-zA-Z0-9\\u4E00-\\u9FA5]{2,15}")) throw Resp.fail(400, "昵称需为2-15个字符");
            if (sex != null && !sex.matches("[12]")) throw Resp.fail(400, "性别不正确");
            return st.sync(() -> {
                if (nickname != null) user.addProperty("nickname", nickname);
                if (sex != null) user.addProperty("sex", Integer.parseInt(sex));
                if (birthday != null) user.addProperty("birthday", birthday);
                if (favicon != null) user.addProperty("faviconUrl", favicon);
                return user;
            });
        });
        s.post("user/images", r -> {
            r.requireUser();
            byte[] data = filePart(r);
            if (data.length == 0) throw Resp.fail(400, "请选择图片");
            String id = st.nextId();
            images.put(id, data);
            JsonObject o = new JsonObject();
            o.addProperty("url", st.baseUrl() + "user/images/" + id);
            return o;
        });
        s.get("user/images/{id}", r -> {
            byte[] data = images.get(r.param("id"));
            if (data == null) throw Resp.fail(404, "图片不存在");
            return Resp.bytes(200, "image/png", data);
        });

        // ---- mine page ----
        s.get("user/unpaid_orders", r -> st.sync(() -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.userList(r.requireUser(), "orders")) {
                if (OrderApi.isUnpaid(st, e.getAsJsonObject())) out.add(e);
            }
            return out;
        }));
        s.get("user/mine_banner", r -> st.seed().get("mineBanner"));
        s.get("user/coupon_count", r -> {
            int count = 0;
            for (JsonElement e : st.userList(r.requireUser(), "coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.has("couponStatus") || "AVAILABLE".equals(c.get("couponStatus").getAsString())) count++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("couponStatus", "AVAILABLE");
            o.addProperty("count", count);
            JsonArray out = new JsonArray();
            out.add(o);
            return out;
        });

        // ---- settings ----
        s.get("user/version", r -> {
            // The one app version (seed.json's appVersion, also the Flutter version file and the home card), in the settings' fields.
            JsonObject app = st.obj("appVersion"), v = new JsonObject();
            v.add("versionCode", app.get("versionCode"));
            v.add("versionName", app.get("updateVersion"));
            v.add("description", app.get("desc"));
            v.add("apkUrl", app.get("updateUrl"));
            v.addProperty("canUpdate", v.get("versionCode").getAsLong() > Long.parseLong(r.query("versionCode", "0")));
            return v;
        });
        s.get("user/apk", r -> Resp.bytes(200, "application/vnd.android.package-archive", "APK".getBytes(StandardCharsets.UTF_8)));
        s.post("user/close_account", r -> {
            String userId = r.requireUser();
            JsonObject o = new JsonObject();
            for (JsonElement e : st.userList(userId, "orders")) {
                if (st.sync(() -> OrderApi.isUnpaid(st, e.getAsJsonObject()))) {
                    o.addProperty("closed", false);
                    o.addProperty("reason", "您的账号还有未完成的订单，暂时无法注销，请处理完订单后再试");
                    return o;
                }
            }
            st.sync(() -> users(st).remove(State.find(users(st), "userId", userId)));
            st.revoke(r.token());
            o.addProperty("closed", true);
            return o;
        });

        // ---- addresses and regions ----
        s.get("user/locations", r -> st.list("locations"));
        s.get("user/addresses", r -> st.userList(r.requireUser(), "addresses"));
        s.post("user/addresses", r -> {
            String userId = r.requireUser();
            JsonObject a = address(st, r, new JsonObject());
            return st.sync(() -> {
                JsonArray list = st.userList(userId, "addresses");
                a.addProperty("addressId", st.nextId());
                if (list.size() == 0) a.addProperty("isDefault", true);
                if (a.get("isDefault").getAsBoolean()) list.forEach(e -> e.getAsJsonObject().addProperty("isDefault", false));
                list.add(a);
                return a;
            });
        });
        s.put("user/addresses/{id}", r -> {
            JsonArray list = st.userList(r.requireUser(), "addresses");
            JsonObject a = State.find(list, "addressId", r.param("id"));
            if (a == null) throw Resp.fail(404, "地址不存在");
            JsonObject edited = address(st, r, a.deepCopy());
            return st.sync(() -> {
                if (edited.get("isDefault").getAsBoolean()) list.forEach(e -> e.getAsJsonObject().addProperty("isDefault", false));
                edited.entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
                return a;
            });
        });
        s.post("user/addresses/{id}/default", r -> {
            JsonArray list = st.userList(r.requireUser(), "addresses");
            return st.sync(() -> {
                JsonObject a = State.find(list, "addressId", r.param("id"));
                if (a == null) throw Resp.fail(404, "地址不存在");
                list.forEach(e -> e.getAsJsonObject().addProperty("isDefault", e == a));
                return a;
            });
        });
        s.delete("user/addresses/{id}", r -> {
            JsonArray list = st.userList(r.requireUser(), "addresses");
            return st.sync(() -> {
                JsonObject a = State.find(list, "addressId", r.param("id"));
                if (a == null) throw Resp.fail(404, "地址不存在");
                list.remove(a);
                if (a.get("isDefault").getAsBoolean() && list.size() > 0) list.get(0).getAsJsonObject().addProperty("isDefault", true);
                return true;
            });
        });

        // ---- audiences ----
        s.get("app/properties", r -> st.obj("properties"));
        s.get("user/audiences/id_types", r -> st.list("idTypes"));
        s.get("user/audiences", r -> st.userList(r.requireUser(), "audiences"));
        s.post("user/audiences", r -> {
            String userId = r.requireUser();
            String name = trim(r.field("realName")), idType = trim(r.field("idType")), idNo = trim(r.field("idNo")).toUpperCase();
            JsonObject type = State.find(st.list("idTypes"), "idType", idType);
            if (name.isEmpty()) throw Resp.fail(400, "请输入观演人姓名");
            if (type == null) throw Resp.fail(400, "请选择证件类型");
            if (!idNo.matches(type.get("pattern").getAsString()) || "ID_CARD".equals(idType) && !idCardChecksumOk(idNo)) {
                throw Resp.fail(400, "证件号码格式不正确，请检查后重新输入");
            }
            return st.sync(() -> {
                JsonArray list = st.userList(userId, "audiences");
                for (JsonElement e : list) {
                    JsonObject o = e.getAsJsonObject();
                    if (idType.equals(o.get("idType").getAsString()) && idNo.equals(o.get("idNo").getAsString())) throw Resp.fail(400, "该观演人已存在");
                }
                JsonObject a = new JsonObject();
                a.addProperty("id", st.nextId());
                a.addProperty("userId", userId);
                a.addProperty("realName", name);
                a.addProperty("idType", idType);
                a.addProperty("idNo", idNo);
                a.addProperty("description", type.get("description").getAsString());
                a.addProperty("age", "ID_CARD".equals(idType) ? age(idNo) : 30);
                list.add(a);
                return a;
            });
        });
        s.delete("user/audiences/{id}", r -> {
            JsonArray list = st.userList(r.requireUser(), "audiences");
            return st.sync(() -> {
                JsonObject a = State.find(list, "id", r.param("id"));
                if (a == null) throw Resp.fail(404, "观演人不存在");
                list.remove(a);
                return true;
            });
        });

        // ---- feedback ----
        s.post("user/feedback", r -> {
            String userId = r.requireUser();
            String content = trim(r.field("content"));
            if (content.length() < 5) throw Resp.fail(400, "反馈内容太短，请再多写一些");
            if (content.length() > 1000) throw Resp.fail(400, "反馈内容不能超过1000字");
            JsonObject f = r.body.deepCopy();
            f.addProperty("id", st.nextId());
            st.sync(() -> { st.userList(userId, "feedback").add(f); return null; });
            JsonObject o = new JsonObject();
            o.addProperty("result", true);
            return o;
        });
    }

    private static JsonArray users(State st) { return st.userList("*", "users"); }

    private static JsonObject user(State st, String userId) {
        JsonObject u = State.find(users(st), "userId", userId);
        if (u == null) throw Resp.fail(401, "请先登录");
        return u;
    }

    private static String trim(String s) { return s == null ? "" : s.trim(); }

    private static String phone(Req r) {
        String phone = trim(r.field("cellphone"));
        if (!phone.matches("1\\d{10}")) throw Resp.fail(400, "请输入正确的手机号");
        return phone;
    }

    /** Fills an address from the body (the app's AddressEn.toParamsMap: name, cellphone, province, city, district codes, address, default). */
    private static JsonObject address(State st, Req r, JsonObject a) {
        String name = trim(r.field("name")), phone = trim(r.field("cellphone")), detail = trim(r.field("address"));
        if (name.isEmpty()) throw Resp.fail(400, "请输入收货人姓名");
        if (!phone.matches("1\\d{10}")) throw Resp.fail(400, "请输入正确的手机号");
        if (detail.isEmpty()) throw Resp.fail(400, "请输入详细地址");
        JsonObject province = State.find(st.list("locations"), "code", trim(r.field("province")));
        JsonObject city = province == null ? null : State.find(province.getAsJsonArray("cities"), "code", trim(r.field("city")));
        JsonObject district = city == null ? null : State.find(city.getAsJsonArray("districts"), "code", trim(r.field("district")));
        if (district == null) throw Resp.fail(400, "请选择所在地区");
        JsonObject loc = new JsonObject();
        loc.addProperty("locationId", district.get("code").getAsString());
        loc.addProperty("province", province.get("province").getAsString());
        loc.addProperty("city", city.get("city").getAsString());
        loc.addProperty("district", district.get("district").getAsString());
        loc.addProperty("provinceCode", province.get("code").getAsInt());
        loc.addProperty("cityCode", city.get("code").getAsInt());
        loc.addProperty("districtCode", district.get("code").getAsInt());
        a.addProperty("clientName", name);
        a.addProperty("cellphone", phone);
        a.addProperty("detailAddress", detail);
        a.addProperty("locationId", loc.get("locationId").getAsString());
        a.add("location", loc);
        a.addProperty("isDefault", "1".equals(r.field("default")) || "true".equals(r.field("default")));
        return a;
    }

    /** The check digit of an 18-character resident ID number (GB 11643). */
    static boolean idCardChecksumOk(String id) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private static int age(String id) {
        int year = Integer.parseInt(id.substring(6, 10));
        return java.time.Year.now().getValue() - year;
    }

    /** The first part of a multipart body, or the body itself when it is not multipart. */
    private static byte[] filePart(Req r) {
        String type = r.header("Content-Type");
        byte[] raw = r.rawBody;
        if (type == null || !type.contains("multipart")) return raw;
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n");
        if (start < 0) return new byte[0];
        String boundary = "\r\n--" + type.replaceFirst(".*boundary=", "").replace("\"", "");
        int end = text.indexOf(boundary, start + 4);
        return Arrays.copyOfRange(raw, start + 4, end < 0 ? raw.length : end);
    }

    /** The image code drawn as a small PNG. */
    private static byte[] captcha(String code) throws Exception {
        BufferedImage img = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x333333));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 30));
        g.drawString(code, 18, 36);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
