/*
 * Holds front-end categories and a read-only search text.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class ShopExteriorEn : Serializable {

    var frontendCategories: List<HomeCategoryEn>? = null

    val searchContent: String = ""
}
