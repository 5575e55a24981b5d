package com.weltavan.android.libdb.base

/** Column types of the stored models. */
enum class NMWDataType {
    TEXT, INTEGER, BOOL
}
