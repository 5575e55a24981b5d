/*
 * Carries version-update data and flattens it with toJsonMap into a string map with null fields
 * replaced by empty strings; margin is transient and left out of the map.
 */
package com.welrazo.piaoxingqiu.common.update

import java.io.Serializable

/**
 * 版本更新实体类
 */
class VersionUpdateEn : Serializable {

    // 更新地址
    val updateUrl: String? = ""
    // 更新类型
    val updateType: String? = ""
    // 新版本号
    val latestAvailableVersion: String? = ""
    // 新版本更新描述
    val description: String? = ""
    // 标题
    val title: String? = ""
    // 左、上、右、下
    @Transient
    var margin: List<Int> = listOf(24, 36, 24, 0)

    /**
     * Returns a new map of five keys, each holding a non-null string.
     */
    fun toJsonMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["updateUrl"] = updateUrl ?: ""
        map["description"] = description ?: ""
        map["title"] = title ?: ""
        map["latestAvailableVersion"] = latestAvailableVersion ?: ""
        map["updateType"] = updateType ?: ""
        return map
    }
}
