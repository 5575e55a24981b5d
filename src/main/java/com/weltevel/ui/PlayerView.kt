package com.weltevel.ui

import com.weltevel.entity.ConnectTokenRes
import com.weltevel.entity.MqttMsgRes
import mvp.BaseView

/** The player fragment (live or replay with chat) as its presenter sees it. */
interface PlayerView : BaseView {
    fun setConnectToken(liveActId: String, connectTokenRes: ConnectTokenRes?)

    /** The comment just sent, as the server stored it. */
    fun setLiveActMsg(msgRes: MqttMsgRes?)

    /** The chat history in time order, or null when it failed to load. */
    fun setLiveActMsgList(msgList: List<MqttMsgRes>?)
}
