package com.priberel.piaoxinqiu.coupon.mine.entity

import java.io.Serializable

/**
 * Serialized by constant name, so renaming a constant breaks stored values.
 */
enum class PageTypeEnum : Serializable {
    HISTORY,//历史优惠券页面
    CURRENT,//当前优惠券页面
    EXCHANGE,//兑换优惠券页面
    NONE//非法参数
}
