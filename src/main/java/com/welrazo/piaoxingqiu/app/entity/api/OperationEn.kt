/*
 * Describes one order action. Its name string is matched against the OperationEnum constant names
 * through TextUtils.equals checks, which tolerate null.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.text.TextUtils

import java.io.Serializable

class OperationEn : Serializable {
    enum class OperationEnum {
        TO_BE_PAID,// 去支付
        EXPRESS,// 查看物流
        E_TICKET,// 提货或查看票
        CANCEL,// 取消订单
        E_TICKET_ADMISSION,// 电子票准入验证
    }

    var name: String? = null
    var displayName: String? = null
    var enable: Int = 0
    var code: Int = 0


    /**
     * False when name is null, because TextUtils.equals matches only two nulls or two equal
     * strings.
     */
    val isToBePay get() = TextUtils.equals(name,OperationEnum.TO_BE_PAID.name)
    /**
     * Either E_TICKET or E_TICKET_ADMISSION counts as an e-ticket action.
     */
    val isETicket get() = TextUtils.equals(name,OperationEnum.E_TICKET.name) || TextUtils.equals(name,OperationEnum.E_TICKET_ADMISSION.name)
    val isCancel get() = TextUtils.equals(name,OperationEnum.CANCEL.name)
    val isExpress get() = TextUtils.equals(name,OperationEnum.EXPRESS.name)
}
