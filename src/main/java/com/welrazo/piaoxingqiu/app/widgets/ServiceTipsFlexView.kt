/*
 * Lays out one row of service tip labels followed by a trailing arrow icon, and passes the bound
 * data to askClickCallback on a click. setData clears the children, adds one TextView per tip up
 * to serviceCountLimit, then adds the icon, so the icon is the last child; onLayout relies on that
 * order. Tips are placed left to right and centered vertically until the next one would leave no
 * room for the icon. The icon goes either after the last placed tip or against the right padding.
 */
package com.welrazo.piaoxingqiu.app.widgets

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.api.ServiceTipsEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.ext.getCompatColor
import com.welrazo.piaoxingqiu.app.util.SpanUtils

class ServiceTipsFlexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Both spacings are fixed from the defaults converted through dp2px; initAttributes does not
     * change them.
     */
    private var horizonSpacing: Int = dp2px(DEFAULT_HORIZON_SPACING)
    private var imgLeftSpacing: Int = dp2px(DEFAULT_IMG_LEFT_SPACING)
    private var serviceCountLimit = NO_COUNT_LIMIT
    private var imgAlignParentRight = DEFAULT_IMG_ALIGN_PARENT_RIGHT

    var askClickCallback: OnAskClickListener? = null

    init {
        initAttributes(context, attrs, defStyleAttr)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ServiceTipsFlexView,
            defStyleAttr,
            0
        )
        // The fallback -1 equals NO_COUNT_LIMIT, so leaving the attribute unset shows every tip.
        serviceCountLimit =
            typedArray.getInteger(R.styleable.ServiceTipsFlexView_stfv_serviceCountLimit, -1)
        imgAlignParentRight =
            typedArray.getBoolean(R.styleable.ServiceTipsFlexView_stfv_imgAlignParentRight, false)
        typedArray.recycle()
    }

    private fun addArrowIcon(ServiceTipsEn: ServiceTipsEn) {
        val icon = ImageView(context)
        icon.setImageResource(R.drawable.app_icon_service_tip_next)
        addView(icon)
    }

    private fun addTips(ServiceTipsEn: ServiceTipsEn) {
        for (i in 0 until ServiceTipsEn.serviceTips.size) {
            // Indices below the limit pass, so a limit of 2 shows two tips.
            if (serviceCountLimit == NO_COUNT_LIMIT || i < serviceCountLimit) {
                val tipEn = ServiceTipsEn.serviceTips[i]
                val tip = TextView(context).apply {
                    textSize = 11f
                    setTextColor(getCompatColor(R.color.color_text_1))
                    gravity = Gravity.CENTER_VERTICAL
                    paint.isFakeBoldText = true
                }
                // When type is true the right-mark drawable is chosen, otherwise the error
                // drawable; it goes to SpanUtils.spannableAppendImageStart with the name, and a
                // null name becomes an empty string.
                val icon = if (tipEn.type) {
                    R.drawable.app_ic_service_tip_right
                } else {
                    R.drawable.app_ic_service_tip_error
                }
                tip.text =
                    SpanUtils.spannableAppendImageStart(SpannableStringBuilder(tipEn.name ?: ""), icon)
                val lp = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                if (i != 0) {
                    lp.leftMargin = dp2px(DEFAULT_HORIZON_SPACING)
                }
                addView(tip, lp)
            }
        }

    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // With one child or none there are no tips to place, so layout stops here.
        if (childCount <= 1 || getChildAt(childCount - 1) == null) return
        // The icon's measured height also serves as its width, treating it as square.
        val imgHeight = getImageHeight()
        val maxWidth = getMaxWidth(right, left, imgHeight)
        val layoutTipViews = layoutTipViews(paddingLeft, maxWidth, imgHeight)
        layoutLastChild(right, left, layoutTipViews, imgHeight)
    }

    /**
     * 获取最大宽度
     */
    private fun getMaxWidth(right: Int, left: Int, imgHeight: Int) =
        if (imgAlignParentRight) {
            right - left
        } else {
            // When the icon follows the text, room for one spacing and the icon is kept back from
            // the usable width.
            right - left - (horizonSpacing + imgHeight)//后面有个图片
        }

    /**
     * 显示文字
     */
    private fun layoutTipViews(startX: Int, maxWidth: Int, imgHeight: Int): Int {
        var x = startX
        for (i in 0 until childCount - 1) {
            val childView = getChildAt(i)
            val childViewWidth = childView.measuredWidth
            val childViewHeight = childView.measuredHeight
            val childViewTop = (measuredHeight - childViewHeight) / 2
            val childViewRight = x + childViewWidth
            // Example with 300 px width, spacing 30, icon gap 6 and icon 36: maxWidth is 234; a
            // 100 px tip ends at 100, and 100 + 42 fits, so x becomes 130; an 80 px tip would end
            // at 210, and 252 > 234 stops the loop.
            if (childViewRight + imgLeftSpacing + imgHeight > maxWidth) {
                break
            }
            childView.layout(
                x,
                childViewTop,
                childViewRight,
                childViewTop + childViewHeight
            )
            x += childViewWidth + horizonSpacing
        }
        // The spacing added after the last placed tip is replaced by the icon gap, giving the
        // icon's left edge: 130 - 30 + 6 = 106 in the example above.
        return x - horizonSpacing + imgLeftSpacing
    }

    /**
     * 显示尾部图片
     */
    private fun layoutLastChild(right: Int, left: Int, x: Int, imgHeight: Int) {
        val lastChildView = getChildAt(childCount - 1)
        val lastViewTop = (height - imgHeight) / 2
        // Aligned right, the icon's right edge sits on the right padding, in the view's own
        // coordinates.
        if (imgAlignParentRight) {
            lastChildView.layout(
                right - left - paddingRight - imgHeight,
                lastViewTop,
                right - left - paddingRight,
                lastViewTop + imgHeight
            )
        } else {
            lastChildView.layout(x, lastViewTop, x + imgHeight, lastViewTop + imgHeight)
        }
    }


    private fun getImageHeight() = getChildAt(childCount - 1).measuredHeight

    fun setData(serviceTipsEn: ServiceTipsEn): ServiceTipsFlexView {
        // Clearing first keeps repeated calls from stacking old tips and keeps the icon as the
        // last child.
        this@ServiceTipsFlexView.removeAllViews()
        addTips(serviceTipsEn)
        addArrowIcon(serviceTipsEn)
        // askClickCallback is read when the click happens, so it can be set after setData.
        clickWithTrigger {
            askClickCallback?.onClick(serviceTipsEn)
        }
        // Returning the view lets callers chain calls after setData.
        return this
    }

    companion object {
        const val DEFAULT_HORIZON_SPACING = 10 // 文字间隔
        const val DEFAULT_IMG_LEFT_SPACING = 2 // 图片离文字距离
        const val NO_COUNT_LIMIT = -1 // 不限制文字显示数量
        const val DEFAULT_IMG_ALIGN_PARENT_RIGHT = false // 图片是否靠右
        const val DEFAULT_CUSTOM_DRAWABLE_LEFT_ICON = false // 是否自定义文字前

    }

    interface OnAskClickListener {
        fun onClick(serviceTipsEn: ServiceTipsEn)
    }
}
