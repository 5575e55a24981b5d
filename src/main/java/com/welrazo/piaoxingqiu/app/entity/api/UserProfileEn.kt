package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

/**
 * Description: 用户信息
 *
 */
class UserProfileEn : Serializable {
    /**
     * 用户名
     */
    var nickname: String? = null
    /**
     * 头像地址
     */
    var avatar: String? = null
    /**
     * 生日
     */
    var birthday: Long = 0
}
