/*
 * Four page kinds, Serializable so a value can be put in a Bundle.
 */
package com.priberel.piaoxinqiu.coupon.mine.entity.internal

import java.io.Serializable

enum class PageTypeEnum: Serializable {
    HISTORY,
    CURRENT,
    EXCHANGE,
    NONE
}
