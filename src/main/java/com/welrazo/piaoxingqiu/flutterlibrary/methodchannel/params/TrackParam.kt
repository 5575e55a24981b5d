package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.params

import java.io.Serializable

/**
 * @param event，埋点事件名称
 * @param properties，附加参数
 * @param showEntrance 用来注册公共属性
 *
 */
class TrackParam(val event: String, val properties: Any? = null, val showEntrance: String = "")
    : AbstractParam(), Serializable
