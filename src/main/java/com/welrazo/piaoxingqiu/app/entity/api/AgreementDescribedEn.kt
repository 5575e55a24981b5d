/*
 * Holds a mutable title and content pair for one agreement's description text.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class AgreementDescribedEn : Serializable {
    var title: String? = null
    var content: String? = null
}
