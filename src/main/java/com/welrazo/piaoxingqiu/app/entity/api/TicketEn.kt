/*
 * Holds one ticket's seat, zone, sector and price fields as a Serializable object, most of them
 * nullable. getTicketSeatInfo builds display text from two of the fields, and mergeTrackInfo
 * copies the identifying and location fields into a JSONObject the caller supplies.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.text.TextUtils

import java.io.Serializable
import java.math.BigDecimal

import org.json.JSONObject

/**
 * Description: 票
 *
 */
class TicketEn : Serializable {
    /**
     * 座位描述
     * */
    private var ticketSeatDesc: String? = null
    /**
     * 票编号
     * */
    val ticketOID: String? = null
    /**
     * 座位编号
     * */
    val seatPlanOID: String? = null
    /**
     * 原价
     * */
    var originalPrice: BigDecimal? = null

    /**
     * 价格
     * */
    var price: BigDecimal? = null
    /**
     * 票区 如：内场，看台
     * */
    var zoneName: String? = null

    /**
     * 排
     * */
    var row: Int? = null

    /**
     * 价格类型
     * */
    val seatPlanUnit: TypeEn? = null
    /**
     * sectorOID
     * */
    var sectorConcreteId: String? = null

    /**
     * 票区
     * */
    private var sectorName: String? = null

    /**
     * 票区分区
     * */
    private var sectorZoneName: String? = null

    /**
     * zoneConcreteOID
     * */
    private var zoneConcreteOID: String? = null

    /**
     * 结束座位
     * */
    private var endSeatNo: Int? = null

    /**
     * Joins sectorZoneName and ticketSeatDesc with one space, skipping any null or empty part:
     * "A区" and "3排5座" give "A区 3排5座", only "A区" gives "A区 " with a trailing space, and neither
     * gives an empty string.
     */
    fun getTicketSeatInfo(): String {
        val ticketSeatInfo = StringBuilder()
        if (!TextUtils.isEmpty(sectorZoneName)) {
            ticketSeatInfo.append(sectorZoneName).append(" ")
        }
        if (!TextUtils.isEmpty(ticketSeatDesc)) {
            ticketSeatInfo.append(ticketSeatDesc)
        }
        return ticketSeatInfo.toString()
    }


    /**
     * Writes into the given object in place and overwrites keys it already has; org.json's put
     * with a null value removes the key, so null fields leave no entry.
     */
    @Throws(Exception::class)
    fun mergeTrackInfo(jsonObject: JSONObject) {
        jsonObject.put("ticketOID", ticketOID)
        jsonObject.put("zoneConcreteOID", zoneConcreteOID)
        jsonObject.put("sectorConcreteId", sectorConcreteId)
        jsonObject.put("zoneName", zoneName)
        jsonObject.put("sectorName", sectorName)
        jsonObject.put("row", row)
        jsonObject.put("endSeatNo", endSeatNo)
    }
}
