package com.weltavan.android.libdb.base

import java.io.Serializable

/** Base of the stored models: when a row was created and last updated (ms). */
open class NMWBaseDbModel : Serializable {
    var createTime: Long = 0
    var updateTime: Long = 0
}
