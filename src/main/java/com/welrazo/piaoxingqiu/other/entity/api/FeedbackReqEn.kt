/*
 * Feedback request body: text, image URLs and a type defaulting to COMMON.
 */
package com.welrazo.piaoxingqiu.other.entity.api

import java.io.Serializable

data class FeedbackReqEn(var content: String, var imgUrls: List<String>, var feedBackType: String = "COMMON") : Serializable {
}
