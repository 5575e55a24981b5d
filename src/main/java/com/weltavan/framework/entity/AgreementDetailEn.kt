/*
 * One agreement's full text, with its id and policy name; every field is nullable.
 */
package com.weltavan.framework.entity

import java.io.Serializable

/**
 * One agreement's full text.
 */
class AgreementDetailEn : Serializable {
    var id: String? = null
    var policyName: String? = null
    var content: String? = null
}
