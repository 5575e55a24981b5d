/*
 * Carries the last chosen show category as one immutable string.
 */
package com.welrazo.piaoxingqiu.flutterlibrary.methodchannel.params

import java.io.Serializable

class CategoryParam constructor(val lastShowCategory: String)
    : AbstractParam(), Serializable
