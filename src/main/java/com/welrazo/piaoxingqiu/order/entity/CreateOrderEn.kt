/*
 * Holds the user's choices while an order is being confirmed and turns them into request maps for
 * the pre-order, coupon, service-fee and create-order calls. orderItemPost supplies the show,
 * session, seat plans and count. ensureOrderEn supplies the server's price items, coupon and
 * agreement. deliverPost and addressPost hold the chosen delivery method and receiver. The price
 * getters are recomputed from ensureOrderEn's price items on each read, and builderRequestParams
 * reads them when it assembles the final order. Most builders dereference orderItemPost with !!,
 * so addOrderItemPost must be called before they are.
 */
package com.welrazo.piaoxingqiu.order.entity

import android.text.TextUtils
import com.google.gson.Gson
import com.weltavan.android.securitylib.SecuritySDK
import com.weltavan.android.utility.log.MTLog
import com.weltavan.android.utility.utils.ArrayUtils
import com.weltavan.android.utility.utils.CommonUtils
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.entity.TicketSeatVo
import com.welrazo.piaoxingqiu.app.entity.api.DeliveryMethodEn
import com.welrazo.piaoxingqiu.app.entity.api.PriceVO
import com.welrazo.piaoxingqiu.app.entity.api.TypeEn
import com.welrazo.piaoxingqiu.app.entity.internal.IOrderItemPost
import com.welrazo.piaoxingqiu.app.entity.request.BaseRequest
import com.welrazo.piaoxingqiu.app.entity.request.PreOrderCouponReq
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import com.welrazo.piaoxingqiu.app.util.AgreementUtil
import com.welrazo.piaoxingqiu.order.entity.api.AddressEn
import com.welrazo.piaoxingqiu.order.entity.api.AudienceEn
import com.welrazo.piaoxingqiu.order.entity.api.ContactEn
import com.welrazo.piaoxingqiu.order.entity.api.EnsureOrderEn
import java.io.Serializable
import java.math.BigDecimal
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements Serializable, so every field must be serializable too. DeliverPost and AddressPost
 * are inner classes and so each keeps a reference back to the CreateOrderEn that made it.
 */
class CreateOrderEn : Serializable {
    /**
     * 用于创建订单的票务信息，关联活动、场次、票价等
     */
    var orderItemPost: IOrderItemPost? = null
    /**
     * 支付方式
     */
    protected var payment: TypeEn? = null
    /**
     * 配送信息
     */
    var deliverPost: DeliverPost? = null
        get() = field ?: DeliverPost()
    /**
     * 如果配送信息需要地址，则录入地址信息
     */
    var addressPost: AddressPost? = null
        get() = field ?: AddressPost()
    /**
     * 电子票收票人信息
     */
    private var audienceList: List<AudienceEn>? = null
    /**
     * Confirmation data for the order. Its priceItems feed every price getter, and its couponVO
     * and agreement feed builderRequestParams. While it is null, totalPrice, cutPrice and the
     * other totals all read as zero.
     */
    var ensureOrderEn: EnsureOrderEn? = null
    /**
     * Audience ids chosen by the user; builderRequestParams sends them as a JSON array under
     * audienceIds only when the list is not empty.
     */
    var myAudienceList: List<String>? = null
    /**
     * 订单备注
     */
    var comments: String? = null
    /**
     * 在提交订单载入的票座信息，超时标记
     */
    var ticketSeatEn: TicketSeatVo? = null

    /**
     * Must run before buildParams, builderRequestParams, builderServiceFeeParams, qty or
     * orderType, because each of those dereferences orderItemPost with !! and throws while it is
     * null.
     */
    fun addOrderItemPost(orderItemPost: IOrderItemPost?) {
        this.orderItemPost = orderItemPost
    }
    /**
     * Returns a new AddressPost that is not stored; the caller must assign it to addressPost
     * before the builders will read it.
     */
    fun createAddressPost(): AddressPost {
        return AddressPost()
    }
    /**
     * Like createAddressPost, the result is not stored in deliverPost.
     */
    fun createDeliveryPost(): DeliverPost {
        return DeliverPost()
    }
    /**
     * Uses safe calls for show and session, so they map to null without an item, but
     * getSeatPlansJson still uses orderItemPost!!. isSupportSession is always sent as 1.
     */
    fun builderPreOrderParams(): Map<String, Any?> {
        val params = LinkedHashMap<String, Any?>()
        params["show"] = orderItemPost?.showId
        params["session"] = orderItemPost?.showSessionId
        params["ticketItems"] = getSeatPlansJson()
        params["isSupportSession"] = 1
        return params
    }

