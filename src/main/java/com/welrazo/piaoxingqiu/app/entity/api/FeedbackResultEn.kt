package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

/**
 * 意见反馈结果
 * @param result 是否成功
 */
data class FeedbackResultEn(var result: Boolean) : Serializable
