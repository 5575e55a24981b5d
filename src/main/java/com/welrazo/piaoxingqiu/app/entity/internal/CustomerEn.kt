/*
 * Serializable customer record: nullable phone, nickname and token, plus thumbnail, title,
 * subtitle and commodity link strings that default to empty.
 */
package com.welrazo.piaoxingqiu.app.entity.internal

import java.io.Serializable
import kotlin.jvm.JvmField

class CustomerEn : Serializable {

    @JvmField
    var cellphone: String? = null

    var nickName: String? = null

    @JvmField
    var userToken: String? = null
    var thumbHttpUrl = ""
    var title = ""
    var subTitle = ""
    var commodityUrl = ""
}