    /**
     * Delegates to the ticket selection and returns null when no item has been set.
     */
    fun buildPreOrderSeatParam(): BaseRequest? {
        return orderItemPost?.buildTicketSeatsParam()
    }

    /**
     * request for coupon list
     */
    fun buildParams(): PreOrderCouponReq {
        // Every argument comes from orderItemPost, and showId is forced non-null, so an item
        // without a show id throws here.
        return PreOrderCouponReq(orderItemPost!!.seatPlanIds, orderItemPost!!.showId!!, discountPrices, orderItemPost!!.showSessionId, qty, orderItemPost!!.seatParams)
    }

    /**
     * 构建创建订单参数
     */
    fun builderRequestParams(): Map<String, Any?> {
        // The default is written back to the field, so later calls see the undefined payment
        // rather than null.
        if (payment == null) {
            payment = OrderConstants.PAYMENT_UNDEFINED
        }
        val params = LinkedHashMap<String, Any?>()
        params["source"] = "app_android"
        // locationCityId is added only when the app has a current city.
        AppManager.get().locationCityId?.let {
            params["locationCityId"] = it
        }
        params["securityId"] = SecuritySDK.getInstance().securityStr
        params["user"] = AppManager.get().loginUserId
        // A fresh random UUID is used on each call, so two builds of the same order send different
        // udid values.
        params["udid"] = UUID.randomUUID().toString()
        params["show"] = orderItemPost!!.showId
        params["session"] = orderItemPost!!.showSessionId
        params["seat_plan"] = orderItemPost!!.seatPlanId
        // totalPrice is already net of the coupon and floored at zero.
        params["total"] = totalPrice
        params["qty"] = qty
        // 配送方式：
        params["deliver"] = deliverPost?.delivery?.code
        params["receiver"] = addressPost?.receiver
        params["cellphone"] = addressPost?.cellphone
        // Besides filling the map, every call records the receiver name and phone through
        // AgreementUtil.
        AgreementUtil.setEnsureOrderPickUserName(addressPost?.receiver)
        AgreementUtil.setEnsureOrderPickTicketPhone(addressPost?.cellphone)
        // 选择票品时
        if (this.ensureOrderEn != null) {
            // priceItems are serialized only when the confirmation has any.
            if (ArrayUtils.isNotEmpty(ensureOrderEn!!.priceItems)) {
                params["priceItems"] = Gson().toJson(ensureOrderEn!!.priceItems)
            }
        }
        val containsEn = ArrayUtils.isNotEmpty(myAudienceList)
        if (containsEn) {
            params["audienceIds"] = Gson().toJson(myAudienceList)
        }
        // agreed is always the string "true", and agreementOID may be null when there is no
        // agreement.
        params["agreed"] = "true"
        params["agreementOID"] = orderAgreementOID
        // The addressPost getter never returns null, so the !! cannot throw. With no address
        // chosen, addrOID is sent as "" and province as 0.
        if (deliverPost?.delivery?.needAddress() == true) {
            params["addrOID"] = addressPost!!.addressOID
            params["province"] = addressPost!!.provinceCode
        }
        // 订单备注
        if (comments != null) {
            params["comments"] = this.comments
        }
        // A local copy is used, so switching to cash for a fully covered coupon order does not
        // change the stored payment. For example, a coupon of 120 on a 100 total makes totalPrice
        // 0, and the request then sends the cash payment code.
        var requestPayment = payment
        this.ensureOrderEn?.couponVO?.let { couponVO ->
            params["coupon"] = couponVO.couponId
            params["discount"] = discountAmount
            if (!PriceHelper.isPositiveNumber(totalPrice)) {
                requestPayment = OrderConstants.PAYMENT_CASH
            }
        }
        // 支付方式
        if (requestPayment != null) {
            params["payment"] = requestPayment?.code
        }
        // 实名信息
        val aiList = audienceList
        if (aiList != null && aiList.size > 0) {
            val aiJSONArray = JSONArray()
            for (ai in aiList) {
                val aiJSONObject = JSONObject()
                try {
                    aiJSONObject.put("audience", ai.valueJSONArray)
                    aiJSONArray.put(aiJSONObject)
                } catch (ex: Exception) {
                }

            }
            params["audiences"] = aiJSONArray.toString()
        }
        // ticketItems is added last, and the LinkedHashMap keeps keys in insertion order.
        params["ticketItems"] = getSeatPlansJson()
        return params
    }
    /**
     * 构建获取服务费参数
     */
    fun builderServiceFeeParams(): Map<String, Any?> {
        val mParams = LinkedHashMap<String, Any?>()
        mParams["showId"] = orderItemPost!!.showId
        // deliverMethod is the delivery type's name, whereas builderRequestParams sends its code.
        mParams["deliverMethod"] = deliveryTypeEn?.name

        mParams["ticketItems"] = getSeatPlansJson()
        deliveryTypeEn?.let {
            // For express delivery with a non-empty address location id, that id is sent as
            // locationCityId. builderRequestParams fills that key from AppManager instead.
            if (it.code == OrderConstants.DELIVERY_EXPRESS.code && !TextUtils.isEmpty(locationOID)) {
                mParams["locationCityId"] = locationOID
            }
        }
        return mParams
    }

