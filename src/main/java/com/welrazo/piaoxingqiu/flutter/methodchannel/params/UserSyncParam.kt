/*
 * Moves user session data between UserEn and forms that can be passed on. The secondary
 * constructor copies fields from a UserEn, and toUser rebuilds one from them. toJson and toString
 * both serialize the object through JsonHelper, falling back to an empty string. toJsonMap builds
 * a flat map of the same fields.
 */
package com.welrazo.piaoxingqiu.flutter.methodchannel.params

import com.welrazo.piaoxingqiu.app.entity.api.UserEn
import com.welrazo.piaoxingqiu.app.helper.JsonHelper

class UserSyncParam : AbstractParam {

    var accessToken: String? = null
    var refreshToken: String? = null
    var nickname: String = ""
    var avatar: String? = null
    var userId: String? = null
    var cellphone: String? = null
    var mtcUserId:String? = null

    constructor() : super()

    constructor(user:UserEn) : this() {
        this.accessToken = user.getAccessToken()
        this.refreshToken = user.refreshToken
        this.nickname = user.getUserName()
        this.avatar = user.faviconUrl
        this.userId = user.getUserId()
        this.cellphone = user.getCellphone()
        this.mtcUserId = user.getMtcUserId()
    }

    fun toJson(): String {
        return JsonHelper.convertObject2String(this) ?: ""
    }

    /**
     * Every value in the map is non-null: each nullable field becomes "" when unset, so the map
     * always holds all seven keys.
     */
    fun toJsonMap():Map<String,Any> {
        return mutableMapOf<String,Any>().also {
            it["accessToken"] = accessToken ?: ""
            it["refreshToken"] = refreshToken ?: ""
            it["nickname"] = nickname
            it["avatar"] = avatar ?: ""
            it["userId"] = userId ?: ""
            it["cellphone"] = cellphone ?: ""
            it["mtcUserId"] = mtcUserId ?: ""
        }
    }

    override fun toString(): String {
        return JsonHelper.convertObject2String(this) ?: ""
    }

    /**
     * Reverses the secondary constructor, but nickname is written to the nickname property, while
     * the constructor read it from getUserName.
     */
    fun toUser():UserEn {
        return UserEn().also {
            it.setAccessToken(accessToken)
            it.refreshToken = refreshToken
            it.nickname = nickname
            it.faviconUrl = avatar
            it.setUserId(userId)
            it.setCellphone(cellphone)
            it.setMtcUserId(mtcUserId)
        }
    }

}
