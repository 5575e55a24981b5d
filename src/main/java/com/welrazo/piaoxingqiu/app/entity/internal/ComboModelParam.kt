package com.welrazo.piaoxingqiu.app.entity.internal

import java.io.Serializable

/**
 * 服务层的演出详情数据
 */
class ComboModelParam(
        override val showName: String?,
        override val venueName: String?,
        override val cityName: String?,
        override val showId: String?,
        override val sessions: MutableList<SessionParam>?) : Serializable, ComboModel
