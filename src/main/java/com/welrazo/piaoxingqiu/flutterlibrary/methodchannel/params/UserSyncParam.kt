/*
 * Carries a user's tokens and profile fields between the native UserEn entity and JSON for
 * exchange with Flutter. The UserEn constructor and toUser copy the same fields in opposite
 * directions. userName fills nickname on the way in, and nickname is written to UserEn.nickname on
 * the way out. toString and toJson produce the same JSON text.
 */
package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.params

import com.welrazo.piaoxingqiu.app.entity.api.UserEn
import com.welrazo.piaoxingqiu.app.helper.JsonHelper

class UserSyncParam : AbstractParam {
    /**
     * Token相关字段
     */
    var accessToken: String? = null
    var refreshToken: String? = null

    /**
     * Unlike the other fields, it is non-null and defaults to an empty string.
     */
    var nickname: String = ""
    var avatar: String? = null
    var userId: String? = null
    var cellphone: String? = null
    var mtcUserId: String? = null

    constructor() : super()

    constructor(user: UserEn) : this() {
        accessToken = user.accessToken
        refreshToken = user.refreshToken
        nickname = user.userName
        avatar = user.faviconUrl
        userId = user.userId
        cellphone = user.cellphone
        mtcUserId = user.mtcUserId
    }

    override fun toString(): String {
        // A null serialization result becomes an empty string, so neither method returns null.
        return JsonHelper.convertObject2String(this) ?: ""
    }

    fun toJson(): String {
        return JsonHelper.convertObject2String(this) ?: ""
    }

    /**
     * 转化为User
     */
    fun toUser(): UserEn {
        val user = UserEn()
        user.accessToken = accessToken
        user.refreshToken = refreshToken

        user.nickname = nickname
        user.faviconUrl = avatar
        user.userId = userId
        user.cellphone = cellphone

        user.mtcUserId = mtcUserId
        return user
    }
}
