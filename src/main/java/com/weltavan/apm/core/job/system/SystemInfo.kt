/*
 * Captures one snapshot of memory, CPU, disk and PSS figures with a record time, and converts part
 * of it into ContentValues and JSON using the companion keys. The constructor's recordTime is
 * handed to BaseInfo rather than becoming a property of this class.
 */
package com.weltavan.apm.core.job.system

import android.content.ContentValues
import com.weltavan.apm.core.info.BaseInfo
import org.json.JSONObject

/**
 * 系统信息实体
 */
class SystemInfo(
    recordTime: Long, //保存时间戳
    //总内存
    var totalMemory: Long,
    //已使用内存
    var appMemoryUsage: Long,
    //当前应用cpu使用率
    var appCpuUsage: Float,
    //应用磁盘使用量
    var appDiskUsage: Long,
    //应用缓存使用量
    var appCacheUsage: Long,
    //应用数据使用量
    var appDataUsage: Long,
    //java内存使用量
    var dalvikPss: Int,
    //native内存使用量
    var nativePss: Int,
    //其他内存使用量
    var otherPss: Int
) :
    BaseInfo() {

    /**
     * Sets the timestamp on the base during construction, so it is in place before either
     * conversion method can be called.
     */
    init {
        super.setRecordTime(recordTime)
    }

    /**
     * Writes five values: total memory, memory usage, and disk, cache and data usage; the CPU and
     * PSS fields are not included.
     */
    override fun toContentValues(): ContentValues? {
        val v = ContentValues()
        v.put(KEY_TOTAL_MEMORY, totalMemory)
        v.put(KEY_MEMORY_USAGE, appMemoryUsage)
        v.put(KEY_APP_DISK_USAGE, appDiskUsage)
        v.put(KEY_APP_CACHE_USAGE, appCacheUsage)
        v.put(KEY_APP_DATA_USAGE, appDataUsage)

        return v
    }

    /**
     * Adds the same five keys as toContentValues to the object from BaseInfo.toJson.
     */
    override fun toJson(): JSONObject {
        return super.toJson()
            .put(KEY_TOTAL_MEMORY, totalMemory)
            .put(KEY_MEMORY_USAGE, appMemoryUsage)
            .put(KEY_APP_DISK_USAGE, appDiskUsage)
            .put(KEY_APP_CACHE_USAGE, appCacheUsage)
            .put(KEY_APP_DATA_USAGE, appDataUsage)
    }

    companion object {
        const val KEY_TOTAL_MEMORY = "totalMemory"
        const val KEY_MEMORY_USAGE = "appMemoryUsage"
        const val KEY_APP_CPU_USAGE = "appCpuUsage"
        const val KEY_APP_DISK_USAGE = "appDiskUsage"
        const val KEY_APP_CACHE_USAGE = "appCacheUsage"
        const val KEY_APP_DATA_USAGE = "appDataUsage"
        const val KEY_DALVIK_PSS = "dalvikMem"
        const val KEY_NATIVE_PSS = "nativeMem"
        const val KEY_OTHER_PSS = "otherMem"
        const val KEY_RECORD_TIME = "recordTime"
    }
}
