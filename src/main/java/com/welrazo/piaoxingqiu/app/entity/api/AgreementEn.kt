/*
 * Holds one agreement's policy name and id; AgreementsEn collects these into a list.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class AgreementEn :
        Serializable {
    var policyName: String? = null
    var id: String? = null

}
