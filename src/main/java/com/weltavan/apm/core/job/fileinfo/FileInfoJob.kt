/*
 * Walks the app data directory, the parent of the external cache directory and each configured
 * extra path, adding up sizes. Files of at least minFileSize and folders of at least
 * minFileDirSize go into the shared storage as JSON with path, size and dir. Below fileDirDepth,
 * sizes come from sizeOf and no entries are recorded.
 */
package com.weltavan.apm.core.job.fileinfo

import com.weltavan.apm.Manager
import com.weltavan.apm.api.ApmTask
import com.weltavan.apm.cloudconfig.ApmConfigManager
import com.weltavan.apm.core.storage.Storage
import com.weltavan.apm.core.tasks.Task
import com.weltavan.apm.core.trigger.Trigger
import com.weltavan.apm.util.sizeOf
import org.json.JSONObject
import java.io.File

/** Lists the app's big files and folders (over the configured sizes, down to the configured depth). */
class FileInfoJob(trigger: Trigger) : Task(trigger) {
    override val name = ApmTask.TASK_FILE_INFO

    override fun run() {
        val context = Manager.instance.context ?: return
        val config = ApmConfigManager.getInstance().getApmConfigEntity()
        val roots = listOfNotNull(context.dataDir, context.externalCacheDir?.parentFile) +
            (config.fileDataDirs + config.fileSdDirs).map { File(it) }
        for (root in roots) walk(root, 0, config.fileDirDepth, config.minFileSize.toLong(), config.minFileDirSize.toLong())
    }

    private fun walk(file: File, depth: Int, maxDepth: Int, minFile: Long, minDir: Long): Long {
        if (file.isFile) {
            val size = file.length()
            if (size >= minFile) storage.add(JSONObject().put("path", file.path).put("size", size).put("dir", false))
            return size
        }
        // Past the depth limit, children are sized but not listed: with a limit of 2, entries
        // three levels down count only toward their parent's total. A folder whose listing is null
        // counts as 0.
        val size = file.listFiles()?.sumOf { if (depth < maxDepth) walk(it, depth + 1, maxDepth, minFile, minDir) else sizeOf(it) } ?: 0
        if (size >= minDir) storage.add(JSONObject().put("path", file.path).put("size", size).put("dir", true))
        return size
    }

    companion object {
        @JvmField
        val storage = Storage(ApmTask.TASK_FILE_INFO)
    }
}
