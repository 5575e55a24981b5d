// Plain stand-in for the Tingyun APM agent (com.networkbench), written from the app's callers:
// no monitoring, nothing recorded or sent.
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

/** Plain {@link WebViewClient}; the agent's page timing is left out. */
public class NBSWebViewClient extends WebViewClient {}
