/*
 * Open serializable base that carries an immutable integer index.
 */
package com.welrazo.piaoxingqiu.app.entity.internal

import java.io.Serializable

open class IndexEn(val index: Int) : Serializable
