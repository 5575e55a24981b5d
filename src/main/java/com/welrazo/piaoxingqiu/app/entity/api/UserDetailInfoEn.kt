/*
 * Holds serializable user profile data. userName decodes the nickname from backslash-u escape
 * sequences through unicodeToCn, and returns an empty string when the nickname is null.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

/**
 * 用户详细信息
 */
class UserDetailInfoEn : Serializable {
    var cellPhone: String? = null
    /**
     * 城市名称
     */
    var city: String? = null
    /**
     * 城市id
     */
    var cityOID: String? = null
    /**
     * 头像url
     */
    var faviconUrl: String? = null
    /**
     * 别名
     */
    var nickname: String? = null
    /**
     * 性别
     */
    var sex: Int? = 0
    /**
     * 出生年月日
     */
    var birthday: Long? = 0L
    /**
     * 用户填写了姓名和性别等信息
     */
    var completed: Boolean? = false
    /**
     * 获取用户姓名
     */
    val userName: String?
        get() {
            var userName = ""
            if(nickname != null)
                userName = unicodeToCn(nickname!!)
            return userName
        }



    companion object {
        /**
         * unicode 转字符串
         */
        private fun unicodeToCn(unicode: String): String {

            val strArr = unicode.split("\\u")
            var returnStr = strArr[0]
            for (i in 1 until strArr.size) {
                try {
                    // The whole segment is read as hex, so trailing hex letters join the code:
                    // "0041b" becomes 0x41B. A segment that fails to parse is dropped entirely.
                    returnStr += Integer.valueOf(strArr[i], 16).toChar()
                } catch (e: Exception) {

                }

            }

            return returnStr
        }
    }
}
