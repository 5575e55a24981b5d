/*
 * Handles broadcasts for notification clicks and dismissals. Any intent carrying a notificationId
 * first cancels that notification. A notification_clicked action is then passed to AppLinkHelper
 * to open the linked page, while notification_cancelled does nothing further.
 */
package com.welrazo.piaoxingqiu.gateway.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import gateway.AppLinkHelper
import com.weltavan.android.utility.utils.app.LogUtils as Logger

class NotificationReceiver : BroadcastReceiver() {
    companion object {

        /**
         * intent传递的键值key
         */
        const val NOTIFICATION_ID = "notificationId"
    }

    override fun onReceive(context: Context, intent: Intent) {

        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)

        //取得广播信息
        val action = intent.action
        //取得推送传递的id
        val notificationId = intent.getIntExtra(NOTIFICATION_ID, -1)
        //如果notificationId != -1，说明是推送消息
        if (notificationId != -1) {
            // -1 is the default when the extra is absent, so broadcasts without an id leave
            // notifications alone; id 0 is still cancelled.
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notificationId)
        }

        Logger.w("rowan", "push action:$action")
        //打开App链接
        if ("notification_clicked" == action) {
            AppLinkHelper.handleAppLinksOrPushMessage(context, intent)
        } else if ("notification_cancelled" == action) {
        }
    }
}
