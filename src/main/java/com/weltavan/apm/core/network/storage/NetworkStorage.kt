/*
 * The in-memory table for network requests, named ApmTask.TASK_NET.
 */
package com.weltavan.apm.core.network.storage

import com.weltavan.apm.api.ApmTask
import com.weltavan.apm.core.storage.Storage

class NetworkStorage : Storage(ApmTask.TASK_NET)
