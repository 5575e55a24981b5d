/*
 * Serializable user session record. The token and id getters turn null into an empty string, and
 * userName prefers the decoded nickname, falling back to the decoded, masked phone number.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.welrazo.piaoxingqiu.app.util.StringUtil
import java.io.Serializable

class UserEn : Serializable {

    var accessToken: String? = null
        get() {
            return if (field == null) "" else field
        }
    var cellphone: String? = null
    @JvmField
    var faviconUrl: String? = null
    var mtcUserId: String? = null
    @JvmField
    var nickname: String? = null
    @JvmField
    var refreshToken: String? = null
    var userId: String? = null
        get() {
            return if (field == null) "" else field
        }

    var isNew: Boolean? = false

    @SerializedName("createAftAppointDate")
    var providerNewUserCoupon: Boolean? = isNew

    // 昵称，没有昵称时为脱敏后的手机号
    val userName: String
        get() {
            return if (!TextUtils.isEmpty(nickname)) StringUtil.unicodeToCn(nickname) else {
                StringUtil.reduceSensitive(StringUtil.unicodeToCn(cellphone))
            }
        }

}
