// Stand-in for the app's backend (which can't be had): serves the paths that the app's Retrofit services call.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The live player: a live's details (seed "liveActs", kept mutable in state.userList("*", "liveActs");
 * "startsInMinutes" gives a not-started live its start time and count-down from now), the chat
 * (history in state.userList("live/" + id, "messages") from seed "liveMessages", newest first),
 * the connect token for the message broker ({@link LiveBroker}, started on the first token asked
 * for), appointments (state.userList(userId, "liveAppointments")), likes
 * (state.userList("live/" + id, "likes")) and reports (state.userList(userId, "liveFeedback")).
 */
public final class PlayerApi {
    private PlayerApi() {}

    private static final Map<State, LiveBroker> BROKERS = new ConcurrentHashMap<>();

    static void register(StubServer s) {
        State st = s.state;
        JsonObject history = st.seed().has("liveMessages") ? st.obj("liveMessages") : new JsonObject();
        history.entrySet().forEach(e -> st.userList("live/" + e.getKey(), "messages").addAll(e.getValue().getAsJsonArray().deepCopy()));

        s.get("live/acts/{id}", r -> {
            JsonObject out = requireAct(st, r.param("id")).deepCopy();
            if (out.has("startsInMinutes")) {
                long millis = out.remove("startsInMinutes").getAsLong() * 60_000L;
                out.addProperty("startTime", System.currentTimeMillis() + millis);
                out.addProperty("reserveTime", millis);
            }
            return out;
        });
        s.get("live/acts/{id}/connect_token", r -> {
            String user = r.requireUser();
            String id = liveId(st, r.param("id"));
            LiveBroker broker = BROKERS.computeIfAbsent(st, k -> new LiveBroker((sender, msg) -> upstream(st, sender, msg),
                    (viewer, topic) -> st.sync(() -> { st.userList(topic, "viewers").add(viewer); return null; })));
            String clientId = "live-" + id + "-" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            JsonObject o = new JsonObject();
            o.addProperty("clientId", clientId);
            o.addProperty("token", broker.issueToken(user, UUID.randomUUID().toString()));
            o.addProperty("username", encrypt(clientId, user));
            o.addProperty("serverURI", encrypt(clientId, broker.serverUri()));
            o.addProperty("sendTopic", "live/" + id + LiveBroker.SEND_SUFFIX);
            o.addProperty("recvTopic", "live/" + id + LiveBroker.RECV_SUFFIX);
            return o;
        });
        s.get("live/acts/{id}/messages", r -> st.sync(() -> st.userList("live/" + liveId(st, r.param("id")), "messages").deepCopy()));
        s.post("live/messages", r -> {
            String user = r.requireUser();
            String id = r.field("liveActId");
            JsonObject act = requireAct(st, id);
            JsonObject content = r.body.has("content") && r.body.get("content").isJsonObject() ? r.body.getAsJsonObject("content") : null;
            String text = content == null || !content.has("text") ? "" : content.get("text").getAsString().trim();
            if (text.isEmpty()) throw Resp.fail(3001, "评论内容不能为空");
            if (!act.get("allowComments").getAsBoolean() || !"LIVING".equals(act.get("liveActStatus").getAsString())) {
                throw Resp.fail(3002, "当前直播不允许评论");
            }
            JsonObject msg = message(st, id, "TXT_MSG", text);
            JsonObject stored = msg.deepCopy();
            stored.getAsJsonObject("content").add("user", sender(st, user));
            st.sync(() -> { st.userList("live/" + id, "messages").add(stored); move(st.userList("live/" + id, "messages")); return null; });
            LiveBroker broker = BROKERS.get(st);
            if (broker != null) broker.publish("live/" + id + LiveBroker.RECV_SUFFIX, stored);
            return msg; // the sender's own copy: the app names it with the user's name itself
        });
        s.get("live/acts/{id}/appointment", r -> {
            String user = r.requireUser();
            String id = liveId(st, r.param("id"));
            return st.sync(() -> st.userList(user, "liveAppointments").contains(new com.google.gson.JsonPrimitive(id)));
        });
        s.post("live/acts/{id}/appointment", r -> {
            String user = r.requireUser();
            String id = r.param("id");
            JsonObject act = requireAct(st, id);
            if (!"INIT".equals(act.get("liveActStatus").getAsString())) throw Resp.fail(3003, "直播已开始，无需预约");
            st.sync(() -> {
                JsonArray mine = st.userList(user, "liveAppointments");
                if (!mine.contains(new com.google.gson.JsonPrimitive(id))) mine.add(id);
                return null;
            });
            JsonObject o = new JsonObject();
            o.addProperty("shouldNotify", true);
            o.addProperty("text", "预约成功，开播前将提醒您");
            return o;
        });
        s.post("live/feedback", r -> {
            String user = r.requireUser();
            String content = r.field("content"), tag = r.field("tag");
            if (content == null || content.trim().length() < 10) throw Resp.fail(3004, "举报内容至少10个字");
            if (tag == null || tag.isBlank()) throw Resp.fail(3005, "请选择举报类型");
            JsonObject o = new JsonObject();
            o.addProperty("id", st.nextId());
            o.addProperty("targetId", r.field("targetId"));
            o.addProperty("tag", tag);
            o.addProperty("content", content);
            o.addProperty("feedBackType", r.field("feedBackType"));
            st.sync(() -> { st.userList(user, "liveFeedback").add(o); return null; });
            JsonObject res = new JsonObject();
            res.addProperty("result", true);
            return res;
        });
    }

