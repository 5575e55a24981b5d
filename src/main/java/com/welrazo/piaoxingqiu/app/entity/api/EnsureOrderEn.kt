/*
 * Holds order-confirmation data that Gson fills from JSON. It derives two read-only views from the
 * audience list: a comma-joined string of each entry's idType, and a MyAudienceListEn wrapper.
 * Several properties have private setters, so outside code can only read them, while Gson writes
 * their backing fields directly by reflection.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import com.google.gson.annotations.SerializedName
import com.welrazo.piaoxingqiu.app.entity.internal.MyAudienceListEn
import java.io.Serializable

/**
 * 确认订单对象数据
 */
class EnsureOrderEn : Serializable {

    /**
     * 观演人信息
     */
    @SerializedName("certificationTypes")
    var audienceIdTypes: List<MyAudienceEn>? = null
        private set

    /**
     * 观演人证件类型，以逗号分隔
     */
    val audienceIds: String
        get() {
            // Null and empty lists both yield an empty string; otherwise every idType gets a
            // trailing comma, so entries A and B build "A,B," before the last comma is cut.
            audienceIdTypes?.let {
                if (it.isEmpty()) {
                    return ""
                }
                val builder = StringBuilder()
                for (type in it) {
                    builder.append(type.idType).append(",")
                }
                // The list is non-empty here, so the builder always ends with a comma to delete.
                builder.deleteCharAt(builder.length - 1)
                return builder.toString()
            }
            return ""
        }

    /**
     * 观演人信息
     */
    val myAudienceListEn: MyAudienceListEn?
        get() {
            // Null or empty lists give null; otherwise each read builds a new MyAudienceListEn and
            // adds every entry to its dataList.
            audienceIdTypes?.let {
                if (it.isEmpty()) {
                    return null
                } else {
                    val audienceListEn = MyAudienceListEn()
                    audienceListEn.dataList.addAll(it)
                    return audienceListEn
                }
            }
            return null
        }

    /**
     * 观演人数量
     */
    var audienceNum: Int = 0

    /**
     * 城市名称
     */
    var cityName: String? = null

    /**
     * 票价详情列表
     */
    var priceItems: List<PriceDetailEn>? = null

    /**
     * 封面图片
     */
    var poster: String? = null

    /**
     * 场馆名称
     */
    var venueName: String? = null

    /**
     * 剧目名称
     */
    var showName: String? = null

    /**
     * 场馆地址
     */
    var venueAddress: String? = null

    /**
     * 是否免费
     */
    var isFree: Boolean = false

    /**
     * 购买协议
     */
    var agreement: EnsureOrderAgreementEn? = null

    /**
     * 是否预售
     */
    @SerializedName(value = "presale", alternate = ["isPresale"])
    var isPresale: Boolean? = null
        private set

    /**
     * 优惠券对象
     */
    var couponVO: CouponVO? = null

    /**
     * 预约场预售展示文本
     */
    @SerializedName(value = "presaleShowDesc", alternate = ["preSaleShowDesc"])
    var preSaleShowDesc: String? = null
        private set

    /**
     * 是否支持使用代金券，(true-是 false 或 null-否)
     */
    var supportCoupon: Boolean? = null
        get() = field ?: false
        /**
         * The getter turns a null field into false, so readers never see null even when the JSON
         * omits the value.
         */
        private set

    /**
     * 支持的配送方式
     */
    var supportDeliveries: List<TypeEn>? = null
        private set

    /**
     * 使用的代金券唯一ID
     */
    var cash_couponOID: String? = null

    /**
     * 取消订单限制提示
     */
    var cancelOrderLimitTab: String? = null

    /**
     * 是否超出未支付订单限制
     */
    var isExceedUnpaidLimit: Boolean = false
        /**
         * Stays false unless the JSON supplies the flag.
         */
        private set
}
