// Plain stand-in for the Tingyun APM agent (com.networkbench), written from the app's callers:
// no monitoring, nothing recorded or sent.
package com.networkbench.agent.impl;

public final class NBSAppAgent {
    private NBSAppAgent() {}

    public static void setUserIdentifier(String userId) {}
}
