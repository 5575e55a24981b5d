package com.welrazo.piaoxingqiu.user.entity.api

import java.io.Serializable

/**
 * The user's own details as the user info page shows them; sex: 1 man, 2 woman, 0 or null unset.
 */
class UserDetailEn : Serializable {
    var userId: String? = null
    var nickname: String? = null
    var cellphone: String? = null
    var faviconUrl: String? = null
    var sex: Int? = null
    var birthday: String? = null
}
