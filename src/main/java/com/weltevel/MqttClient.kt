/*
 * Forwards every call to one MqttAndroidClientProxy, which this class owns. It also adapts this
 * class's listener type to the proxy's listener type.
 */
package com.weltevel

import com.weltevel.entity.ConnectTokenRes
import com.weltevel.entity.MqttMsgRes
import livecore.MqttAndroidClientProxy

/** The player fragment's message connection: the same MQTT connection as [MqttAndroidClientProxy]. */
class MqttClient {

    interface MessageArrivedListener {
        fun messageArrived(msg: MqttMsgRes?)
    }

    private val proxy = MqttAndroidClientProxy()

    /**
     * The proxy drops its listener here, so setMessageArrivedListener must be called after this.
     */
    fun initMqttAndroidClient(connectTokenRes: ConnectTokenRes, liveActId: String) =
        proxy.initMqttAndroidClient(connectTokenRes, liveActId)

    fun setMessageArrivedListener(listener: MessageArrivedListener) =
        proxy.setMessageArrivedListener(object : MqttAndroidClientProxy.MessageArrivedListener {
            override fun messageArrived(message: MqttMsgRes?) = listener.messageArrived(message)
        })

    /**
     * content defaults to null for types that carry no text, such as a like.
     */
    fun publishMessage(content: String? = null, msgType: MqttMsgRes.MsgType) =
        proxy.publishMessage(content, msgType)

    fun doMqttConnected() = proxy.doMqttConnected()

    fun disconnect() = proxy.disconnect()
}
