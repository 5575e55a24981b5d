/*
 * Marks a seat plan as selectable or not, with a label.
 */
package com.welrazo.piaoxingqiu.app.entity

enum class SeatPlanStatus(private val description: String) {
    ENABLE("可选"),                    // 可选
    UNABLE("不可选")                    // 不可选
}
