/*
 * Models the order confirmation data: show, venue, price lines, delivery options, coupon,
 * agreement, and the identity types audience members must provide. Gson fills it. presale and
 * presaleShowDesc each accept two JSON spellings and are exposed read-only as isPresale and
 * preSaleShowDesc. The private identity type list can be read as a list, a comma-joined string or
 * a JSON string.
 */
package com.welrazo.piaoxingqiu.order.entity.api

import com.google.gson.annotations.SerializedName
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO
import com.welrazo.piaoxingqiu.app.entity.api.DeliveryMethodEn
import com.welrazo.piaoxingqiu.app.entity.api.MyAudienceEn
import com.welrazo.piaoxingqiu.app.entity.api.PriceDetailEn
import com.welrazo.piaoxingqiu.app.helper.JsonHelper
import java.io.Serializable

class EnsureOrderEn : Serializable {

    var cash_couponOID: String? = null
    /**
     * Reads as false when the value is absent or null, so callers never get null.
     */
    var supportCoupon: Boolean? = null
        get() = field ?: false
        private set
    @SerializedName(value = "presale", alternate = ["isPresale"])
    private var presale: Boolean? = null //是否预售
    @SerializedName(value = "presaleShowDesc", alternate = ["preSaleShowDesc"])
    private var presaleShowDesc: String? = null //预售态
    var audienceNum: Int = 0           //需要提供的身份信息的个数
    private var certificationTypes: List<MyAudienceEn>? = null
    var agreement: EnsureOrderAgreementEn? = null


    var supportDeliveries: List<DeliveryMethodEn>? = null //配送方式
        private set
    var showName: String? = null    //节目名称(订单)
    var priceItems: List<PriceDetailEn>? = null //订单价格详情
    var venueName: String? = null  //场馆名称(订单)
    var venueAddress: String? = null   //场馆地址(订单)
    var cityName: String? = null
    var couponVO: CouponVO? = null
    var cancelOrderLimitTab: String? = null //用户因未付款次数限制导致不能下单的提示语

    var isFree: Boolean = false
    var poster: String? = null     //订单海报

    var isPresale: Boolean?
        get() = presale
        private set(value) {
            presale = value
        }
    var preSaleShowDesc: String?
        get() = presaleShowDesc
        private set(value) {
            presaleShowDesc = value
        }

    val audienceIds: String
        get() {
            if (certificationTypes.isNullOrEmpty()) {
                return ""
            }
            // Appends each idType followed by a comma, then deletes the last comma. Types A and B
            // build "A,B," and return "A,B".
            val builder = StringBuilder()
            for (mae in certificationTypes!!) {
                builder.append(mae.idType).append(",")
            }
            return builder.deleteCharAt(builder.length - 1).toString()
        }

    var isExceedUnpaidLimit: Boolean = false
        private set

    var isLimitMinorPurchase: Boolean? = false
    val audienceIdsJson: String?
        get() {
            // Returns null here, while audienceIds returns an empty string for the same case.
            if (certificationTypes.isNullOrEmpty()) {
                return null
            }
            return JsonHelper.convertObject2String(certificationTypes!!)
        }

    val audienceIdTypes: List<MyAudienceEn>?
        get() = certificationTypes
}
