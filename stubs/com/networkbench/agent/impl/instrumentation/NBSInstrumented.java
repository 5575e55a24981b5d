// Plain stand-in for the Tingyun APM agent (com.networkbench), written from the app's callers:
// no monitoring, nothing recorded or sent.
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marker the agent's build plugin put on instrumented classes. */
@Retention(RetentionPolicy.CLASS)
public @interface NBSInstrumented {}
