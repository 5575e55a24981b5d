/*
 * Holds the ticket-grabbing strategy state as three integer status flags, where only the value 1
 * means a step is done. The has* checks read the flags, setRemindStatus writes the reminder flag,
 * and strategyProgress counts the completed steps.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import java.io.Serializable

/**
 * 抢票策略实体类
 */
class GrabStrategyEn : Serializable {
    /**
     * 是否提醒过
     */
    private var saleReservationStatus: Int = 0
    /**
     * 是否完善观演人信息
     */
    private val audienceStatus: Int? = 0
    /**
     * 是否完善收货地址
     */
    private val userAddressStatus: Int? = 0

    /**
     * 是否填写收货地址
     */
    fun hasAddress(): Boolean {
        // A null status counts as not filled in, as does any value other than 1.
        if (userAddressStatus != null) {
            return userAddressStatus == 1
        }

        return false
    }

    /**
     * 是否完善观演人
     */
    fun hasAudience(): Boolean {
        if (audienceStatus != null) {
            return audienceStatus == 1
        }
        return false
    }

    /**
     * 是否提醒
     */
    fun hasReminded(): Boolean {
        return saleReservationStatus == 1
    }

    /**
     * 更新提醒状态
     */
    fun setRemindStatus(remind: Boolean) {
        this.saleReservationStatus = if (remind) 1 else 0
    }

    /**
     * 策略进度
     */
    fun strategyProgress(): Int {
        // The result ranges from 0 to 3; for example, reminded with an address but no audience
        // gives 2.
        var count = 0
        if (hasReminded()) {
            count++
        }
        if (hasAudience()) {
            count++
        }
        if (hasAddress()) {
            count++
        }

        return count
    }


}
