/*
 * The response to a feedback report, carrying a single boolean result.
 */
package com.weltevel.entity

import java.io.Serializable

data class PlayerFeedbackRes(
    var result: Boolean
) : Serializable
