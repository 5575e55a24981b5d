/*
 * Serializable feedback response carrying only a boolean result flag.
 */
package com.welrazo.piaoxingqiu.other.entity.api

import java.io.Serializable

data class FeedbackResultEn(var result: Boolean) : Serializable
