package com.weltavan.android.libpay.alipay

/**
 * Told how an Alipay payment ended: payResult 200 paid, 300 being confirmed, 400 failed, anything
 * else not paid (cancelled); checkMessage when the payment could not be started.
 */
interface IAlipayPayResultListener {
    fun checkMessage(msg: String)
    fun onResult(paySource: String, payResult: Int)
}
