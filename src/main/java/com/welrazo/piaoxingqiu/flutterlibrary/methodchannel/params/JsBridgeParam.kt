/*
 * Wraps one JavaScript string, fixed at construction, as a parameter.
 */
package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.params

import java.io.Serializable

class JsBridgeParam constructor(val js: String)
    : AbstractParam(), Serializable
