/*
 * Shows a chat feed of MqttMsgRes messages in a RecyclerView, backed by one in-memory list that
 * grows at the end and is trimmed from the front. Callers push each new message through
 * addDataAndScrollToLast. Binding then shows text and notification messages as a coloured user
 * name followed by the content, and hides rows of any other type.
 */
package com.weltevel.ui.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.weltavan.framework.BaseApp
import com.welrazo.piaoxingqiu.app.util.SpanUtils
import com.weltevel.entity.MqttMsgRes
import kotlin.random.Random
import com.welrazo.piaoxingqiu.app.ext.getCompatColor
import res.ArrayRes
import res.ColorRes
import res.IdRes
import res.LayoutIds

class MessageAdapter : RecyclerView.Adapter<MessageAdapter.ViewHolder>() {
    companion object {
        const val MAX_NUM = 200
    }

    private val messageList: ArrayList<MqttMsgRes> = arrayListOf()

    @ColorInt
    private fun color(): Int {
        // Picks a random entry from the alivc_user_color array on every call, so the same user's
        // name can change colour each time its row is bound.
        return BaseApp.application.resources.getIntArray(ArrayRes.alivc_user_color)
            .random(Random.Default)
    }

    private fun getMessage(message: MqttMsgRes): CharSequence {
        val span = SpannableStringBuilder()
        // 首先显示用户名
        SpanUtils.setSpan(
            span,
            message.userName,
            ForegroundColorSpan(color())
        )
        // Two spaces separate the coloured user name from the message content.
        span.append("  ").append(message.getContent())
        return span
    }

    fun addDataAndScrollToLast(data: MqttMsgRes) {
        // 判断数目
        if (messageList.size > MAX_NUM) {
            messageList.removeAt(0)
            notifyItemRemoved(0)
        }
        messageList.add(data)
        notifyItemInserted(messageList.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /// onCreateViewHolder 方法中是创建一个布局，这个方法完成后会接着调用bindViewHolder
        val item =
            LayoutInflater.from(parent.context).inflate(LayoutIds.alivc_message_item, parent, false)
        return ViewHolder(item)
    }

    override fun getItemCount() = messageList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 绑定数据到布局中
        val message = messageList[position]
        if (message.isTypeText) {
            // 当消息类型为普通消息时，展示
            holder.title.visibility = View.VISIBLE
            holder.title.setTextColor(getCompatColor(ColorRes.alivc_common_bg_white_alpha_80))
            holder.title.text = getMessage(message)
        } else if (message.isTypeNotification) {
            holder.title.visibility = View.VISIBLE
            holder.title.setTextColor(Color.argb(255, 55, 121, 162))
            holder.title.text = getMessage(message)
        } else {
            // Hides the whole row, not just the title, for messages that are neither text nor
            // notification.
            holder.itemView.visibility = View.GONE
        }
    }

    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        // ViewHolder 组件
        var title: TextView = itemView.findViewById<View>(IdRes.tv_video_title) as TextView
    }
}