    /**
     * Serializes the current seat plans on every call, and all three map builders share the
     * result. It throws while orderItemPost is null.
     */
    private fun getSeatPlansJson(): String {
        return Gson().toJson(orderItemPost!!.seatPlans)
    }

    /**
     * addressPost is never null through its getter, so this yields "" when no address has been
     * chosen.
     */
    private val locationOID: String
        get() = addressPost!!.locationOID

    /**
     * 获取订单票品showIds
     *
     * @return showIds
     */
    val showId: String?
        get() = orderItemPost?.showEn?.getShowId()

    /**
     * 获取订单票品名称
     *
     * @return showName
     */
    val showName: String?
        get() = orderItemPost?.getShowName()

    /**
     * 获取订单总价
     *
     * @return totalPrice
     */
    val totalPrice: BigDecimal
        get() {
            // Adds every non-null priceItemVal, subtracts the coupon discount and floors the
            // result at zero. For example, items 100 and 80 with a 30 coupon give 150, and a 200
            // coupon gives 0. The error log also fires when there are simply no price items.
            val ensureOrderEn = ensureOrderEn
            if (ensureOrderEn != null && ArrayUtils.isNotEmpty(ensureOrderEn.priceItems)) {
                var totalPrice = BigDecimal(0)
                for (priceDetailEn in ensureOrderEn!!.priceItems!!) {
                    if (priceDetailEn.priceItemVal == null) {
                        continue
                    }
                    totalPrice = totalPrice.add(priceDetailEn.priceItemVal)
                }
                val coupon_amount = discountAmount
                totalPrice = totalPrice.subtract(coupon_amount)
                totalPrice = totalPrice.max(BigDecimal(0))
                return totalPrice
            } else {
                MTLog.e("log_error", "订单，价格小于0.cash_couponOID:" + ensureOrderEn?.cash_couponOID)
                return BigDecimal(0)
            }
        }

    /**
     * 获取 总原价
     *
     * @return BigDecimal
     */
    val totalOriginalPrice: BigDecimal
        get() {
            // Sums only the items flagged isOriginalPrice, counting null values as zero. No coupon
            // is deducted.
            var totalPrice = BigDecimal.ZERO
            val ensureOrderEn = ensureOrderEn
            if (ArrayUtils.isNotEmpty(ensureOrderEn?.priceItems)) {
                for (priceDetailEn in ensureOrderEn!!.priceItems!!) {
                    if (priceDetailEn.isOriginalPrice) {
                        totalPrice = totalPrice.add(priceDetailEn.priceItemVal
                                ?: BigDecimal.ZERO)
                    }
                }
            }
            return totalPrice
        }

    /**
     * Read only by buildParams and throws while orderItemPost is null.
     */
    private val discountPrices: BigDecimal
        get() = orderItemPost!!.discountPrices

