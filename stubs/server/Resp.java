// Stand-in for the app's backend (which can't be had): serves the paths that the app's Retrofit services call.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;

/** A response: the app's envelope {statusCode, comments, data[, pagination]}, raw JSON, or bytes. */
public final class Resp {
    /** Thrown by a handler (or Req.requireUser) to answer at once with an error envelope. */
    public static final class Failure extends RuntimeException {
        public final Resp resp;
        public Failure(Resp resp) { super(resp.text); this.resp = resp; }
    }

    final int httpStatus;
    final String contentType;
    private final byte[] bytes;
    private final String text; // JSON text, "{baseUrl}" replaced when sent

    private Resp(int httpStatus, String contentType, String text, byte[] bytes) {
        this.httpStatus = httpStatus; this.contentType = contentType; this.text = text; this.bytes = bytes;
    }

    private static JsonObject envelope(int code, String comments, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", code);
        o.addProperty("comments", comments);
        o.add("data", data == null ? JsonNull.INSTANCE : StubServer.toJson(data));
        return o;
    }

    /** Envelope with statusCode 200. */
    public static Resp ok(Object data) { return json(envelope(200, "", data)); }

    /** Error envelope (HTTP 200, the app reads statusCode) with a Chinese message. */
    public static Resp error(int statusCode, String comments) { return json(envelope(statusCode, comments, null)); }

    /** Shortcut to throw from a handler: {@code throw Resp.fail(404, "...")}. */
    public static Failure fail(int statusCode, String comments) { return new Failure(error(statusCode, comments)); }

    /** A page of the list by the offset/length query params (default 0/20), with the pagination block. */
    public static Resp page(JsonArray all, Req req) {
        int offset = Math.max(0, req.queryInt("offset", 0)), length = Math.max(0, req.queryInt("length", 20));
        JsonArray slice = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + length); i++) slice.add(all.get(i));
        JsonObject o = envelope(200, "", slice), p = new JsonObject();
        p.addProperty("offset", offset);
        p.addProperty("length", length);
        p.addProperty("count", all.size());
        o.add("pagination", p);
        return json(o);
    }

    /** JSON not enveloped. */
    public static Resp json(JsonElement e) { return new Resp(200, "application/json; charset=utf-8", e.toString(), null); }

    public static Resp bytes(int httpStatus, String contentType, byte[] data) { return new Resp(httpStatus, contentType, null, data); }

    byte[] bytes(String baseUrl) {
        return bytes != null ? bytes : text.replace("{baseUrl}", baseUrl).getBytes(StandardCharsets.UTF_8);
    }
}
