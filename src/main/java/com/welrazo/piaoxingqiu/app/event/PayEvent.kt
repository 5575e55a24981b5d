package com.welrazo.piaoxingqiu.app.event

import com.welrazo.piaoxingqiu.app.entity.PaymentType

/**
 * Posted on the EventBus when a payment ends, paid or not.
 */
class PayEvent(val paymentType: PaymentType, val isPaySuccess: Boolean)
