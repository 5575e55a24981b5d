/*
 * Serializable update notice holding version and link strings. close and margin are marked
 * transient, so they are left out of serialization.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

class VersionUpdateEn : Serializable {

     val updateUrl: String? = ""
     val lowestVersion: String? = ""
     val updateVersion: String? = ""
     val currentVersion: String? = ""
     val desc: String? = ""
     val descUrl: String? = ""
     val title:String? = ""
      //close默认为true
      @Transient
      var close: Boolean = true
      @Transient
      var margin = listOf(24, 28, 24, 0)

    /**
     * Builds a new map on each call from the seven strings only, replacing any null with an empty
     * string so that every value is non-null.
     */
    fun toJsonMap():Map<String,Any>{
        val jsonMap = mutableMapOf<String,Any>()
        jsonMap["updateUrl"] = updateUrl?:""
        jsonMap["desc"] = desc?:""
        jsonMap["title"] = title?:""
        jsonMap["descUrl"] = descUrl?:""
        jsonMap["lowestVersion"] = lowestVersion?:""
        jsonMap["updateVersion"] = updateVersion?:""
        jsonMap["currentVersion"] = currentVersion?:""
        return jsonMap
    }
}
