// Stand-in for the app's backend (which can't be had): serves the paths that the app's Retrofit services call.
package server;

import com.google.gson.JsonObject;

/**
 * The React pages' HTTP module (PXQRNHTTPManager) sends any method to any path; "react/echo"
 * answers every method with what it received: the method, the body's content type, the query
 * and the body fields (form fields or JSON).
 */
final class ReactApi {
    private ReactApi() {}

    static void register(StubServer s) {
        for (String method : new String[]{"GET", "POST", "PUT", "PATCH", "DELETE"}) {
            s.route(method, "react/echo", r -> {
                JsonObject out = new JsonObject();
                out.addProperty("method", r.method);
                out.addProperty("contentType", r.header("Content-Type"));
                out.add("query", StubServer.toJson(r.query));
                out.add("body", r.body);
                return out;
            });
        }
    }
}
