/*
 * Adds an address, a phone and an enabled flag, false by default, to TypeEn.
 */
package com.welrazo.piaoxingqiu.app.entity.api

class DeliveryMethodEn : TypeEn() {
    var address: String? = null
    var phone: String? = null
    var enabled: Boolean = false
}
