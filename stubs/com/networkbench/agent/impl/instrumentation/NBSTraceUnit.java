// Plain stand-in for the Tingyun APM agent (com.networkbench), written from the app's callers:
// no monitoring, nothing recorded or sent.
package com.networkbench.agent.impl.instrumentation;

/** Type of the {@code _nbs_trace} fields; holds nothing here. */
public class NBSTraceUnit {}
