/*
 * Two hot-sale states; title and description are private to the enum.
 */
package com.welrazo.piaoxingqiu.app.entity

enum class HotBuyingStatus(private val title: String, private val description: String) {

    ENABLE("ENABLE", "正在热抢"), WAIT_ENABLE("WAIT_ENABLE", "即将开抢")

}
