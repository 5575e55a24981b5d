// Plain stand-in for the Tingyun APM agent (com.networkbench), written from the app's callers:
// no monitoring, nothing recorded or sent.
package com.networkbench.agent.impl.instrumentation;

import okhttp3.OkHttpClient;

/** Builds plain OkHttp clients; no monitoring interceptor is added. */
public final class NBSOkHttp3Instrumentation {
    private NBSOkHttp3Instrumentation() {}

    public static OkHttpClient init() { return new OkHttpClient(); }

    public static OkHttpClient builderInit(OkHttpClient.Builder builder) { return builder.build(); }
}
