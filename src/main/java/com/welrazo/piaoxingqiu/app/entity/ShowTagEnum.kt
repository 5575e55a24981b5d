package com.welrazo.piaoxingqiu.app.entity

/**
 * Which marketing icon a show carries (member, coupon or activity), or a plain tag.
 */
enum class ShowTagEnum {
    /**
     * 会员ICON
     */
    MARKETING_TAG_MEMBER,

    /**
     * 优惠券营销ICON
     */
    MARKETING_TAG_COUPON,

    /**
     * 活动营销ICON
     */
    MARKETING_TAG_ACTIVITY,

    /**
     * 标签
     */
    SHOW_TAG
}
