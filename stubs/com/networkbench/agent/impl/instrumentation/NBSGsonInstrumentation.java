// Plain stand-in for the Tingyun APM agent (com.networkbench), written from the app's callers:
// no monitoring, nothing recorded or sent.
package com.networkbench.agent.impl.instrumentation;

import com.google.gson.Gson;
import java.lang.reflect.Type;

/** Delegates to the given {@link Gson}. */
public final class NBSGsonInstrumentation {
    private NBSGsonInstrumentation() {}

    public static String toJson(Gson gson, Object src) { return gson.toJson(src); }

    public static <T> T fromJson(Gson gson, String json, Type typeOfT) { return gson.fromJson(json, typeOfT); }
}
