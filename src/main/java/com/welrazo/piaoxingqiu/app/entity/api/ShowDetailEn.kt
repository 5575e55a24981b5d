/*
 * Extends ShowEn with a full-screen flag, a summary and related pictures for the show detail page.
 */
package com.welrazo.piaoxingqiu.app.entity.api

class ShowDetailEn : ShowEn() {
    /**
     * 是否全屏展示
     */
    val fullScreenDisplay: Boolean? = null
    get(){
        // A null value reads as false.
        return field ?: false
    }
    /**
     * 演出简介
     */
    val showSummary: String? = null
    /**
     * 相关图片
     */
    val relatedPictures: List<ShowBuyTipInfoEn>? = null
}
