/*
 * Five code status values with no fields; their ordinals follow declaration order.
 */
package com.welrazo.piaoxingqiu.app.entity

enum class CodeStatusEnum {
    WAIT_TO_EFFECTIVE, UNCHECK, FINISHED, CHECKED, REFUND
}
