package com.welrazo.piaoxingqiu.show.view.showdetail.adapter

/**
 * Named anchor sections of the show detail list.
 */
enum class AnchorEnum {
    WEB_VEW,//web view
    NOTICE,// 买票须知
    RECOMMEND
}
