package com.weltavan.apm.cloudconfig

import android.content.Context
import com.google.gson.Gson
import com.weltavan.apm.Manager
import com.weltavan.apm.api.ApmTask
import com.weltavan.apm.cloudconfig.data.ApmConfigEntity
import com.weltavan.apm.util.Logger

/** The APM configuration, read once from the app's asset ApmTask.APM_CONFIG_FILE (defaults when there is none). */
class ApmConfigManager private constructor() {
    @Volatile
    private var entity: ApmConfigEntity? = null

    fun getApmConfigEntity(): ApmConfigEntity {
        entity?.let { return it }
        // Asked before the manager has its context: the defaults, not kept.
        val context = Manager.instance.context ?: return ApmConfigEntity()
        synchronized(this) {
            val loaded = entity ?: load(context).also { entity = it }
            return loaded
        }
    }

    private fun load(context: Context): ApmConfigEntity {
        return try {
            context.assets.open(ApmTask.APM_CONFIG_FILE).reader().use { Gson().fromJson(it, ApmConfigEntity::class.java) }
                ?: ApmConfigEntity()
        } catch (e: Exception) {
            Logger.e("apm_debug", "ApmConfigManager", "config: $e")
            ApmConfigEntity()
        }
    }

    companion object {
        private val holder by lazy { ApmConfigManager() }

        @JvmStatic
        fun getInstance(): ApmConfigManager = holder
    }
}
