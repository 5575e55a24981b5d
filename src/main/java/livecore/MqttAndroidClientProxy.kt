/*
 * Wraps one paho MqttAsyncClient per connect token. init builds the client, its callback and its
 * options, then connects. On each connect the callback subscribes to the receive topic, and it
 * parses each incoming payload and posts it to the listener on the main thread. publishMessage
 * sends only while connected. disconnect drops the client and the listener, so the order of calls
 * is init, then setMessageArrivedListener, then publish and, after network changes,
 * doMqttConnected.
 */
package livecore

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.weltavan.android.utility.utils.app.LogUtils
import com.weltevel.entity.ConnectTokenRes
import com.weltevel.entity.MqttMsgRes
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/**
 * The live's message connection over MQTT (paho): connects with the connect token's client id,
 * user name and token to its server address, listens on the receive topic and publishes on the
 * send topic. Messages arrive on the main thread.
 */
class MqttAndroidClientProxy {

    interface MessageArrivedListener {
        fun messageArrived(message: MqttMsgRes?)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val gson = Gson()
    private var client: MqttAsyncClient? = null
    private var options: MqttConnectOptions? = null
    private var connectToken: ConnectTokenRes? = null
    private var liveActId: String? = null
    private var listener: MessageArrivedListener? = null

    fun initMqttAndroidClient(connectToken: ConnectTokenRes, liveActId: String) {
        // Tears down any previous client and clears the listener, so a re-init never leaves two
        // connections open.
        disconnect()
        this.connectToken = connectToken
        this.liveActId = liveActId
        try {
            // MemoryPersistence keeps in-flight QoS 1 state only for the life of this client.
            val mqttClient = MqttAsyncClient(connectToken.serverUrl, connectToken.clientId, MemoryPersistence())
            mqttClient.setCallback(object : MqttCallbackExtended {
                override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                    // Runs on every connect, including automatic reconnects. With a clean session
                    // the broker forgets subscriptions, so the client must subscribe again each
                    // time.
                    subscribe(mqttClient, connectToken.recvTopic)
                }

                override fun connectionLost(cause: Throwable?) {
                    LogUtils.e(TAG, "connection lost: $cause")
                }

                override fun messageArrived(topic: String?, message: MqttMessage) {
                    val msg = try {
                        // The payload is read as UTF-8 JSON. A payload that fails to parse is
                        // logged and delivered to the listener as null.
                        gson.fromJson(String(message.payload, Charsets.UTF_8), MqttMsgRes::class.java)
                    } catch (e: Exception) {
                        LogUtils.e(TAG, "bad message: $e")
                        null
                    }
                    // The listener is read on the main thread when the post runs, not when the
                    // message arrived.
                    mainHandler.post { listener?.messageArrived(msg) }
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {}
            })
            options = MqttConnectOptions().apply {
                userName = connectToken.userName
                // A null token becomes an empty password.
                password = (connectToken.token ?: "").toCharArray()
                isCleanSession = true
                isAutomaticReconnect = true
                // Paho reads both of these values in seconds.
                connectionTimeout = 10
                keepAliveInterval = 60
            }
            client = mqttClient
            doMqttConnected()
        } catch (e: Exception) {
            LogUtils.e(TAG, "init failed: $e")
        }
    }

    /** Connects when not connected (at first and after the network came back). */
    fun doMqttConnected() {
        val mqttClient = client ?: return
        // An already connected client is left as is; connect errors are logged, not thrown.
        if (mqttClient.isConnected) return
        try {
            mqttClient.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {}
                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    LogUtils.e(TAG, "connect failed: $exception")
                }
            })
        } catch (e: Exception) {
            LogUtils.e(TAG, "connect failed: $e")
        }
    }

    private fun subscribe(mqttClient: MqttAsyncClient, topic: String?) {
        // A null receive topic means no subscription and so no incoming messages.
        topic ?: return
        try {
            // Subscribes at QoS 1, at-least-once, so the listener may see a message more than
            // once.
            mqttClient.subscribe(topic, 1)
        } catch (e: Exception) {
            LogUtils.e(TAG, "subscribe failed: $e")
        }
    }

    fun setMessageArrivedListener(listener: MessageArrivedListener?) {
        this.listener = listener
    }

    /** Publishes a message of that type (a like, or a text with its content) on the send topic. */
    fun publishMessage(content: String? = null, msgType: MqttMsgRes.MsgType) {
        val mqttClient = client ?: return
        val topic = connectToken?.sendTopic ?: return
        // While disconnected the message is dropped, not queued.
        if (!mqttClient.isConnected) return
        val message = MqttMsgRes()
        message.liveActId = liveActId
        message.msgType = msgType
        message.setContent(content)
        try {
            // Publishes as UTF-8 JSON at QoS 1, not retained.
            mqttClient.publish(topic, gson.toJson(message).toByteArray(Charsets.UTF_8), 1, false)
        } catch (e: Exception) {
            LogUtils.e(TAG, "publish failed: $e")
        }
    }

    fun disconnect() {
        // Messages already posted to the main thread reach no one after this.
        listener = null
        val mqttClient = client ?: return
        // Cleared before closing, so later calls return early even if closing throws.
        client = null
        try {
            // Waits 0 ms for in-flight work and up to 1000 ms for the disconnect itself before
            // closing.
            if (mqttClient.isConnected) mqttClient.disconnectForcibly(0, 1000)
            mqttClient.close()
        } catch (e: Exception) {
            LogUtils.e(TAG, "disconnect: $e")
        }
    }

    companion object {
        private const val TAG = "MqttClient"
    }
}
