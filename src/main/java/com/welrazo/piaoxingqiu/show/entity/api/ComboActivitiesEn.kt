/*
 * A serializable bean for a combo activity, holding its type, discount, limits and included shows,
 * with two helpers derived from its type and discount fields.
 */
package com.welrazo.piaoxingqiu.show.entity.api

import com.welrazo.piaoxingqiu.app.entity.api.ChannelShowEn

import java.io.Serializable
import java.math.BigDecimal

class ComboActivitiesEn :Serializable{

    var comboActivityId : String? = null//活动id
    var activityType : String? ="" //活动类型：主场次（CROSS_SHOW）、子场次（CROSS_SHOW_SESSION）、年卡（ANNUAL_CARD）
    var activityName : String? = null//活动名称

    var describe : String? = null//活动描述

    var explanation : String? = null//应用规则 达人说
    var isLimitDesc : String? = null //	是否展示限购描述(0展示，1不展示，其他不做判断)
    var discountType : DiscountType? = null//优惠类型
    var discounts : String? = null//优惠值   优惠类型为固定金额时为优惠的值为金额（子商品价格与固定金额值比较，取最低的价格） 为折扣时，值为0-10（10为0折）
    var limitation : BigDecimal? = null//商品用上就可以限制刷新显示
    var selectNum : Int = 0 //可选数量
    var comboActivityShowItemVOS : List<ChannelShowEn>? = null //活动包含的演出
    var remark : String? = null //活动说明（账单详情、达人说）
    var isSupportCoupon = false //	是否支持优惠券

    var pwComboActivityId : String? = "" //只有是跨场时候传
    var tag : String? = ""//活动可选标签，标签值使用英文逗号分隔。如：COUPON,NEW_COMER
    var codeRule : String? = ""//多个优惠兑换码复用规则：SAME_CODE, DIFFERENT_CODE
    var sameVenueRule : String? = ""//跨场活动主场次子场次不同场馆：SAME_VENUE(主场次与子场次必须为同一场馆), DIFFERENT_VENUE(主场次与子场次可不为同一场馆)

    fun  isCrossShow():Boolean{
        // A plain string comparison, so the empty default, null and unknown types all give false.
        return activityType == ActivityType.CROSS_SHOW.name
    }

    fun isFixedPrice(): Boolean {
        // A null discount type counts as not fixed price.
        return discountType?.isFixedPrice ?: false
    }

}
