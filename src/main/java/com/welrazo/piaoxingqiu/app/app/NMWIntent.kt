/*
 * Declares a nested annotation, OperateType, that is kept only in source.
 */
package com.welrazo.piaoxingqiu.app.app

class NMWIntent {

    @Retention(AnnotationRetention.SOURCE)
    annotation class OperateType
}
