// Plain stand-in for the Tingyun APM agent (com.networkbench), written from the app's callers:
// no monitoring, nothing recorded or sent.
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONArray;

/** Delegates to {@link JSONArray}. */
public final class NBSJSONArrayInstrumentation {
    private NBSJSONArrayInstrumentation() {}

    public static String toString(JSONArray array) { return array.toString(); }
}
