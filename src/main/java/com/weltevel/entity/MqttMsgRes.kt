/*
 * An incoming MQTT message for a broadcast, classified by msgType through the isType getters. Text
 * and sender come from the nested Content and User, with empty-string fallbacks. A null msgType
 * makes every isType getter false.
 */
package com.weltevel.entity

import java.io.Serializable

class MqttMsgRes : Serializable {

    var liveActId: String? = null
    var msgId: String? = null
    var userToken: String? = null
    var msgTime: String? = null

    var nickName: String? = null

    var msgType: MsgType? = null


    private var content: Content? = null

    fun setContent(contentText: String?) {
        // Null text leaves the earlier content as it is.
        if (contentText == null) return
        content = Content().apply {
            text = contentText
        }
    }

    val isTypeText: Boolean
        get() = MsgType.TXT_MSG == msgType

    val isTypeGift: Boolean
        get() = MsgType.GIFT == msgType

    val isTypeLike: Boolean
        get() = MsgType.LIKE == msgType

    /**
     * The start, end, pause and resume notices together count as commands.
     */
    val isTypeCommand: Boolean
        get() = MsgType.LIVE_START_NTF == msgType ||
                MsgType.LIVE_END_NTF == msgType ||
                MsgType.LIVE_PAUSE_NTF == msgType ||
                MsgType.LIVE_RESUME_NTF == msgType

    val isTypeNotification: Boolean
        get() = MsgType.NOTIFICATION == msgType

    val userId: String
        get() = content?.user?.id ?: ""

    fun getContent(): String = content?.text ?: ""

    val userName: String
        get() = nickName ?: run {
            content?.user?.name
        } ?: ""

    class Content : Serializable {
        var text: String? = null
        var user: User? = null
    }

    enum class MsgType {
        TXT_MSG,
        LIKE,
        GIFT,
        NOTIFICATION,
        LIVE_START_NTF,
        LIVE_END_NTF,
        LIVE_PAUSE_NTF,
        LIVE_RESUME_NTF
    }

    class User : Serializable {
        var id: String? = null
        var name: String? = null
        var icon: String? = null
    }
}
