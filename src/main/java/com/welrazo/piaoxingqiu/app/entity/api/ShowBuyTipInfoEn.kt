package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

/**
 * All text fields may be null; isMarked defaults to false.
 */
class ShowBuyTipInfoEn : Serializable {
    /**
     * 标签名称
     */
    var name: String? = null
    /**
     * 值
     */
    var value: String? = null

    var tagContent: String? = null

    var key: String? = null

    var isMarked: Boolean = false

    /** Picture of the entry (related pictures of a show). */
    var icon: String? = null
}
