/*
 * Lists the discount kinds; the two helper properties each test for one specific constant.
 */
package com.welrazo.piaoxingqiu.show.entity.api

enum class DiscountType {
    ANOUMT_DISCOUNT, NUMBER_DISCOUNT, FIXED_PRICE, ANNUAL_CARD;
    val isFixedPrice: Boolean
        get() = this == FIXED_PRICE
    val isAnnualCard: Boolean
        get() = this == ANNUAL_CARD
}
