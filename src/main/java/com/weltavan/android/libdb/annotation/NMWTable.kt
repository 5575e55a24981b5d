package com.weltavan.android.libdb.annotation

/** The table a model class is stored in. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class NMWTable(val name: String)
