/*
 * A horizontal bar that cycles through combo promotions in a ViewFlipper. It inflates its layout
 * into itself. setcombos then builds one flex row per combo, holding a fixed combo label, the name
 * plus explanation and an optional limit tag, and adds the rows to the flipper. Flipping starts
 * only when there is more than one row and is stopped on detach.
 */
package com.welrazo.piaoxingqiu.show.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import com.google.android.flexbox.FlexboxLayout
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.ext.getCompatColor
import com.welrazo.piaoxingqiu.app.ext.getDimension
import com.welrazo.piaoxingqiu.app.ext.getString
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.entity.api.ComboActivitiesEn

class ShowComboView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs,
    defStyleAttr) {
    /**
     * Set to the result of inflating with this view as parent, which is this view itself.
     */
    private var rootView: View? = null
    private lateinit var comboFlipper: ViewFlipper

    /**
     * Property initializers run before the init block below, so the colours are resolved before
     * any row is built.
     */
    private var displayBgColor = getCompatColor(R.color.color_background_show_combo_display)
    private var startColor = getCompatColor(R.color.color_background_show_combo_start)
    private var endColor = getCompatColor(R.color.color_background_show_combo_end)
    private var strokeColor = getCompatColor(R.color.color_background_show_combo_stroke)
    private var whiteColor = getCompatColor(R.color.white)
    private var tagBgColor = getCompatColor(R.color.color_combo_tag_bg)
    private val cornerRadius = getDimension(R.dimen.dimension_corner_radius_1)

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    init {
        init()
    }

    fun init() {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_show_combo, this)
        comboFlipper = rootView!!.findViewById(R.id.comboFlipper)
    }

    /**
     * Callers of getRootView receive this view rather than the top of the window hierarchy.
     */
    override fun getRootView(): View {
        return rootView ?: this
    }

    /**
     * Stops the flipper's auto-advance once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        comboFlipper.stopFlipping()
        super.onDetachedFromWindow()
    }

    fun setcombos(combos: List<ComboActivitiesEn>?) {
        // Null or empty input leaves any existing rows untouched.
        if (combos.isNullOrEmpty()) {
            return
        }

        // Rows are appended, so a second call adds to the earlier rows rather than replacing them.
        for (combo in combos) {
            comboFlipper.addView(createComboView(combo))
        }
        // A single combo stays static.
        if (combos.size > 1) {
            comboFlipper.startFlipping()
        }
    }

    private fun createComboView(combo: ComboActivitiesEn): View {
        // Not attached here, so the addView in setcombos is the only attach; the cast requires the
        // layout's root to be a FlexboxLayout.
        val root = LayoutInflater.from(context).inflate(R.layout.item_show_combo_flex, comboFlipper, false) as FlexboxLayout
        bindDisplay(root)
        bindExplanation(combo, root)
        bindTag(combo, root)
        return root
    }

    private fun bindDisplay(layout: FlexboxLayout) {
        val tvDisplay = layout.findViewById<TextView>(R.id.tvDisplay)
        // Two equal colours make the LEFT_RIGHT gradient a solid fill.
        val colors = intArrayOf(displayBgColor, displayBgColor)
        // The values are x/y radius pairs for top-left, top-right, bottom-right and bottom-left,
        // so only the left side is rounded.
        val corners = floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius)
        tvDisplay.background = createBackground(corners, colors)
        tvDisplay.setTextColor(endColor)
        tvDisplay.visibility = View.VISIBLE
        tvDisplay.text = getString(R.string.combo)
    }

    private fun bindExplanation(combo: ComboActivitiesEn, layout: FlexboxLayout) {
        val tvExplanation = layout.findViewById<TextView>(R.id.tvExplanation)
        tvExplanation.visibility = View.VISIBLE
        tvExplanation.setTextColor(tagBgColor)
        val builder = StringBuilder()
        // A null name becomes empty, and the explanation is added after a space only if it is
        // non-empty: "A" and "B" give "A B", while a null name and "B" give " B".
        builder.append(combo.activityName ?: "")
        if (!combo.explanation.isNullOrEmpty()) {
            builder.append(" " + combo.explanation)
        }
        tvExplanation.text = builder.toString()
    }

    /**
     * tag
     */
    private fun bindTag(combo: ComboActivitiesEn, layout: FlexboxLayout) {
        val tvTag = layout.findViewById<TextView>(R.id.tvTag)
        // The tag is shown only when isLimitDesc has text.
        if (combo.isLimitDesc.isNullOrEmpty()) {
            tvTag.visibility = View.GONE
            return
        }
        tvTag.visibility = View.VISIBLE
        tvTag.text = combo.isLimitDesc
    }

    private fun createBackground(corners: FloatArray?,
                                 colors: IntArray?,
                                 strokeColor: Int = 0): Drawable {
        // A stroke of 0.5dp is drawn only when strokeColor is non-zero; bindDisplay passes none.
        val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        drawable.cornerRadii = corners
        if (strokeColor != 0) {
            drawable.setStroke(dp2px(0.5f), strokeColor)
        }
        return drawable
    }

    companion object {
        /**
         * tag text size (dp)
         */
        var TAG_TEXT_SIZE_DP = 10f

    }
}
