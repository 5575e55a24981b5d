/*
 * Reports whether sale reservation is enabled and its reservation type.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class SaleRemindGetEn : Serializable {
    val enabled: Boolean? = null//是否开启预约
    val reservationType: String? = null
}
