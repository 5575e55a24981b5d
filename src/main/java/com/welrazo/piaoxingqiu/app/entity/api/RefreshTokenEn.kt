package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

/**
 * 刷新token实体类
 */
class RefreshTokenEn : Serializable {
    /**
     * accessToken
     */
    val accessToken: String? = null

    /**
     * 移动电话
     */
    var cellphone: String? = null
}
