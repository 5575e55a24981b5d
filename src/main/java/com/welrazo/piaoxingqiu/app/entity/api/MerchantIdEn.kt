/*
 * Wraps a single merchant id that outside code can read but not set.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class MerchantIdEn: Serializable {
    /** 商户ID */
    var merchantId: String? = null
        private set
}
