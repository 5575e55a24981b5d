/*
 * Serializable holder for a single JavaScript string in js.
 */
package com.welrazo.piaoxingqiu.flutter.methodchannel.params

import java.io.Serializable

class JsBridgeParam(
    val js: String
) : Serializable
