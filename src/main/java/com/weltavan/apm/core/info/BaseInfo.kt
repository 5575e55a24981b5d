package com.weltavan.apm.core.info

import android.content.ContentValues
import org.json.JSONObject

/** One stored metric: when it was taken, as a table row and as JSON. */
abstract class BaseInfo {
    private var recordTime: Long = System.currentTimeMillis()

    fun setRecordTime(recordTime: Long) {
        this.recordTime = recordTime
    }

    fun getRecordTime(): Long = recordTime

    abstract fun toContentValues(): ContentValues?

    open fun toJson(): JSONObject = JSONObject().put(KEY_RECORD_TIME, recordTime)

    companion object {
        const val KEY_RECORD_TIME = "recordTime"
    }
}
