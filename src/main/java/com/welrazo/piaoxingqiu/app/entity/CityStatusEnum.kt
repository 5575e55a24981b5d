/*
 * Lists the states a city can be in, each carrying a display label.
 */
package com.welrazo.piaoxingqiu.app.entity

enum class CityStatusEnum(private val displayName: String) {

    /**
     * 下架
     */
    OFF_LINE("下架"),

    /**
     * 上架
     */
    ON_LINE("上架"),

    /**
     * 不可用
     */
    DISABLED("不可用");
}
