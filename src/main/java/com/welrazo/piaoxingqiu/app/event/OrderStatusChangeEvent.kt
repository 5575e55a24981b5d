package com.welrazo.piaoxingqiu.app.event

/** Posted on EventBus when an order's status changed (paid, cancelled, refunded). */
class OrderStatusChangeEvent(val orderId: String?)
