/*
 * Five payment-origin values, declared without fields or methods.
 */
package com.welrazo.piaoxingqiu.app.entity

enum class PaymentFromEnum {
    H5, ORDER_DETAIL, ORDER_LIST, ORDER_LOCK, CREATE_ORDER
}
