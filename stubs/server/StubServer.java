// Stand-in for the app's backend (which can't be had): serves the paths that the app's Retrofit services call.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/** The server: a routing table of (method, path pattern with {name} segments) to handlers. */
public final class StubServer {
    /** A handler returns a {@link Resp}, or any other value (JsonElement, String, number, bean...) as envelope data. */
    public interface Handler { Object handle(Req req) throws Exception; }

    private record Route(String method, String[] parts, Handler handler, int literals) {}

    private static final Gson GSON = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    public final State state;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        state = new State("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        for (String module : MODULES) {
            register(module.isEmpty() ? "StartApi" : Character.toUpperCase(module.charAt(0)) + module.substring(1) + "Api");
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        http.start();
    }

    /** The endpoint groups: class server.<Module>Api (register(StubServer)) and seed data seed-<module>.json, each if present. */
    static final String[] MODULES = {"", "show", "order", "ticket", "user", "home", "coupon", "player", "react", "entry", "showDetail"};

    private void register(String className) {
        try {
            java.lang.reflect.Method m = Class.forName("server." + className).getDeclaredMethod("register", StubServer.class);
            m.setAccessible(true);
            m.invoke(null, this);
        } catch (ClassNotFoundException e) {
            // that group has no endpoints yet
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className, e);
        }
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (IOException e) { throw new RuntimeException(e); }
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return state.baseUrl(); }
    public void stop() { http.stop(0); }

    /** Adds a route; pattern is relative to the base URL, e.g. "app/agreements/{id}". */
    public StubServer route(String method, String pattern, Handler h) {
        String[] parts = split(pattern);
        int lit = 0;
        for (String p : parts) if (!p.startsWith("{")) lit++;
        routes.add(new Route(method.toUpperCase(), parts, h, lit));
        return this;
    }
    public StubServer get(String pattern, Handler h) { return route("GET", pattern, h); }
    public StubServer post(String pattern, Handler h) { return route("POST", pattern, h); }
    public StubServer put(String pattern, Handler h) { return route("PUT", pattern, h); }
    public StubServer delete(String pattern, Handler h) { return route("DELETE", pattern, h); }

    private static String[] split(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    private void serve(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String[] parts = split(ex.getRequestURI().getRawPath());
            Route best = null;
            Map<String, String> params = null;
            for (Route r : routes) {
                if (!r.method.equals(method) || r.parts.length != parts.length) continue;
                Map<String, String> m = new LinkedHashMap<>();
                boolean ok = true;
                for (int i = 0; i < parts.length && ok; i++) {
                    String seg = URLDecoder.decode(parts[i], StandardCharsets.UTF_8);
                    if (r.parts[i].startsWith("{")) m.put(r.parts[i].substring(1, r.parts[i].length() - 1), seg);
                    else ok = r.parts[i].equals(seg);
                }
                if (ok && (best == null || r.literals > best.literals)) { best = r; params = m; }
            }
            if (best == null) {
                resp = Resp.error(404, "请求的接口不存在");
            } else {
                Req req = new Req(method, params, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(),
                        ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes(), state);
                Object out = best.handler.handle(req);
                resp = out instanceof Resp r ? r : Resp.ok(out);
            }
        } catch (Resp.Failure f) {
            resp = f.resp;
        } catch (Exception e) {
            e.printStackTrace();
            resp = Resp.error(500, "服务器开小差了，请稍后再试");
        }
        byte[] body = resp.bytes(state.baseUrl());
        ex.getResponseHeaders().set("Content-Type", resp.contentType);
        ex.sendResponseHeaders(resp.httpStatus, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    /** Gson shared by handlers and State. */
    public static Gson gson() { return GSON; }

    static JsonObject parseObject(String json) { return JsonParser.parseString(json).getAsJsonObject(); }
    static JsonElement toJson(Object o) { return o instanceof JsonElement e ? e : GSON.toJsonTree(o); }

    public static void main(String[] args) throws InterruptedException {
        System.setProperty("java.awt.headless", "true");
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("STUB_SERVER_URL=" + s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
