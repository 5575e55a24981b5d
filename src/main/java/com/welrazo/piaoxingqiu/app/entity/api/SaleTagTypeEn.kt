/*
 * Extends TypeEn with one extra nullable type string, initially null.
 */
package com.welrazo.piaoxingqiu.app.entity.api

class SaleTagTypeEn : TypeEn() {
        var type: String? = null
}
