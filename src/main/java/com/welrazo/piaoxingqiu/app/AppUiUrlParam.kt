/*
 * Holds routing parameters; BackToEnum pairs each return destination with its string code.
 */
package com.welrazo.piaoxingqiu.app

/**
 * 路由参数
 */
class AppUiUrlParam {
    enum class BackToEnum(val backToType: String) {
        // 返回到订单列表页面
        ORDER_LIST("5"),
        // 返回到钱包列表页面
        WALLET_LIST("6")
    }
}
