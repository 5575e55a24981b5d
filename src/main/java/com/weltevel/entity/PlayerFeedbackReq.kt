/*
 * A feedback report about a target, typed LIVE_REPORT unless another type is given.
 */
package com.weltevel.entity

import java.io.Serializable

data class PlayerFeedbackReq(
    var content: String,//内容
    var tag: String,
    var targetId: String?,
    var feedBackType: String = "LIVE_REPORT"
) : Serializable
