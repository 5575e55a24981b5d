/*
 * Holds a connection token whose username and server address are stored encrypted and are
 * decrypted on every read. The key for that is built from clientId.
 */
package com.weltevel.entity

import crypto.CryptoHelper
import java.io.Serializable

class ConnectTokenRes : Serializable {

    var token: String? = null
        private set
    var clientId: String? = null
        private set
    private var username: String? = null
    private var serverURI: String? = null
    var sendTopic: String? = null
        private set
    var recvTopic: String? = null
        private set

    /**
     * 取后8位，重复一遍，作为解密用户名和服务地址的秘钥。
     */
    private fun keySeed(): String {
        // The key is the last eight characters of clientId, written twice. For "abc123456789",
        // startIndex is 4, which gives "23456789" and the key "2345678923456789". A clientId
        // shorter than eight characters is doubled whole.
        clientId ?: return ""
        val length = clientId?.length
        val startIndex = Math.max(0, length!! - 8)
        val subString = clientId!!.substring(startIndex, length)
        return subString + subString//重复一次
    }

    val userName: String?
        get() = CryptoHelper.getInstance().decrypt(keySeed(), username).trim { it <= ' ' }

    val serverUrl: String?
        get() = CryptoHelper.getInstance().decrypt(keySeed(), serverURI).trim { it <= ' ' }
}
