package com.welrazo.piaoxingqiu.app.helper

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.api.PriceVO
import com.welrazo.piaoxingqiu.app.ext.getString
import java.math.BigDecimal

/**
 * Prices as the app shows them: "¥" before the amount, no trailing zeros (12.50 shows as 12.5),
 * and the styled prices of a [PriceVO] (prefix, yuan, cents and suffix each in its own colour, size
 * in dp and weight), or the free text for a free show.
 */
object PriceHelper {

    @JvmStatic
    fun isPositiveNumber(price: BigDecimal?): Boolean = price != null && price.signum() > 0

    @JvmStatic
    fun isNegativeNumber(price: BigDecimal?): Boolean = price != null && price.signum() < 0

    /** Zero or more; null is not. */
    @JvmStatic
    fun isZeroPositiveNumber(price: BigDecimal?): Boolean = price != null && price.signum() >= 0

    /** Whether the price is zero; null when there is no price. */
    @JvmStatic
    fun isZero(price: PriceVO?): Boolean? = price?.let { toBigDecimal(it)?.signum() == 0 }

    /** The amount without trailing zeros and without exponent; null gives "". */
    @JvmStatic
    fun getDisplayPrice(price: BigDecimal?): String = price?.stripTrailingZeros()?.toPlainString() ?: ""

    /** "¥" and the amount; null gives "". */
    @JvmStatic
    fun getFormatPriceWithSymbol(price: BigDecimal?): String =
        if (price == null) "" else getString(R.string.rmb_symbol) + getDisplayPrice(price)

    /** "-¥" and the amount (a discount); null gives "". */
    @JvmStatic
    fun getFormatPriceWithNegativeSymbol(price: BigDecimal?): String =
        if (price == null) "" else getString(R.string.negative_sign) + getFormatPriceWithSymbol(price.abs())

    /** The amount as a [PriceVO]: "¥", the yuan and the cents (12.50 gives ¥ 12 .5). */
    @JvmStatic
    fun priceTypeConversion(price: BigDecimal): PriceVO {
        val parts = getDisplayPrice(price).split(".")
        return PriceVO().apply {
            prefix = getString(R.string.rmb_symbol)
            integer = parts[0]
            decimal = parts.getOrNull(1) ?: ""
        }
    }

    /** The styled price, or the free text when [isFree]; no price gives "". */
    @JvmStatic
    @JvmOverloads
    fun getDisplayPrice(priceInfo: PriceVO?, isFree: Boolean = false): CharSequence {
        val builder = SpannableStringBuilder()
        if (isFree) {
            val style = priceInfo ?: PriceVO()
            append(builder, getString(R.string.free_price), style.freeColor, style.freeSize, style.freeBold)
        } else if (priceInfo != null) {
            appendAmount(builder, priceInfo, true)
            append(builder, priceInfo.suffix, priceInfo.suffixColor, priceInfo.suffixSize, priceInfo.suffixBold)
        }
        return builder
    }

    /**
     * A price range "¥min-max" (the prefix once, the suffix of the range's end); the single price
     * when both are equal or there is no maximum; the free text when [isFree].
     */
    @JvmStatic
    fun getDisplayPrice(minPriceInfo: PriceVO?, maxPriceInfo: PriceVO?, isFree: Boolean): CharSequence {
        if (isFree || minPriceInfo == null || maxPriceInfo == null || minPriceInfo.compareTo(maxPriceInfo) == 0) {
            return getDisplayPrice(minPriceInfo ?: maxPriceInfo, isFree)
        }
        val builder = SpannableStringBuilder()
        appendAmount(builder, minPriceInfo, true)
        append(builder, "-", minPriceInfo.integerColor, minPriceInfo.integerSize, minPriceInfo.integerBold)
        appendAmount(builder, maxPriceInfo, false)
        append(builder, maxPriceInfo.suffix, maxPriceInfo.suffixColor, maxPriceInfo.suffixSize, maxPriceInfo.suffixBold)
        return builder
    }

    private fun appendAmount(builder: SpannableStringBuilder, price: PriceVO, withPrefix: Boolean) {
        if (withPrefix) append(builder, price.prefix, price.prefixColor, price.prefixSize, price.prefixBold)
        append(builder, price.integer, price.integerColor, price.integerSize, price.integerBold)
        append(builder, price.decimal, price.decimalColor, price.decimalSize, price.decimalBold)
    }

    private fun append(builder: SpannableStringBuilder, text: String?, color: Int, sizeDp: Int, bold: Boolean) {
        if (text.isNullOrEmpty()) return
        val start = builder.length
        builder.append(text)
        val end = builder.length
        builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(AbsoluteSizeSpan(sizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (bold) builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** The yuan and cents of the price as a number; null when they are no number. */
    private fun toBigDecimal(price: PriceVO): BigDecimal? =
        ((price.integer.takeUnless { it.isNullOrEmpty() } ?: "0") + (price.decimal ?: "")).toBigDecimalOrNull()
}
