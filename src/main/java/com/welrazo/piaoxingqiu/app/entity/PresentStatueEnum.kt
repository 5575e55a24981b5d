/*
 * Lists the three states a gift can be in.
 */
package com.welrazo.piaoxingqiu.app.entity

// 赠送的状态：0待赠送；1已赠送，2：已撤送
enum class PresentStatueEnum {
    PRESENTING,
    PRESENTED,
    REVOKED
}
