package com.welrazo.piaoxingqiu.app.widgets

import com.weltavan.android.agentweb.MiddlewareWebClientBase

/**
 * The page client the app's web views start from: WebViewClient's own answers, and the screens
 * override the callbacks they need. It can be handed to AgentWebView.initWebSettings either as
 * the client or as the middleware client.
 */
open class WebViewClientAdapter : MiddlewareWebClientBase()
