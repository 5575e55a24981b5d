package com.weltavan.apm.core.storage

import com.weltavan.apm.core.info.BaseInfo
import org.json.JSONObject

/** The records of one table, kept in memory in the order they were taken. */
open class Storage(val name: String) {
    private val rows = ArrayList<JSONObject>()

    fun save(info: BaseInfo) = add(info.toJson())

    @Synchronized
    fun add(row: JSONObject) {
        rows.add(row)
    }

    @Synchronized
    fun getAll(): List<JSONObject> = ArrayList(rows)

    @Synchronized
    fun clean() = rows.clear()
}
