/*
 * Wraps a mutable list of MyAudienceEn that starts empty and whose reference cannot be reassigned.
 */
package com.welrazo.piaoxingqiu.app.entity.internal

import com.welrazo.piaoxingqiu.app.entity.api.MyAudienceEn

import java.io.Serializable

class MyAudienceListEn : Serializable {

    val dataList: MutableList<MyAudienceEn> = ArrayList()

}
