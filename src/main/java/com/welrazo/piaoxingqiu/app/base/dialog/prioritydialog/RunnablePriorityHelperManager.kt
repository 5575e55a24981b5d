/*
 * Keeps one RunnablePriorityHelper per integer key in a single shared instance, creating each
 * helper the first time its key is requested.
 */
package com.welrazo.piaoxingqiu.app.base.dialog.prioritydialog

import android.util.SparseArray

class RunnablePriorityHelperManager private constructor() {
    
    // 如果有多种不同界面的优先级，可以使用 不同的优先级对象来处理
    val runnablePriorityHelperMap = SparseArray<RunnablePriorityHelper>()
    
    /**
     * Every caller asking for one key gets the same helper. For example, dialogs and activities
     * share key 1 by default, while PriorityFragment uses key 0.
     */
    fun getRunnablePriorityHelper(runnablePriorityHelperPriority: Int): RunnablePriorityHelper {
        var get = runnablePriorityHelperMap.get(runnablePriorityHelperPriority)
        if (get == null) {
            get = RunnablePriorityHelper()
            runnablePriorityHelperMap.put(
                runnablePriorityHelperPriority,
                get
            )
        }
        return get
    }
    
    companion object {
        /**
         * Created once on first access, with initialization guarded so concurrent first calls get
         * one instance.
         */
        val instance: RunnablePriorityHelperManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RunnablePriorityHelperManager()
        }
    }
}
