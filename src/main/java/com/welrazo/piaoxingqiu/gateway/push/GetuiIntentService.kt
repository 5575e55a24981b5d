/*
 * Receives callbacks from the Getui push service and turns pass-through messages into local
 * notifications. onReceiveMessageData acknowledges each message and decodes its payload to text.
 * When PushMessageConverter accepts that text, it builds a Payload, which createNotification shows
 * and trackNotificationOpen records in analytics. The notification manager is fetched once in
 * onCreate and shared by createNotification, so notifications can only be posted after the service
 * is created. The other callbacks only log or forward to trackers.
 */
package com.welrazo.piaoxingqiu.gateway.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import android.app.NotificationChannel
import androidx.core.app.NotificationCompat
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.welrazo.piaoxingqiu.gateway.FlutterRouterUtils.Payload
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import gateway.PushMessageConverter
import gateway.R
import com.weltavan.android.utility.utils.app.LogUtils as Logger
import properties.PropertiesRegistry
import share.ShareTracker
import tracking.PushTracker
import java.util.Random

/**
 * 继承 GTIntentService 接收来自个推的消息<br></br>
 * onReceiveMessageData 处理透传消息<br></br>
 * onReceiveClientId 接收 cid <br></br>
 * onReceiveOnlineState cid 离线上线通知 <br></br>
 * onReceiveCommandResult 各种事件处理回执 <br></br>
 */
class GetuiIntentService : GTIntentService() {

    /**
     * 通过此方法来接收服务器发送下来的推送消息
     * @param context
     * @param gtNotificationMessage
     */
    override fun onNotificationMessageArrived(context: Context, gtNotificationMessage: GTNotificationMessage) {}

    /**
     * 点击通知后的响应事件
     * @param context
     * @param gtNotificationMessage
     */
    override fun onNotificationMessageClicked(context: Context, gtNotificationMessage: GTNotificationMessage) {
        // Only reports the click to the analytics helper; taps on notifications built by
        // createNotification fire the PendingIntent set there instead.
        PushAutoTrackHelper.onGeTuiNotificationClicked(gtNotificationMessage)
    }

    /**
     * 获取ClientId
     * @param context
     * @param clientid
     */
    override fun onReceiveClientId(context: Context, clientid: String) {
        Logger.i("PushGetuiIntentService", "onReceiveClientId -> clientid = $clientid")
        // Hands the client id to PushTracker; this class keeps no copy of it.
        PushTracker.registerClient(context, clientid)
    }

    override fun onReceiveCommandResult(context: Context, cmdMessage: GTCmdMessage) {
        Logger.d("PushGetuiIntentService", "onReceiveCommandResult -> $cmdMessage")
    }

    /**
     * 通过此方法来接收服务器发送下来的透传消息[主要],可在此接收
     * @param context
     * @param msg
     */
    override fun onReceiveMessageData(context: Context, msg: GTTransmitMessage) {
        // The analytics hook runs before any parsing, so every arriving message is counted,
        // including those with a null or rejected payload.
        PushAutoTrackHelper.onGeTuiReceiveMessageData(msg)
        val taskid = msg.getTaskId()
        val messageid = msg.getMessageId()
        val payload = msg.getPayload()
        // Feedback is sent before the payload is checked, so messages that end up showing nothing
        // are still acknowledged with the same code.
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001)

        if (payload != null) {
            // String(ByteArray) decodes with the platform default charset, which is UTF-8 on
            // Android.
            val data = String(payload)
            Logger.i("PushGetuiIntentService", "push onReceiveClientId -> data = " + data)

            // Text the converter rejects produces only the error log below, with no notification
            // and no tracking.
            if (PushMessageConverter.isCreateNotification(data)) {
                val mPayload = PushMessageConverter.convertMessageToPayload(data)
                createNotification(mPayload)
                // Tracking runs right after the notification is posted, at arrival time rather
                // than when the user taps it.
                trackNotificationOpen(this, mPayload)
            } else {
                Logger.e("PushGetuiIntentService", "个推消息必须为包含title和content的json字符串!!!")
            }
        }

