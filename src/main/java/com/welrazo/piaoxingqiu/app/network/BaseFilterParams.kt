/*
 * Carries paging state for list requests as an offset/length pair and a page counter.
 */
package com.welrazo.piaoxingqiu.app.network

import java.io.Serializable

open class BaseFilterParams : Serializable {
    var length = 20
    var offset = 0
    var pageSize= 20
    var page=0

    /**
     * offset == 0
     */
    fun offsetEqualsZero(): Boolean {
        return offset == 0
    }

    /**
     * 重置offset
     */
    fun resetOffset() {
        offset = 0
        page=0
    }

    /**
     * 计算offset
     */
    fun calculateOffset() {
        // The offset steps by length, not pageSize. Starting from offset 0 and page 0, two calls
        // give offset 40 and page 2.
        offset += length
        page++
    }
}
