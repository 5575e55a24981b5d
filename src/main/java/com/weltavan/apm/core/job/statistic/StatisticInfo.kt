/*
 * Holds accumulated request, block and launch statistics and turns them into two forms keyed by
 * the same companion constants: a ContentValues map and a JSONObject built on top of the base
 * JSON. Both methods read the fields at call time, so counters must be updated before either is
 * called.
 */
package com.weltavan.apm.core.job.statistic

import android.content.ContentValues
import com.weltavan.apm.log.Logger
import com.weltavan.apm.core.info.BaseInfo
import org.json.JSONObject

/**
 * 实体信息
 */
class StatisticInfo : BaseInfo() {
    //接口请求总次数
    var requestCount = 0

    //接口总请求失败次数
    var requestFailureCount = 0

    //接口服务异常次数
    var requestServiceFailureCount = 0

    //接口总请求数据大小
    var requestSize: Long = 0

    //接口总响应数据大小
    var responseSize: Long = 0

    //接口总请求时长
    var requestDuration: Long = 0

    //卡顿次数
    var blockCount = 0

    //app启动时间
    var launchDuration: Long = 0

    /**
     * Each field goes in under its companion key; if a put throws, the error is logged and the map
     * filled so far is still returned, so the result is never null.
     */
    override fun toContentValues(): ContentValues? {
        val v = ContentValues()
        try {
            v.put(REQUEST_COUNT, requestCount)
            v.put(REQUEST_FAILURE_COUNT, requestFailureCount)
            v.put(REQUEST_SERVICE_FAILURE_COUNT, requestServiceFailureCount)
            v.put(REQUEST_SIZE, requestSize)
            v.put(RESPONSE_SIZE, responseSize)
            v.put(REQUEST_DURATION, requestDuration)
            v.put(BLOCK_COUNT, blockCount)
            v.put(LAUNCH_DURATION, launchDuration)
        } catch (e: Exception) {
            Logger.e("apm_debug", SUB_TAG, e.toString())
        }

        return v
    }

    /**
     * Adds the eight counters to whatever BaseInfo.toJson returns; a base entry with the same key
     * would be replaced by the counter.
     */
    override fun toJson(): JSONObject {
        return super.toJson()
            .put(REQUEST_COUNT, requestCount)
            .put(REQUEST_FAILURE_COUNT, requestFailureCount)
            .put(REQUEST_SERVICE_FAILURE_COUNT, requestServiceFailureCount)
            .put(REQUEST_SIZE, requestSize)
            .put(RESPONSE_SIZE, responseSize)
            .put(REQUEST_DURATION, requestDuration)
            .put(BLOCK_COUNT, blockCount)
            .put(LAUNCH_DURATION, launchDuration)
    }

    private val SUB_TAG = "StatisticInfo"


    /**
     * Keys shared by toContentValues and toJson; changing one renames the entry in both outputs.
     */
    companion object {
        const val REQUEST_COUNT = "requestCount"
        const val REQUEST_FAILURE_COUNT = "requestFailureCount"
        const val REQUEST_SERVICE_FAILURE_COUNT = "requestServiceFailureCount"
        const val REQUEST_SIZE = "requestSize"
        const val RESPONSE_SIZE = "responseSize"
        const val REQUEST_DURATION = "requestDuration"
        const val BLOCK_COUNT = "blockCount"
        const val LAUNCH_DURATION = "launchDuration"
    }
}
