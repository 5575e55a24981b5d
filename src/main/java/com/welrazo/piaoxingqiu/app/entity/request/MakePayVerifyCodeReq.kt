/*
 * Serializable data class wrapping transaction id strings, compared by value.
 */
package com.welrazo.piaoxingqiu.app.entity.request

import java.io.Serializable

data class MakePayVerifyCodeReq(val transactionIds: List<String>) : Serializable
