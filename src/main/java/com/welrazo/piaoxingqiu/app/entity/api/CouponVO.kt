/*
 * Holds one coupon record and builds its display text and tracking data. Private vals with null or
 * empty defaults never change inside this class, so their values can arrive only by
 * reflection-based deserialization. couponPrice and titleBothVenue build styled spans through
 * SpanUtils, and promotionOrRestriction builds plain text. The status flags compare couponStatus,
 * and mergeTrackInfo writes fields into a caller's JSONObject.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.helper.PriceHelper
import com.welrazo.piaoxingqiu.app.util.SpanUtils
import com.welrazo.piaoxingqiu.app.widgets.span.style.SpanStyleBuilder
import org.json.JSONObject
import java.io.Serializable
import java.math.BigDecimal

class CouponVO : Serializable {
    val couponId: String? = ""

    var couponCode: String? = ""

    /**
     * Transient, so it is neither serialized with the object nor read by Gson under its default
     * settings.
     */
    @Transient
    var isReceive: Boolean = false

    private val couponStatus: CouponStatusEnum? = null

    var couponType: CouponTypeEnum? = null
        private set

    //折扣/减免金额
    var discountAmount: BigDecimal? = null
        private set

    //减免金额显示信息
    private val discountDisplayInfo: PriceVO? = null

    /**
     * 折扣/减免的显示文本
     */
    private val discountDisplay: String? = null

    /**
     * Turns a null discountDisplay into "" so the text builders never insert "null".
     */
    private val discountDisplayText: String
        get() = discountDisplay ?: ""

    private val discount: BigDecimal? = null

    var limitation: Double? = null
        private set

    var usable: Boolean = false

    var title: String? = null

    var couponRange: String? = ""

    var couponRangeDesc: String? = ""

    var navigateUrl: String? = null

    //是否已领取
    var obtained: Boolean = false

    //使用限制描述
    val restrictionDescription: String? = ""

    val limitationType: String? = ""

    //展示类型
    val couponShowTagType: String? = ""

    /**
     * 展示类型对应的显示内容
     */
    val couponShowTagDisplay: String? = ""

    private val promotionDescription: String? = ""

    // 使用规则
    val ruleComments: String? = ""
        get() = if (field == null) "" else field

    /**
     * For REDUCTION and CASH the styled discount price is delegated to PriceHelper. For DISCOUNT
     * and FULL_DISCOUNT the discount text is 24dp bold followed by "折" at 16dp bold, so "8.5"
     * shows as "8.5折". A null type yields "".
     */
    val couponPrice: CharSequence
        get() {
            val result = SpannableStringBuilder()
            var text: CharSequence = ""
            when (couponType) {
                CouponTypeEnum.REDUCTION, CouponTypeEnum.CASH ->
                    text = PriceHelper.getDisplayPrice(discountDisplayInfo?.withStyleCouponDiscountPrice())
                CouponTypeEnum.DISCOUNT, CouponTypeEnum.FULL_DISCOUNT -> {
                    SpanUtils.setSpan(result, discountDisplayText,
                            AbsoluteSizeSpan(24, true), StyleSpan(Typeface.BOLD))
                    SpanUtils.setSpan(result, "折",
                            AbsoluteSizeSpan(16, true), StyleSpan(Typeface.BOLD))
                    // Returns the span builder directly, because the plain text variable is used
                    // only by the price branch.
                    return result
                }
                else -> {
                }
            }
            return text
        }

    var termDescription: String? = null

    val promotionOrRestriction: CharSequence
        get() {
            var text = ""
            // A promotion description wins outright. Otherwise the restriction is followed by an
            // amount phrase: yuan for CASH and REDUCTION, and 折 for every other type including
            // null. Example: "满100可用" plus " 立减20元".
            if (!promotionDescription.isNullOrEmpty()) {
                text = promotionDescription
            } else {
                if (!restrictionDescription.isNullOrEmpty()) {
                    text += restrictionDescription
                }
                if (couponType == CouponTypeEnum.CASH || couponType == CouponTypeEnum.REDUCTION) {
                    // When restrictionDescription is empty the result starts with a space, as in "
                    // 立减20元".
                    text += " 立减" + discountDisplayText + "元"
                } else {
                    text += " 立打" + discountDisplayText + "折"
                }
            }
            return text
        }

    /**
     * Builds an optional range chip with a tinted background, a 1px stroke and a 4dp right margin,
     * followed by the title in 16dp bold.
     */
    val titleBothVenue: CharSequence
        get() {
            val result = SpannableStringBuilder()
            var text = ""
            // The range tag is drawn only when couponRange is not null or empty.
            if (!couponRange.isNullOrEmpty()) {
                text = couponRange!!
                SpanUtils.setSpan(result, text, SpanStyleBuilder()
                        .setTextColorRes(R.color.color_coupon_range)
                        .setBgColorRes(R.color.color_coupon_range_bg)
                        .setStrokeWidth(1f)
                        .setStrokeColorRes(R.color.color_coupon_range_bg_stroke)
                        .setMarginRightDp(4)
                        .setPaddingHorizonDp(4)
                        .setPaddingVerticalDp(1)
                        .setRadiusDp(2)
                        .setTextSizeDp(10)
                        .create())
            }
            // A null title still appends an empty bold span after any range chip.
            text = title ?: ""
            SpanUtils.setSpan(result, text, AbsoluteSizeSpan(16, true), StyleSpan(Typeface.BOLD))
            return result
        }

    /**
     * All three status flags are false when couponStatus is null.
     */
    val isAvailableStatus: Boolean
        get() = couponStatus == CouponStatusEnum.AVAILABLE

    val isExpiredStatus: Boolean
        get() = couponStatus == CouponStatusEnum.EXPIRED

    /**
     * 是否显示券标签
     */
    fun showShowTag(): Boolean {
        return !couponShowTagDisplay.isNullOrEmpty()
    }

    /**
     * The ruleComments getter turns null into "", so both null and whitespace-only rules hide the
     * rule.
     */
    val isShowRule : Boolean
        get() = !ruleComments.isNullOrBlank()

    fun setObtained() {
        this.obtained = true
    }

    val isUsedStatus: Boolean
        get() = couponStatus == CouponStatusEnum.USED

    /**
     * Writes into the caller's object in place. Android's JSONObject.put removes a key whose value
     * is null, so a null couponId or discount drops that key.
     */
    @Throws(Exception::class)
    fun mergeTrackBaseInfo(jsonObject: JSONObject) {
        jsonObject.put("couponOID", couponId)
        jsonObject.put("discount", discount)
    }

    /**
     * Adds limitation and title after the base fields; none of the keys overlap, so no value is
     * overwritten.
     */
    @Throws(Exception::class)
    fun mergeTrackInfo(jsonObject: JSONObject) {
        this.mergeTrackBaseInfo(jsonObject)
        jsonObject.put("limitation", limitation)
        jsonObject.put("title", title)
    }
}
