package com.weltavan.apm.core.job.anr

import com.weltavan.apm.core.job.exception.BaseExceptionInfo

open class AnrInfo : BaseExceptionInfo() {
    var anrTime: Long = 0
        private set
    override var message: String? = null
    var proId: Long = 0
    var proName: String? = null
    override var type: String? = "anr"
    /**
     * Like value below, evaluated once at construction while proName is null and proId is 0; later
     * assignments leave it unchanged.
     */
    override var title: String? = proName + "|" + proId
    override var value: String? = anrTime.toString()

    fun setAnrContent(mainStack: String?) {
        this.message = mainStack
    }

    fun setTime(anrTime: Long) {
        this.anrTime = anrTime
    }
}
