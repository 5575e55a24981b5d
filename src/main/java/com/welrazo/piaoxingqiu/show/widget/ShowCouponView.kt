/*
 * Lays out a single row of coupon chips that collapses into an ellipsis when space runs out.
 * setCoupons rebuilds the children in a fixed order: an ellipsis at index 0, an obtain label at
 * index 1, then one chip per coupon from couponStartIndex, which is 2. onLayout skips
 * LinearLayout's own placement. It pins child 1 to the right edge and reserves the ellipsis width.
 * It then places coupons left to right, 8dp apart. At the first chip that does not fit, the
 * ellipsis goes in its place and that chip and all later ones get zero bounds. Measuring is left
 * to LinearLayout.
 */
package com.welrazo.piaoxingqiu.show.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.ext.getCompatColor
import com.welrazo.piaoxingqiu.app.ext.getDimension
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.show.R

class ShowCouponView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs,
    defStyleAttr) {
    /**
     * Gap added after each placed coupon chip.
     */
    private val itemSpacing = dp2px(8)
    /**
     * 优惠券起始下标
     */
    private var couponStartIndex = 0
    /**
     * 可绘制宽度
     */
    private var availableWidth = 0

    private var displayColor = getCompatColor(R.color.color_background_show_coupon_display)
    private var couponColor = getCompatColor(R.color.color_background_show_coupon)
    private var strokeColor = getCompatColor(R.color.color_background_show_coupon_stroke)
    private val cornerRadius = getDimension(R.dimen.dimension_corner_radius_1)

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    /**
     * super.onLayout is not called, so LinearLayout's own child positions are replaced entirely.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        /**
         * 总宽度
         */
        availableWidth = r - l - paddingLeft - paddingRight
        var startLeft = paddingLeft

        // 布局标签
        layoutTagRight()


        // True when setCoupons was given null or an empty list, so only the obtain label, if any,
        // has been placed.
        if (childCount <= couponStartIndex) {
            return
        }

        val end = childCount - 1
        var position = couponStartIndex
        // The ellipsis width is reserved up front, so it fits wherever the overflow happens.
        availableWidth -= getElliWidth()
        // The ellipsis is hidden with zero bounds unless overflow places it below.
        getElliView()?.layout(0, 0, 0, 0)
        while (position <= end) {
            val child = getChildAt(position)
            val layoutParams = child.layoutParams as LayoutParams

            // For example, a width of 360 minus a 60 tag and a 20 ellipsis leaves 280. Two 120
            // chips fit (280 ≥ 128, then 152 ≥ 128), and the third sees 24 < 128, so the ellipsis
            // goes at 256. The second check means a lone coupon is always placed, however wide it
            // is.
            if (availableWidth - startLeft < child.measuredWidth + itemSpacing && childCount > couponStartIndex + 1) {
                // 超过显示区域, 放置省略号
                val elli = getElliView()
                if (elli != null) {
                    val elliParams = elli.layoutParams as LayoutParams
                    val top = calcTopOffset(elliParams, elli)
                    elli.layout(startLeft, top, startLeft + elli.measuredWidth,
                        top + elli.measuredHeight)
                }
                // The overflowing chips get zero bounds so they are not drawn.
                for (i in position..end) {
                    getChildAt(i).layout(0, 0, 0, 0)
                }
                break
            }

            val top = calcTopOffset(layoutParams, child)
            child.layout(startLeft, top, startLeft + child.measuredWidth,
                top + child.measuredHeight)
            startLeft += itemSpacing + child.measuredWidth
            position ++
        }
    }

    /**
     * Centres the child vertically inside the padding and margins: a height of 40, no padding or
     * margins and a child of 20 give a top of 10.
     */
    private fun calcTopOffset(params: LayoutParams, child: View): Int {
        return paddingTop + params.topMargin + (bottom - top - paddingTop - paddingBottom - params.topMargin -
                params.bottomMargin - child.measuredHeight)/2
    }

    /**
     * 布局标签在右边
     */
    private fun layoutTagRight() {
        // Child 1 is the obtain label that setCoupons adds; with one child or none there is
        // nothing to pin.
        if (childCount <= 1) {
            return
        }

        val child = getChildAt(1)
        val layoutParams = child.layoutParams as LayoutParams
        val top = calcTopOffset(layoutParams, child)
        // The inner right edge, since availableWidth still equals the full width inside the
        // padding at this point.
        val right = availableWidth + paddingLeft - layoutParams.rightMargin
        child.layout(right - child.measuredWidth, top, right, child.measuredHeight + top)

        // Later coupon placement uses only the width left of the label and its margins.
        availableWidth = availableWidth - child.measuredWidth - layoutParams.leftMargin - layoutParams.rightMargin
    }

    /**
     * The ellipsis is always child 0, because setCoupons adds it first.
     */
    private fun getElliView(): View? {
        if (childCount <= 0) {
            return null
        }

        return getChildAt(0)
    }

    private fun getElliWidth(): Int {
        val elliView = getElliView()
        if (elliView == null) {
            return 0
        }

        val elliParams = elliView.layoutParams as LayoutParams
        return elliParams.leftMargin + elliParams.rightMargin + elliView.measuredWidth
    }

    /**
     * 设置优惠券
     */
    fun setCoupons(coupons: List<CouponVO>?) {
        // Null leaves the view empty with couponStartIndex 0, and onLayout then returns early.
        removeAllViews()
        couponStartIndex = 0
        if (coupons == null) {
            return
        }
        addView(createEllipsisView())
        couponStartIndex ++

        addView(createObtainView(coupons.size == 1 && coupons[0].obtained))
        couponStartIndex ++

        for (coupon in coupons) {
            // With exactly one coupon, the chip also shows its title part.
            addView(createCouponView(coupon, coupons.size == 1))
        }
    }

    private fun createCouponView(coupon: CouponVO, showDisplay: Boolean): View {
        val root = LayoutInflater.from(context).inflate(R.layout.item_show_coupon, this, false)
        val tvDisplay = root.findViewById<TextView>(R.id.tvDisplay)
        val tvCoupon = root.findViewById<TextView>(R.id.tvCoupon)

        // A lone coupon is drawn as two joined halves: the title is rounded on the left, and the
        // stroked promotion text is rounded on the right. Otherwise only the promotion text shows,
        // fully rounded and stroked.
        if (showDisplay) {
            // 左边展示
            tvDisplay.background = createBackground(floatArrayOf(cornerRadius, cornerRadius, 0f, 0f,
                0f, 0f, cornerRadius, cornerRadius), intArrayOf(displayColor, displayColor))
            tvCoupon.background = createBackground(floatArrayOf(0f, 0f, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, 0f, 0f), intArrayOf(couponColor, couponColor), strokeColor)
        } else {
            // 不显示展示
            getCompatColor(R.color.color_major)
            tvCoupon.background = createBackground(floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius), intArrayOf(couponColor, couponColor),
                strokeColor)
        }
        tvDisplay.visibility = if (!showDisplay) GONE else VISIBLE
        tvDisplay.text = coupon.title
        tvCoupon.text = coupon.promotionOrRestriction
        return root
    }

    private fun createObtainView(obtain: Boolean): View {
        return TextView(context).apply {
            textSize = 12F
            setTextColor(getCompatColor(R.color.color_text_3))
            val drawable = R.drawable.app_icon_service_tip_next
            // The arrow drawable sits at the end of the text, 3dp away.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
            compoundDrawablePadding = dp2px(3)

            text = getString(if (obtain) R.string.coupon_obtain_already else R.string.obtain_coupon)
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun createEllipsisView(): View {
        return TextView(context).apply {
            textSize = 12F
            setTextColor(getCompatColor(R.color.color_background_show_coupon_display))
            text = "..."
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun createBackground(corners: FloatArray?,
                                 colors: IntArray?,
                                 strokeColor: Int = 0): Drawable {
        // A stroke of 0.5dp is drawn only when strokeColor is non-zero; two equal colours give a
        // solid fill.
        val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        drawable.cornerRadii = corners
        if (strokeColor != 0) {
            drawable.setStroke(dp2px(0.5f), strokeColor)
        }
        return drawable
    }
}
