/*
 * Wraps a nullable list of AgreementEn entries as one serializable value.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

//协议实体类
class AgreementsEn : Serializable {
    var agreementVOList: List<AgreementEn>? = null
}
