/*
 * A FrameLayout that shows a rule text as a single line with a "view more" control, and lets the
 * user switch to the full text and back. setText assigns the text at once but posts the width
 * check, so it runs once tvRule has a measured width. If the text fits on one line, both toggle
 * controls are hidden; otherwise updateExpandState applies the current expanded flag. Both click
 * listeners flip that same flag and report the click to the analytics helper.
 */
package com.priberel.piaoxinqiu.coupon.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.priberel.piaoxinqiu.coupon.databinding.ItemCouponRuleLayoutBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class RuleView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ItemCouponRuleLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        binding.tvViewMore.setOnClickListener {
            expanded = !expanded
            updateExpandState()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.ivCollapse.setOnClickListener {
            expanded = !expanded
            updateExpandState()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Kept across setText calls and never reset, so a new text that overflows opens in whatever
     * state the user last chose.
     */
    private var expanded = false

    private val binding: ItemCouponRuleLayoutBinding

    private fun updateCollapseVisibility(ruleComments: CharSequence?) {
        if (ruleComments == null) {
            binding.ivCollapse.visibility = View.GONE
            binding.tvViewMore.visibility = View.GONE

            return
        }

        // Compares the view's pixel width with the whole text drawn on one line. For example,
        // width 300 and text measuring 280 means it fits and no toggle is shown; text measuring
        // 450 overflows.
        if (binding.tvRule.width >= binding.tvRule.paint.measureText(ruleComments.toString())) {
            binding.ivCollapse.visibility = View.GONE
            binding.tvViewMore.visibility = View.GONE
        } else {
            updateExpandState()
        }
    }

    private fun updateExpandState() {
        if (expanded) {
            binding.ivCollapse.visibility = View.VISIBLE
            binding.tvViewMore.visibility = View.GONE

            // Int.MAX_VALUE removes the line limit, so the full text shows.
            binding.tvRule.maxLines = Int.MAX_VALUE
        } else {
            binding.ivCollapse.visibility = View.GONE
            binding.tvViewMore.visibility = View.VISIBLE

            binding.tvRule.maxLines = 1
        }
    }

    fun setText(ruleComments: CharSequence?) {
        binding.tvRule.text = ruleComments

        // Before the first layout pass tvRule.width is 0, so without post every non-empty text
        // would count as too wide.
        post {
            updateCollapseVisibility(ruleComments)
        }
    }
}