    /**
     * 获取原价
     *
     * @return BigDecimal
     */
    val displayOriginalPrices: BigDecimal
        get() {
            // Sums only positive, non-null item values. For example, 100, -20 and null give 100,
            // while totalPrice would give 80 before the coupon.
            var totalLiekePay = BigDecimal(0)
            val ensureOrderEn = ensureOrderEn
            if (!ArrayUtils.isEmpty(ensureOrderEn?.priceItems)) {
                val len = ensureOrderEn!!.priceItems!!.size
                for (i in 0 until len) {
                    val priceVO = ensureOrderEn!!.priceItems!![i].priceItemVal
                    if (priceVO != null) {
                        if (PriceHelper.isPositiveNumber(priceVO)) {
                            totalLiekePay = priceVO.add(totalLiekePay)
                        }
                    }
                }
            }
            totalLiekePay = totalLiekePay.max(BigDecimal(0))
            return totalLiekePay
        }

    /**
     * 获取订单总优惠价
     *
     * @return totalPrice
     */
    val cutPrice: BigDecimal
        get() {
            // Adds discountAmountAbs over all items and ignores the coupon; cutPriceWithCoupon is
            // the variant that includes it.
            var totalPrice = BigDecimal(0)
            val ensureOrderEn = ensureOrderEn
            if (ArrayUtils.isNotEmpty(ensureOrderEn?.priceItems)) {
                for (priceDetailEn in ensureOrderEn!!.priceItems!!) {
                    totalPrice = totalPrice.add(priceDetailEn.discountAmountAbs)
                }
            }
            totalPrice = totalPrice.max(BigDecimal(0))
            return totalPrice
        }

    /**
     * 获取订单收货人
     */
    val receiver: String
        get() = addressPost!!.receiver

    /**
     * 获取订单手机号
     */
    val cellphone: String
        get() = addressPost!!.cellphone

    /**
     * 获取订单数
     *
     * @return qty
     */
    val qty: Int
        get() = orderItemPost!!.count

    /**
     * false while there is no confirmation data.
     */
    val isFree: Boolean
        get() = if (ensureOrderEn != null) ensureOrderEn!!.isFree else false

    /**
     * 获取到订单类型
     */
    val orderType: TypeEn?
        get() {
            // The reserve type is chosen only when showEn exists and isPreSale is true; anything
            // else is a common order.
            if (orderItemPost!!.showEn != null) {
                if (orderItemPost!!.showEn?.isPreSale == true) {
                    return OrderConstants.ORDER_TYPE_RESERVE
                }
            }
            return OrderConstants.ORDER_TYPE_COMMON
        }

    /**
     * 类型存储类
     */
    inner class DeliverPost : Serializable {
        /**
         * While delivery is null, the deliver param is null and needAddress is never true, so no
         * address keys are sent.
         */
        var delivery: DeliveryMethodEn? = null
    }

    /**
     * 地址
     */
    inner class AddressPost : Serializable {
        /**
         * Both getters hand back a fresh object when the field is null without storing it, so
         * reads are never null and the !! below cannot throw on them.
         */
        var addressEn: AddressEn? = null
            get() = field ?: AddressEn()
        var contactEn: ContactEn? = null
            get() = field ?: ContactEn()
        val address: String
            get() = addressEn?.address ?: ""

        /**
         * 返回ID
         */
        val addressOID: String
            get() = addressEn?.addressId ?: ""

        val locationOID: String
            get() = addressEn?.locationId ?: ""

        /**
         * Falls back to 0 when the address or its location is missing.
         */
        val provinceCode: Int
            get() = addressEn?.location?.provinceCode ?: 0

        /**
         * 订单收货人
         *
         * @return String
         */
        val receiver: String
            get() = contactEn?.contactName ?: ""
        /**
         * 联系电话
         *
         * @return String
         */
        val cellphone: String
            get() = contactEn?.contactPhone ?: ""
        /**
         * 地址为空
         *
         * @return boolean
         */
        val isAddressEmpty: Boolean
            get() = addressEn == null || addressEn!!.clientName.isNullOrEmpty() || addressEn!!.address.isNullOrEmpty()
        /**
         * 收货人为空
         *
         * @return boolean
         */
        val isContactNameEmpty: Boolean
            get() = TextUtils.isEmpty(contactEn!!.contactName)
        /**
         * 收货电话为空
         */
        val isContactPhoneEmpty: Boolean
            get() = TextUtils.isEmpty(contactEn!!.contactPhone)


        /**
         * true only when both the name and the phone are empty.
         */
        val isContactAllEmpty: Boolean
            get() = isContactNameEmpty && isContactPhoneEmpty
        /**
         * 判断电话是否错误
         */
        val isContactPhoneError: Boolean
            get() {
                // Validity is decided entirely by CommonUtils.validateCellPhone.
                val cellPhone = contactEn!!.contactPhone
                return !CommonUtils.validateCellPhone(cellPhone)
            }
        /**
         * 地址Id为空
         */
        val isEmpty: Boolean
            get() = TextUtils.isEmpty(addressEn!!.addressId)

        /**
         * @param addressName 收货人
         * @param phone       收货人电话
         */
        fun setAddress(addressName: String?, phone: String?) {
            // Because the getter already substitutes a new AddressEn, this branch is not reached
            // through the getter.
            if (addressEn == null) {
                addressEn = AddressEn()
            }
            val en = addressEn!!
            en.clientName = addressName
            en.cellphone = phone
            // Writing back is what stores a substituted AddressEn in the field; without it the
            // name and phone would be lost on the next read.
            addressEn = en
        }
    }

