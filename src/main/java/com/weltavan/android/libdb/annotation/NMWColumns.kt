package com.weltavan.android.libdb.annotation

import com.weltavan.android.libdb.base.NMWDataType

/** The column a model field is stored in: its name, type and (for text) length. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class NMWColumns(val name: String, val type: NMWDataType, val length: Int = 0)
