/*
 * Lists payment channels, each pairing a label for display with a hex color string.
 */
package com.weltavan.framework.entity

/**
 * Several entries share one color value, so color alone cannot identify a channel.
 */
enum class PaymentType(val displayName: String, val color: String) {

    ALIPAY_APP("支付宝", "#1677FE"),
    WEIXIN_APP("微信", "#05C762"),
    ALIPAY_ZHIMA_CREDIT_APP("芝麻信用", "#1677FE"),
    DOOOLY("兜礼", "#EE3F44"),
    ALIPAY_PCREDIT("花呗", "#1677FE")
}
