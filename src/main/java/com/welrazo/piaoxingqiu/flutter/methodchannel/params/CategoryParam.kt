/*
 * Wraps a single non-null lastShowCategory string as a parameter object.
 */
package com.welrazo.piaoxingqiu.flutter.methodchannel.params

class CategoryParam(
    val lastShowCategory: String
) : AbstractParam()
