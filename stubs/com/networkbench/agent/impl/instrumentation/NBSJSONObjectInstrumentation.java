// Plain stand-in for the Tingyun APM agent (com.networkbench), written from the app's callers:
// no monitoring, nothing recorded or sent.
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/** Delegates to {@link JSONObject}. */
public final class NBSJSONObjectInstrumentation {
    private NBSJSONObjectInstrumentation() {}

    public static JSONObject init(String json) throws JSONException { return new JSONObject(json); }

    public static String toString(JSONObject object) { return object.toString(); }
}
