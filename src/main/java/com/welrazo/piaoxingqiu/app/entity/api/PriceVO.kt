/*
 * Holds a price split into prefix, whole-number part, fractional part and suffix, with a color,
 * size and bold flag for each part and a separate set for the free case, and compares two prices
 * by numeric value. The decimal and suffix getters add a leading dot or space, so callers can join
 * the parts directly, and the numeric comparison relies on that dot. Each withStyle method
 * overwrites the style fields in place and returns the same instance, so it can be chained after
 * construction or deserialization. When several are called, the last call wins for every field it
 * sets.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import com.google.gson.annotations.SerializedName
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.ext.getColor
import java.io.Serializable
import java.math.BigDecimal

class PriceVO : Serializable {
    var prefix: String? = ""
    @SerializedName("yuanNum")
    var integer: String? = ""
    @SerializedName("centNum")
    var decimal: String? = ""
        get() {
            // A null or empty fraction reads as null, and "50" reads as ".50".
            // conversionBigDecimal relies on this dot to build a valid number.
            return if (field.isNullOrEmpty()) null else ".$field"
        }
    var suffix: String? = ""
        get() {
            // A null or empty suffix reads as null; otherwise a space is put in front so it stands
            // apart from the number.
            return if (field.isNullOrEmpty()) null else " $field"
        }
    var suffixBold: Boolean = false

    /**
     * These colors are resolved through getColor when the object is constructed, before any
     * withStyle call runs.
     */
    var prefixColor = getColor(R.color.color_text_price)
    var prefixSize = 14
    var prefixBold = true

    var integerColor = getColor(R.color.color_text_price)
    var integerSize = 18
    var integerBold = true

    var decimalColor = getColor(R.color.color_text_price)
    var decimalSize = 14
    var decimalBold = true

    var suffixColor = getColor(R.color.color_text_price)
    var suffixSize = 10

    var freeColor = getColor(R.color.color_text_price)
    var freeSize = 14
    var freeBold = true

    private fun conversionBigDecimal(integer: String?, decimal: String?): BigDecimal {
        // This receives the getter values, so the fraction already carries its dot: integer "12"
        // and fraction ".50" give 12.50. A null integer becomes 0 and a null fraction becomes .0,
        // so two nulls give 0.0. Text that is not numeric makes the BigDecimal constructor throw
        // NumberFormatException.
        return BigDecimal("${integer ?: "0"}${decimal ?: ".0"}")
    }

    /**
     * This is not an operator override, so PriceVO is not Comparable. Like BigDecimal.compareTo,
     * it returns a negative, zero or positive result.
     */
    fun compareTo(price: PriceVO): Int {
        // BigDecimal.compareTo ignores scale, so 5.0 and 5.00 compare as equal.
        return conversionBigDecimal(integer, decimal).compareTo(conversionBigDecimal(price.integer, price.decimal))
    }

    /**
     * 重置价格样式
     */
    fun withStyleCouponDiscountPrice(): PriceVO {
        // This preset leaves the free fields untouched, so they keep whatever values were set
        // before this call.
        this.prefixColor = getColor(R.color.color_text_price)
        prefixSize = 16
        prefixBold = true

        this.integerColor = getColor(R.color.color_text_price)
        integerSize = 24
        this.integerBold = true

        this.decimalColor = getColor(R.color.color_text_price)
        decimalSize = 16
        this.decimalBold = true

        this.suffixColor = getColor(R.color.color_text_price)
        this.suffixSize = 10
        this.suffixBold = false
        return this
    }

    /**
     * 重置价格样式
     */
    fun withStyleDefault(): PriceVO {
        this.prefixColor = getColor(R.color.color_text_price)
        prefixSize = 12
        prefixBold = true

        this.integerColor = getColor(R.color.color_text_price)
        integerSize = 18
        integerBold = true

        this.decimalColor = getColor(R.color.color_text_price)
        decimalSize = 12
        this.decimalBold = true

        // Only this preset gives the suffix a different color from the other parts.
        this.suffixColor = getColor(R.color.color_text_3)
        this.suffixSize = 12
        this.suffixBold = false

        this.freeColor = getColor(R.color.color_text_price)
        freeSize = 14
        this.freeBold = true
        return this
    }

    /**
     * 重置价格样式
     */
    fun withStyleDetailRealPrice(): PriceVO {
        // All number parts are drawn non-bold here; only the free text stays bold.
        this.prefixColor = getColor(R.color.color_text_1)
        prefixSize = 16
        prefixBold = false

        this.integerColor = getColor(R.color.color_text_1)
        integerSize = 20
        this.integerBold = false

        this.decimalColor = getColor(R.color.color_text_1)
        decimalSize = 16
        this.decimalBold = false

        this.suffixColor = getColor(R.color.color_text_1)
        this.suffixSize = 10
        this.suffixBold = false

        this.freeColor = getColor(R.color.color_text_1)
        freeSize = 18
        freeBold = true

        return this
    }

    /**
     * 重置价格样式
     */
    fun withStyleRealPriceRed(): PriceVO {
        this.prefixColor = getColor(R.color.color_text_price)
        prefixSize = 16
        prefixBold = true

        this.integerColor = getColor(R.color.color_text_price)
        integerSize = 20
        this.integerBold = true

        this.decimalColor = getColor(R.color.color_text_price)
        decimalSize = 16
        this.decimalBold = true

        this.suffixColor = getColor(R.color.color_text_price)
        this.suffixSize = 10
        this.suffixBold = false

        this.freeColor = getColor(R.color.color_text_price)
        freeSize = 20
        this.freeBold = true
        return this
    }

    fun withStyleShowDetail(): PriceVO {
        this.prefixColor = getColor(R.color.color_text_price)
        prefixSize = 14
        prefixBold = true

        this.integerColor = getColor(R.color.color_text_price)
        integerSize = 18
        integerBold = true

        this.decimalColor = getColor(R.color.color_text_price)
        decimalSize = 14
        this.decimalBold = true

        this.suffixColor = getColor(R.color.color_text_price)
        this.suffixSize = 10
        this.suffixBold = false

        this.freeColor = getColor(R.color.color_text_price)
        freeSize = 16
        this.freeBold = true
        return this
    }
}
