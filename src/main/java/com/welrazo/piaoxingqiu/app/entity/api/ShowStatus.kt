package com.welrazo.piaoxingqiu.app.entity.api

/**
 * 演出列表的状态
 */
enum class ShowStatus(name: String, val displayName: String) {
    /**
     * 等待
     */
    DISABLED("Disabled", "待定"),
    /**
     * 售票预约
     */
    PENDING("Pending", "预约中"),
    /**
     * 预售中，还未开票
     */
    PRESALE("Presale", "预售中"),
    /**
     * 售票中
     */
    ONSALE("Onsale", "售票中"),
    /**
     * 完成
     */
    COMPLETED("Completed", "结束"),
    /**
     * 延期
     */
    DELAY("Delay", "延期"),
    /**
     * 取消
     */
    CANCELED("Canceled", "取消")
}
