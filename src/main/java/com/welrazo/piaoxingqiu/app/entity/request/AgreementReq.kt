/*
 * Serializable request wrapping a list of agreement id strings.
 */
package com.welrazo.piaoxingqiu.app.entity.request

import java.io.Serializable

data class AgreementReq(val agreementIdList : List<String>) : Serializable
