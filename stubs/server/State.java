// Stand-in for the app's backend (which can't be had): serves the paths that the app's Retrofit services call.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

/** Shared state: the seed data of seed.json and each module's seed-<module>.json (read-only by convention) and the mutable state; thread-safe. */
public final class State {
    private final String baseUrl;
    private final JsonObject seed;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();     // token -> user id
    private final Map<String, JsonArray> userLists = new ConcurrentHashMap<>(); // "user/key" -> list
    private final Map<String, Integer> stock = new ConcurrentHashMap<>();       // "session/seat plan" -> tickets left
    private final AtomicLong ids = new AtomicLong(100000);

    State(String baseUrl) {
        this.baseUrl = baseUrl;
        seed = new JsonObject();
        for (String module : StubServer.MODULES) {
            String name = module.isEmpty() ? "/server/seed.json" : "/server/seed-" + module + ".json";
            try (InputStream in = State.class.getResourceAsStream(name)) {
                if (in == null) continue;
                StubServer.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).entrySet()
                        .forEach(e -> seed.add(e.getKey(), e.getValue()));
            } catch (IOException e) { throw new RuntimeException(e); }
        }
    }

    public String baseUrl() { return baseUrl; }
    public JsonObject seed() { return seed; }
    public JsonObject obj(String key) { return seed.getAsJsonObject(key); }
    public JsonArray list(String key) { return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray(); }

    /** The item of seed list listKey whose idField equals id, or null. */
    public JsonObject find(String listKey, String idField, String id) { return find(list(listKey), idField, id); }
    public static JsonObject find(JsonArray list, String idField, String id) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(idField) && o.get(idField).getAsString().equals(id)) return o;
        }
        return null;
    }

    /** Issues a new token for the user. */
    public String issueToken(String userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, userId);
        return t;
    }
    /** The user of a token, or null. */
    public String userOf(String token) { return token == null ? null : tokens.get(token); }
    public void revoke(String token) { if (token != null) tokens.remove(token); }

    /** A fresh numeric id (as a string) for new orders, addresses, ... */
    public String nextId() { return String.valueOf(ids.incrementAndGet()); }

    /** The user's own mutable list under key (orders, addresses, ...), first a copy of seed list key if any. */
    public JsonArray userList(String user, String key) {
        return userLists.computeIfAbsent(user + "/" + key, k -> list(key).deepCopy());
    }

    /** Tickets left of each "session id/seat plan id" (the show pages fill it from the seed on first use; orders take and return them). */
    public Map<String, Integer> stock() { return stock; }

    /** Runs f holding the state lock: use it for every read-modify-write of mutable lists. */
    public synchronized <T> T sync(Supplier<T> f) { return f.get(); }
}
