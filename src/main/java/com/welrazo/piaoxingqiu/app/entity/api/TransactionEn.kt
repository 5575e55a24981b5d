/*
 * Holds a transaction's id, comment and status as plain mutable fields.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class TransactionEn : Serializable {
    var transactionOID: String? = null
    var comment: String? = null
    var transactionStatus: TypeEn? = null
}