    /**
     * Computes the same net total as totalPrice, but as a PriceVO for display.
     */
    val totalPriceDesc: PriceVO?
        get() {

            val ensureOrderEn = ensureOrderEn
            if (ArrayUtils.isNotEmpty(ensureOrderEn?.priceItems)) {
                var totalPrice = BigDecimal(0)
                for (priceDetailEn in ensureOrderEn!!.priceItems!!) {
                    if (priceDetailEn.priceItemVal == null) {
                        continue
                    }
                    totalPrice = totalPrice.add(priceDetailEn.priceItemVal)
                }
                val coupon_amount = discountAmount
                // setScale(2) has no rounding mode, so a net amount with more than two decimals
                // makes BigDecimal throw ArithmeticException. Scaling happens before the clamp at
                // zero.
                totalPrice = totalPrice.subtract(coupon_amount).setScale(2)
                totalPrice = totalPrice.max(BigDecimal(0))

                return PriceHelper.priceTypeConversion(totalPrice)
            } else {
                MTLog.e("log_error", "订单，价格小于0.cash_couponOID:" + ensureOrderEn?.cash_couponOID)
                return PriceHelper.priceTypeConversion(BigDecimal(0))
            }
        }

    /**
     * 获取配送方式
     */
    val deliveryTypeEn: TypeEn?
        get() = deliverPost?.delivery

    /**
     * 优惠券的优惠金额
     */
    val discountAmount: BigDecimal
        get() {
            // Zero when there is no confirmation data or no coupon, so the subtractions above
            // leave the total unchanged.
            val priceVO = ensureOrderEn?.couponVO?.discountAmount
            return priceVO ?: BigDecimal.ZERO
        }

    /**
     * 是否支持票券
     */
    val isSupportCoupon: Boolean
        get() {
            // false when either ensureOrderEn or its supportCoupon is null.
            if (ensureOrderEn != null) {
                val supportCoupon = ensureOrderEn!!.supportCoupon
                return supportCoupon ?: false
            } else {
                return false
            }
        }
    /**
     * 获得票品总优惠
     */
    val cutPriceWithCoupon: BigDecimal
        get() {
            // Item discounts plus the coupon amount, floored at zero. For example, item discounts
            // of 10 and 5 with a 20 coupon give 35.
            var totalPrice = BigDecimal(0)
            if (ArrayUtils.isNotEmpty(ensureOrderEn?.priceItems)) {
                for (priceDetailEn in ensureOrderEn!!.priceItems!!) {
                    totalPrice = totalPrice.add(priceDetailEn.discountAmountAbs)
                }
            }
            totalPrice = totalPrice.add(discountAmount)
            totalPrice = totalPrice.max(BigDecimal(0))
            return totalPrice
        }
    /**
     * 代表订单协议的id
     */
    val orderAgreementOID: String?
        get() {
            // null when there is no confirmation data or no agreement, and builderRequestParams
            // then sends a null agreementOID.
            return if (ensureOrderEn != null) {
                if (ensureOrderEn!!.agreement != null) {
                    ensureOrderEn!!.agreement!!.orderAgreementOID
                } else {
                    null
                }
            } else {
                null
            }
        }
}
