/*
 * Draws a divider drawable after each RecyclerView child and reserves room for it through item
 * offsets. The drawable and the left and right margins are read once from theme attributes in the
 * constructor. The orientation decides whether dividers sit below children (vertical) or to their
 * right (horizontal). By default the last laid-out child gets no divider drawn, although its
 * offset is still reserved.
 */
package com.welrazo.piaoxingqiu.app.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.welrazo.piaoxingqiu.app.R

class NMWDividerItemDecoration : RecyclerView.ItemDecoration {
    private val divider: Drawable?

    /**
     * Current orientation. Either [.HORIZONTAL_LIST] or [.VERTICAL_LIST].
     */
    private var orientation: Int = 0
    val marginLeft: Int
    val marginRight: Int
    //item顶部不绘制分隔线
    var noDrawTopItemDivider: Boolean = false
    //item底部不绘制分隔线
    var noDrawBottomItemDivider: Boolean = true

    /**
     * Creates a divider `RecyclerView.ItemDecoration` that can be used with a
     * RecyclerView.
     *
     * @param context     Current context, it will be used to access resources.
     * @param orientation Divider orientation. Should be [.HORIZONTAL_LIST] or [.VERTICAL_LIST].
     */
    constructor(context: Context, orientation: Int) : this(context, android.R.attr.listDivider, orientation)

    constructor(context: Context, dividerStyle: Int, orientation: Int) {
        // Index 0 holds the divider style attribute, and indexes 1 and 2 hold the margins. Missing
        // margins fall back to 0 px, and the typed array is recycled once read.
        val a = context.obtainStyledAttributes(intArrayOf(dividerStyle, R.attr.ListDividerMarginLeft, R.attr.ListDividerMarginRight))
        divider = a.getDrawable(0)

        marginLeft = a.getDimensionPixelSize(1, 0)
        marginRight = a.getDimensionPixelSize(2, 0)
        a.recycle()
        setOrientation(orientation)
    }

    /**
     * Sets the orientation for this divider.
     *
     * @param orientation [.HORIZONTAL_LIST] or [.VERTICAL_LIST]
     */
    fun setOrientation(orientation: Int) {
        // Only RecyclerView.HORIZONTAL or RecyclerView.VERTICAL is accepted; any other value
        // throws IllegalArgumentException.
        require(!(orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST)) { "invalid orientation" }
        this.orientation = orientation
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (this.orientation == VERTICAL_LIST) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }

    }

    fun drawVertical(c: Canvas, parent: RecyclerView) {
        // The divider spans the padded width inset by the theme margins; the margins are applied
        // only in vertical lists.
        val left = parent.paddingLeft + marginLeft
        val right = parent.width - parent.paddingRight - marginRight
        // Subtracting one skips the last attached child, which is not necessarily the last adapter
        // item. For example, 5 children draw 4 dividers, and with 0 children the range is empty.
        val childCount = parent.childCount - if (this.noDrawBottomItemDivider) 1 else 0
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider's top follows the child's bottom margin and vertical translation, so it
            // moves with animating items. Its height is the drawable's intrinsic height, or 0 if
            // there is no drawable.
            val top = child.bottom + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child))
            val bottom = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(c)
        }

    }

    fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        val childCount = parent.childCount - if (this.noDrawBottomItemDivider) 1 else 0
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Same placement as the vertical case, turned sideways: the divider starts after the
            // right margin and horizontal translation and spans the padded height.
            val left = child.right + params.rightMargin + Math.round(ViewCompat.getTranslationX(child))
            val right = left + (divider?.intrinsicWidth ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(c)
        }

    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // When noDrawTopItemDivider is set, item views that are not ViewGroups get no offset.
        // ViewGroup items still get the divider's full size.
        if (noDrawTopItemDivider && view !is ViewGroup) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (this.orientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
        } else {
            outRect.set(0, 0, divider?.intrinsicWidth ?: 0, 0)
        }
    }

    companion object {
        const val HORIZONTAL_LIST = RecyclerView.HORIZONTAL
        const val VERTICAL_LIST = RecyclerView.VERTICAL
        private val attrs = intArrayOf(android.R.attr.listDivider, R.attr.ListDividerMarginLeft, R.attr.ListDividerMarginRight)
        const val TAG = "DividerItemDecoration"
    }
}
