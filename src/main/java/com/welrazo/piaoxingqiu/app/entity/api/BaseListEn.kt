/*
 * Holds one page of typed data with its pagination. It can also carry a count, excluded from
 * serialization, that overrides the list size.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class BaseListEn<T> : Serializable {
    /**
     * 例如 服务器分页时，服务器会返回总个数，但是应该是跟当前数据分页对应的个数
     */
    @Transient
    private var mCurrentDataSize = -1

    /**
     * -1 means unset: the getter then returns data's size, and stays -1 if data is also null.
     * Setting any other value, including 0, replaces the list size.
     */
    var currentDataSize: Int
        get() {
            var size = mCurrentDataSize
            if (size == -1) {
                if (data != null) size = data!!.size
            }
            return size
        }
        set(currentDataSize) {
            mCurrentDataSize = currentDataSize
        }

    var data: List<T>? = null

    var pagination: PageEn? = null

}
