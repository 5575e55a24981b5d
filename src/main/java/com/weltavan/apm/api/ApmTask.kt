package com.weltavan.apm.api

import com.weltavan.apm.core.network.storage.NetworkStorage
import com.weltavan.apm.core.job.exception.ExceptionStorage
import com.weltavan.apm.core.job.system.SystemStorage
import com.weltavan.apm.core.storage.Storage

/**
 * Database storage table name indexing.
 */
object ApmTask {
    // Storage table name
    // system storage table
    const val TASK_SYSTEM = "monitor_system"

    // statistic table
    const val TASK_STATISTIC = "monitor_statistic"

    // network storage table
    const val TASK_NET = "network"

    // app start table
    const val TASK_APP_START = "appstart"

    // ANR table
    const val TASK_ANR = "anr"

    // BLOCK table
    const val TASK_BLOCK = "block"

    // exception table
    const val TASK_EXCEPTION = "monitor_exception"

    // file storage table
    const val TASK_FILE_INFO = "file"

    // Collection Task binary identification
    // Clear data
    const val FLAG_DATA_CLEAN = 1

    // Upload data
    const val FLAG_DATA_UPLOAD = 1 shl 1

    // Update configuration
    const val FLAG_CLOUD_UPDATE = 1 shl 2

    // Local debug
    const val FLAG_LOCAL_DEBUG = 1 shl 3

    // Collect system log
    const val FLAG_COLLECT_SYSTEM = 1 shl 9

    // Collect APP startup log
    const val FLAG_COLLECT_APPSTART = 1 shl 8

    // Collect File info
    const val FLAG_COLLECT_FILE_INFO = 1 shl 10

    // Collect ANR log
    const val FLAG_COLLECT_ANR = 1 shl 11

    // Collect BLOCK log
    const val FLAG_COLLECT_BLOCK = 1 shl 12

    // Collect AppStatistic log
    const val FLAG_COLLECT_STATISTIC = 1 shl 13

    // Apm configuration file name
    const val APM_CONFIG_FILE = "apm_sdk_config.json"

    /**
     * Kept in insertion order, so callers see system, statistic, app start, file, ANR, block.
     * Network and exception tables get no collection flag here.
     */
    private val sTaskMap = LinkedHashMap<String, Int>()

    @JvmField
    val sAllStorage: Map<String, Storage> = mutableMapOf(
        TASK_SYSTEM to SystemStorage(),
        TASK_EXCEPTION to ExceptionStorage(),
        TASK_NET to NetworkStorage()
    )

    @JvmStatic
    fun getTaskMap(): Map<String, Int> {
        // Filled lazily on the first call. An empty map is the only sign that filling has not
        // happened yet.
        if (sTaskMap.isEmpty()) {
            sTaskMap[TASK_SYSTEM] = FLAG_COLLECT_SYSTEM
            sTaskMap[TASK_STATISTIC] = FLAG_COLLECT_STATISTIC
            sTaskMap[TASK_APP_START] = FLAG_COLLECT_APPSTART
            sTaskMap[TASK_FILE_INFO] = FLAG_COLLECT_FILE_INFO
            sTaskMap[TASK_ANR] = FLAG_COLLECT_ANR
            sTaskMap[TASK_BLOCK] = FLAG_COLLECT_BLOCK
        }
        // Returns the backing map itself, typed read-only.
        return sTaskMap
    }
}
