package com.welrazo.piaoxingqiu.app.entity.internal

import com.welrazo.piaoxingqiu.app.entity.api.NounDescResEn
import java.io.Serializable

/**
 * 名词解释列表
 */
class NounExplanationEn : Serializable {
    /**
     * tip弹框列表
     */
    var list: List<NounDescResEn>? = null
    /**
     * tip弹框提示文案标题
     */
    var popTitle: String? = null
}
