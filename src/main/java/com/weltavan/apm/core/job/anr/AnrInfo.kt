package com.weltavan.apm.core.job.anr

import com.weltavan.apm.core.job.exception.BaseExceptionInfo

open class AnrInfo : BaseExceptionInfo() {
    var anrTime: Long = 0
        private set
    override var message: String? = null
    var proId: Long = 0
        set(id) {
            field = id
            title = proName + "|" + id
        }
    var proName: String? = null
        set(name) {
            field = name
            title = name + "|" + proId
        }
    override var type: String? = "anr"
    /**
     * Like value below, first set at construction and then refreshed whenever proName or proId
     * (or, for value, the time) is assigned.
     */
    override var title: String? = proName + "|" + proId
    override var value: String? = anrTime.toString()

    fun setAnrContent(mainStack: String?) {
        this.message = mainStack
    }

    fun setTime(anrTime: Long) {
        this.anrTime = anrTime
        this.value = anrTime.toString()
    }
}
