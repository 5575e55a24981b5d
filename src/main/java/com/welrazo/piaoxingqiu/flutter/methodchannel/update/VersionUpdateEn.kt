/*
 * Holds a version-update response; toJsonMap copies its seven text fields into an
 * insertion-ordered map, replacing null with an empty string.
 */
package com.welrazo.piaoxingqiu.flutter.methodchannel.update

import java.io.Serializable

class VersionUpdateEn : Serializable{
  val updateUrl: String? = ""
  val lowestVersion: String? = ""
  val updateVersion: String? = ""
  val currentVersion: String? = ""
  val desc: String? = ""
  val title: String? = ""
  val descUrl: String? = ""

  /**
   * Transient, so Java serialization skips close and margin; toJsonMap leaves them out too.
   */
  @Transient
  var close: Boolean = true
  //边距
  @Transient
  var margin: List<Int> = listOf(24, 36, 24, 0)

  fun toJsonMap(): MutableMap<String, Any> {
    val map = linkedMapOf<String, Any>()
    map["updateUrl"] = updateUrl ?: ""
    map["desc"] = desc ?: ""
    map["title"] = title ?: ""
    map["descUrl"] = descUrl ?: ""
    map["lowestVersion"] = lowestVersion ?: ""
    map["updateVersion"] = updateVersion ?: ""
    map["currentVersion"] = currentVersion ?: ""
    return map
  }
}
