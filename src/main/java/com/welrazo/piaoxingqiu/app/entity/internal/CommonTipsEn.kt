/*
 * Serializable popup payload: a title and a list of buy-tip entries, plus a key and whether a
 * button is shown.
 */
package com.welrazo.piaoxingqiu.app.entity.internal

import com.welrazo.piaoxingqiu.app.entity.api.ShowBuyTipInfoEn
import java.io.Serializable

class CommonTipsEn(
        /** 弹框类型 标题 */
        var popTitle: String? = "",
        /** 弹框类型 列表文本 */
        var list: List<ShowBuyTipInfoEn>? = null,
        val key: String? = null, val showButton: Boolean = false) : Serializable
