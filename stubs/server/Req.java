// Stand-in for the app's backend (which can't be had): serves the paths that the app's Retrofit services call.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request as a handler sees it: path params, query params, headers, parsed body, shared state. */
public final class Req {
    public final String method;
    public final Map<String, String> params;
    public final Map<String, String> query;
    public final Headers headers;
    /** JSON body, or form-urlencoded fields as string members; a JSON array body sits under "items"; empty if none (or another type, e.g. multipart: rawBody). */
    public final JsonObject body;
    public final byte[] rawBody;
    public final State state;

    Req(String method, Map<String, String> params, String rawQuery, Headers headers, String contentType, byte[] raw, State state) {
        this.method = method;
        this.params = params;
        this.query = parseForm(rawQuery);
        this.headers = headers;
        this.rawBody = raw;
        this.state = state;
        JsonObject b = new JsonObject();
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (!text.isEmpty()) {
            if (contentType != null && contentType.contains("json") || text.startsWith("{") || text.startsWith("[")) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) b = e.getAsJsonObject(); else b.add("items", e);
            } else if (contentType == null || contentType.contains("form-urlencoded")) {
                parseForm(text).forEach(b::addProperty);
            }
        }
        this.body = b;
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    public String param(String name) { return params.get(name); }
    public String query(String name) { return query.get(name); }
    public String query(String name, String def) { return query.getOrDefault(name, def); }
    public int queryInt(String name, int def) {
        try { return Integer.parseInt(query.get(name)); } catch (RuntimeException e) { return def; }
    }
    public String header(String name) { return headers.getFirst(name); }

    /** A body field as a string, else the query param of that name, else null. */
    public String field(String name) {
        JsonElement e = body.get(name);
        if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return query.get(name);
    }

    /** The access token sent (header access-token / token / Authorization Bearer, or field accessToken), or null. */
    public String token() {
        for (String h : new String[]{"access-token", "accessToken", "token"}) if (header(h) != null && !header(h).isBlank()) return header(h);
        String a = header("Authorization");
        if (a != null && !a.isBlank()) return a.replaceFirst("(?i)^Bearer\\s+", "");
        return field("accessToken");
    }

    /** The logged-in user's id; throws a 401 envelope when no valid token came. */
    public String requireUser() {
        String user = state.userOf(token());
        if (user == null) throw new Resp.Failure(Resp.error(401, "请先登录"));
        return user;
    }

    public String baseUrl() { return state.baseUrl(); }
}
