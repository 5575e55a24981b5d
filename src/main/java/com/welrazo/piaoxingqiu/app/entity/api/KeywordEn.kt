/*
 * Search keyword with its search count; equality and hashing use only the keyword and ignore the
 * count.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class KeywordEn : Serializable {
    var keyword: String? = null
    /** 本关键字被搜索的次数 */
    var count: Int? = null

    override fun equals(other: Any?): Boolean {
        if (other !is KeywordEn) {
            // Values of other types fall back to identity comparison, so they never equal this
            // object.
            return super.equals(other)
        }
        return keyword == other.keyword
    }

    override fun hashCode(): Int {
        // A null keyword hashes to 0, which matches equals treating two null keywords as equal.
        var result = keyword?.hashCode()
        if (result == null)
            result = 0

        return result
    }
}
