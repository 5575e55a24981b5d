/*
 * Holds a code string and a base code, both nullable.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class PhotoCodeEn : Serializable {
    val code: String? = null
    val baseCode: String? = null
}
