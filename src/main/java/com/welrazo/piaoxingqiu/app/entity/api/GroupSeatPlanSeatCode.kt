/*
 * Holds one combo ticket entry: its group name, price, quantity, unit, tag and combo type, plus
 * its seats and a gift description and status. A non-empty group name marks the entry as a combo.
 * Only then does buildSeatPlanSeatCodeInfo turn the group fields into a SeatPlanSeatCodeInfoEn,
 * and getComboTicketName needs a tag as well before it returns styled text.
 */
package com.welrazo.piaoxingqiu.app.entity.api

import android.text.SpannableStringBuilder
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.PresentStatueEnum
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.app.util.SpanUtils
import com.welrazo.piaoxingqiu.app.widgets.span.style.SpanStyleBuilder
import java.io.Serializable
import java.math.BigDecimal

class GroupSeatPlanSeatCode : Serializable {
    /** 场次多活动套票配置-多活动套票 名称 */
    private var groupName: String? = null
    /** 场次多活动套票配置-多活动套票 价格 */
    private var groupPrice: BigDecimal? = null
    /** 场次多活动套票配置-多活动套票 数量 */
    private var groupQty: Int? = null
    /** 场次多活动套票配置-多活动套票 单位 */
    private var groupSeatPlanUnit: String? = null
    /** 场次多活动套票配置-多活动套票 标签 */
    private var tag: String? = null
    /** 场次多活动套票配置-多活动类型 */
    private var spuSourceType: ComboTypeEnum? = null
    /** 场次多活动套票配置-多活动 */
    var orderSeatPlanSeats: MutableList<SeatPlanSeatCodeInfoEn>? = null
        private set
    /** 套票赠品描述 */
    var presentDesc: String? = null
    /** 套票赠品是否已领取 */
    var presentStatus: PresentStatueEnum? = null

    /**
     * True whenever groupName has at least one character; a null or empty name means no combo.
     */
    val isCombo: Boolean
        get() = groupName.isNullOrEmpty().not()

    fun buildSeatPlanSeatCodeInfo(): SeatPlanSeatCodeInfoEn? =
        if (isCombo) {
            SeatPlanSeatCodeInfoEn().apply {
                isCombo = true
                seatPlanName = groupName
                originalPrice = groupPrice
                setQty(groupQty)
                seatPlanUnitDesc = groupSeatPlanUnit
                presentDesc = this@GroupSeatPlanSeatCode.presentDesc
                orderSeatPlanSeats?.let {
                    // Sums the quantities of all listed seats and formats that number into the
                    // string resource, e.g. quantities 2 and 3 give 5; comboQtyDesc stays unset
                    // when the list is null.
                    comboQtyDesc = String.format(getString(R.string.ticket_qty_total_unit), it.sumOf { item -> item.getQty() })
                }
            }
        } else {
            null
        }

    fun getComboTicketName(): CharSequence {
        if (!groupName.isNullOrEmpty() && !tag.isNullOrEmpty()) {
            // A null combo type counts as not an activity, which picks the regular tag colours.
            val isActivity = spuSourceType?.isActivity() ?: false

            return SpannableStringBuilder().apply {
                // The tag becomes a rounded, outlined label whose text and background colours
                // depend on isActivity.
                SpanUtils.setSpan(
                    this,
                    tag,
                    SpanStyleBuilder()
                        .setTextColor(if (isActivity) R.color.color_text_reverse_1 else R.color.color_show_tag)
                        .setBgColor(if (isActivity) R.color.color_background_show_coupon_display else R.color.color_combo_tag_bg)
                        .setStrokeWidth(1.0f)
                        .setStrokeColor(R.color.color_line)
                        .setMarginRight(4)
                        .setPaddingHorizon(4)
                        .setPaddingVertical(1)
                        .setRadius(2)
                        .setTextSize(10)
                        .create()
                )
                // A space separates the label from the plain group name.
                append(" ")
                append(groupName)
            }
        } else {
            return ""
        }
    }
}
