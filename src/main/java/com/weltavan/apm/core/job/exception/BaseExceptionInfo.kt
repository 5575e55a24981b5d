/*
 * A stored fault record with four nullable text fields. They go under the same names into a
 * ContentValues row and, after the record time, into JSON.
 */
package com.weltavan.apm.core.job.exception

import android.content.ContentValues
import com.weltavan.apm.api.ApmTask
import com.weltavan.apm.core.info.BaseInfo
import com.weltavan.apm.core.storage.Storage
import org.json.JSONObject

/** A fault that was seen (an ANR, a block): its kind, title, value and stack. */
open class BaseExceptionInfo : BaseInfo() {
    open var message: String? = null
    open var type: String? = null
    open var title: String? = null
    open var value: String? = null

    override fun toContentValues(): ContentValues? = ContentValues().apply {
        put("type", type)
        put("title", title)
        put("value", value)
        put("message", message)
    }

    /**
     * JSONObject.put with a null value removes the key, so null fields are left out of the JSON.
     */
    override fun toJson(): JSONObject = super.toJson().put("type", type).put("title", title).put("value", value).put("message", message)
}

class ExceptionStorage : Storage(ApmTask.TASK_EXCEPTION)
