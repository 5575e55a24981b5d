package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

/**
 *
 * @param content 反馈内容
 * @param imgUrls 图片url列表
 */
data class FeedbackReqEn(
    var content: String, var imgUrls: List<String>,
    var feedBackType:String = "COMMON"
) : Serializable
