/*
 * Holds a reservation type and a nullable enabled flag, both settable only inside the class.
 */
package com.welrazo.piaoxingqiu.show.entity.api

import java.io.Serializable

/**
 * 开售提醒实体
 */
class SaleRemindGetEn : Serializable {
    var reservationType: String? = null
        private set
    var enabled: Boolean? = null
        private set

}
