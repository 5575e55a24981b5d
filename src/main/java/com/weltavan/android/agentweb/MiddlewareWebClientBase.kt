package com.weltavan.android.agentweb

import android.webkit.WebViewClient

/**
 * A page client that [AgentWebView.initWebSettings] installs on the web view; subclasses override
 * the callbacks they handle and leave the rest to WebViewClient.
 */
open class MiddlewareWebClientBase : WebViewClient()
