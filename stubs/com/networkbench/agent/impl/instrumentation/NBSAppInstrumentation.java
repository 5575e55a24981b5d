// Plain stand-in for the Tingyun APM agent (com.networkbench), written from the app's callers:
// no monitoring, nothing recorded or sent.
package com.networkbench.agent.impl.instrumentation;

public final class NBSAppInstrumentation {
    private NBSAppInstrumentation() {}

    public static void activityCreateEndIns() {}

    public static void activityRestartBeginIns(String activityName) {}

    public static void activityRestartEndIns() {}

    public static void activityResumeBeginIns(String activityName) {}

    public static void activityResumeEndIns() {}

    public static void activityStartEndIns() {}
}