    /**
     * Changes a live's status (LIVING, FINISHED, ...) as its host would, and tells its viewers through
     * the broker with the matching command message (LIVE_START_NTF, LIVE_END_NTF).
     */
    public static void changeStatus(StubServer s, String liveId, String status) {
        State st = s.state;
        st.sync(() -> { act(st, liveId).addProperty("liveActStatus", status); return null; });
        LiveBroker broker = BROKERS.get(st);
        if (broker != null) {
            broker.publish("live/" + liveId + LiveBroker.RECV_SUFFIX,
                    message(st, liveId, "FINISHED".equals(status) ? "LIVE_END_NTF" : "LIVE_START_NTF", null));
        }
    }

    /** The users subscribed to the live's messages (one entry per subscription). */
    public static JsonArray viewers(StubServer s, String liveId) {
        return s.state.sync(() -> s.state.userList("live/" + liveId + LiveBroker.RECV_SUFFIX, "viewers").deepCopy());
    }

    /** The users who liked the live, one entry per like received through the broker. */
    public static JsonArray likes(StubServer s, String liveId) {
        return s.state.sync(() -> s.state.userList("live/" + liveId, "likes").deepCopy());
    }

    /** A message a client sent on the live's send topic (a like, a text): counted and handed to every viewer with its sender. */
    private static void upstream(State st, String userId, JsonObject sent) {
        String id = sent.has("liveActId") && !sent.get("liveActId").isJsonNull() ? sent.get("liveActId").getAsString() : null;
        String type = sent.has("msgType") ? sent.get("msgType").getAsString() : "";
        if (id == null || st.sync(() -> act(st, id)) == null) return;
        String text = sent.has("content") && sent.get("content").isJsonObject() && sent.getAsJsonObject("content").has("text")
                ? sent.getAsJsonObject("content").get("text").getAsString() : null;
        JsonObject msg = message(st, id, type, text);
        msg.getAsJsonObject("content").add("user", sender(st, userId));
        st.sync(() -> {
            if ("LIKE".equals(type)) st.userList("live/" + id, "likes").add(userId);
            return null;
        });
        BROKERS.get(st).publish("live/" + id + LiveBroker.RECV_SUFFIX, msg);
    }

    private static JsonObject message(State st, String liveId, String type, String text) {
        JsonObject msg = new JsonObject();
        msg.addProperty("liveActId", liveId);
        msg.addProperty("msgId", "m" + st.nextId());
        msg.addProperty("msgTime", String.valueOf(System.currentTimeMillis()));
        msg.addProperty("msgType", type);
        JsonObject content = new JsonObject();
        if (text != null) content.addProperty("text", text);
        msg.add("content", content);
        return msg;
    }

    private static JsonObject sender(State st, String userId) {
        JsonObject user = st.sync(() -> State.find(st.userList("*", "users"), "userId", userId));
        JsonObject o = new JsonObject();
        o.addProperty("id", userId);
        o.addProperty("name", user != null && user.has("nickname") ? user.get("nickname").getAsString() : "用户" + userId);
        return o;
    }

    /** Moves the last item (the newest) to the front: the history is kept newest first. */
    private static void move(JsonArray list) {
        JsonElement last = list.remove(list.size() - 1);
        JsonArray rest = list.deepCopy();
        while (list.size() > 0) list.remove(0);
        list.add(last);
        list.addAll(rest);
    }

    private static JsonObject act(State st, String id) { return id == null ? null : State.find(st.userList("*", "liveActs"), "id", id); }

    /** The live with this id; 404 when there is none. */
    private static JsonObject requireAct(State st, String id) {
        JsonObject act = st.sync(() -> act(st, id));
        if (act == null) throw Resp.fail(404, "直播不存在或已下架");
        return act;
    }

    private static String liveId(State st, String id) {
        requireAct(st, id);
        return id;
    }

    /** The protocol's encoding of the token's user name and address: Base64 of AES/ECB/PKCS5Padding under the client id's last 8 characters, twice. */
    static String encrypt(String clientId, String plain) {
        try {
            String part = clientId.substring(Math.max(0, clientId.length() - 8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec((part + part).getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
