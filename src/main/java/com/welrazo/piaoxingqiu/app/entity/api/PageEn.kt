/*
 * Paging window of the offset, page length and total count.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class PageEn : Serializable {
    @JvmField
    var offset: Int = 0
    @JvmField
    var length: Int = 0
    var count: Int = 0
}