        Logger.d("PushGetuiIntentService", "----------------------------------------------------------------------------------------------")
    }

    override fun onReceiveOnlineState(context: Context, online: Boolean) {
        Logger.d("PushGetuiIntentService", "onReceiveOnlineState -> " + if (online) "online" else "offline")
    }

    override fun onReceiveServicePid(context: Context, pid: Int) {
        Logger.d("PushGetuiIntentService", "onReceiveServicePid -> $pid")
    }

    private var notificationManager: NotificationManager? = null


    override fun onCreate() {
        super.onCreate()
        // Fetched once per service instance; createNotification dereferences it with !!, so it
        // relies on onCreate having run first.
        notificationManager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * 创建通知
     *
     * @param payload
     */
    private fun createNotification(payload: Payload?) {
        if (payload != null) {
            val notificationBuilder = NotificationCompat.Builder(this)

            val sdkInt = Build.VERSION.SDK_INT
            // Channels exist only from API 26; below that the builder's defaults decide sound,
            // lights and vibration.
            if (sdkInt >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(CHANNEL_ID, "全局通知", NotificationManager.IMPORTANCE_HIGH)
                notificationBuilder.setChannelId(CHANNEL_ID)
                channel.enableLights(true)
                channel.canShowBadge()
                channel.enableVibration(true)
                // Android keeps an existing channel's user settings when the same id is created
                // again, so running this for every notification does not reset them.
                notificationManager!!.createNotificationChannel(channel)
            }

            // Ids fall in 0..999 and also serve as the PendingIntent request code; if two messages
            // draw the same id, the later notify replaces the earlier notification and
            // FLAG_UPDATE_CURRENT rewrites the shared PendingIntent's navigateUrl.
            val notificationId: Int = Random().nextInt(1000)

            // The intent is implicit and resolved by its action, so whichever activity declares
            // this action receives navigateUrl.
            val intent = Intent("com.welrazo.ACTION_OPEN_FLUTTER")
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    or Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("navigateUrl", payload.navigateUrl)

            Logger.i("PushGetuiIntentService", "push createNotification navigateUrl = ${payload.navigateUrl}")

            // The test is strictly greater than M, so only API 24 and above get FLAG_IMMUTABLE;
            // API 23, for example, gets FLAG_UPDATE_CURRENT alone.
            val flag =  if (sdkInt  > Build.VERSION_CODES.M) {
                // FLAG_IMMUTABLE 自 Android 6 开始支持
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

            // The two hooks surround getActivity so the analytics helper sees both the intent and
            // the resulting PendingIntent with the same id and flags.
            PushAutoTrackHelper.hookIntentGetActivity(this, notificationId, intent, flag)
            val pendingIntent = PendingIntent.getActivity(this,
                    notificationId,
                    intent, flag)
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, this, notificationId, intent, flag)


            // 设置 PendingIntent 到 builder
            notificationBuilder
                    .setContentTitle(payload.title)
                    .setContentText(payload.content)
                    .setContentIntent(pendingIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.push))
                    .setSmallIcon(R.mipmap.push_small)
                    .setWhen(System.currentTimeMillis())
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setAutoCancel(true)
            // DEFAULT_ALL applies default sound, vibration and lights where no channel governs
            // them, and setAutoCancel removes the notification once it is tapped.
            val notification = notificationBuilder.build()

            // 获取 builder 创建的 notification ，发送事件
            notificationManager!!.notify(notificationId, notification)
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification)
        }
    }
    /**
     * 记录推送渠道等属性，并上报推送打开事件
     *
     * @param context
     * @param payload
     */
    private fun trackNotificationOpen(context: Context, payload: Payload?) {
        // A null payload skips all tracking, matching the null guard in createNotification.
        if (payload == null) return

        //保存 channel 渠道
        if (!TextUtils.isEmpty(payload.channel)) {
            // The channel property is written only when the payload carries a non-empty channel;
            // an empty value leaves it untouched here.
            PropertiesRegistry.registerChannelProperties(context, payload.channel)
        }

        PropertiesRegistry.registerUtmSourceProperties(context)

        Logger.w("gateway:NMWOpenAppHelper", "push navigateUrl:" + payload.navigateUrl)
        ShareTracker.trackPush(context, payload.navigateUrl, "NotificationReceiver")
        PushTracker.trackAppOpenNotification(context, payload)
    }

    companion object {
        /**
         * Used both to create the channel and on the builder; on API 26+ the two must match or the
         * notification is not shown.
         */
        const val CHANNEL_ID = "NMWPush"
    }
}
