// Plain stand-in for the Tingyun APM agent (com.networkbench), written from the app's callers:
// no monitoring, nothing recorded or sent.
package com.networkbench.agent.impl.background;

public final class NBSApplicationStateMonitor {
    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();

    private NBSApplicationStateMonitor() {}

    public static NBSApplicationStateMonitor getInstance() { return INSTANCE; }

    public void activityStarted(String activityName) {}

    public void activityStopped(String activityName) {}
}
