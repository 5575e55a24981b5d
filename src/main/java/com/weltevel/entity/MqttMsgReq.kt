/*
 * An outgoing MQTT text message for a broadcast. msgType is always TXT_MSG, and the text is
 * wrapped in a Content object.
 */
package com.weltevel.entity

import java.io.Serializable

class MqttMsgReq : Serializable {

    var liveActId: String? = null


    val msgType = MSG_TYPE_TXT_MSG

    private var content: Content? = null

    fun setContent(contentText: String?) {
        // Null text leaves any earlier content untouched.
        if (contentText == null) return
        content = Content().apply {
            text = contentText
        }
    }

    class Content : Serializable {
        var text: String? = null
    }

    companion object {

        private const val MSG_TYPE_TXT_MSG = "TXT_MSG"
    }
}
