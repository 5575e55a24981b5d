/*
 * Reads a view's edges, padding and margins as start and end rather than left and right, swapping
 * sides in RTL layouts; SmartTabStrip uses isLayoutRtl to place its dividers and indicator.
 */
package com.weltavan.android.smarttablayout

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

/**
 * Layout measures of tab views, honouring right-to-left layouts; a null view measures 0.
 */
internal object Utils {
    fun isLayoutRtl(view: View): Boolean = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL

    fun getWidth(view: View?): Int = view?.width ?: 0

    fun getMeasuredWidth(view: View?): Int = view?.measuredWidth ?: 0

    fun getWidthWithMargin(view: View?): Int = getWidth(view) + getMarginHorizontally(view)

    /**
     * In LTR start is left and end is right; RTL swaps them, so a view spanning 0..100 has start
     * 100 in RTL.
     */
    fun getStart(view: View?): Int = if (view == null) 0 else if (isLayoutRtl(view)) view.right else view.left

    fun getEnd(view: View?): Int = if (view == null) 0 else if (isLayoutRtl(view)) view.left else view.right

    fun getPaddingStart(view: View?): Int = if (view == null) 0 else ViewCompat.getPaddingStart(view)

    fun getPaddingHorizontally(view: View?): Int = if (view == null) 0 else view.paddingLeft + view.paddingRight

    /**
     * Returns 0 for a null view or for layout params that are not MarginLayoutParams.
     */
    fun getMarginStart(view: View?): Int {
        val lp = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return 0
        return if (isLayoutRtl(view)) lp.rightMargin else lp.leftMargin
    }

    fun getMarginEnd(view: View?): Int {
        val lp = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return 0
        return if (isLayoutRtl(view)) lp.leftMargin else lp.rightMargin
    }

    fun getMarginHorizontally(view: View?): Int {
        val lp = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return 0
        return lp.leftMargin + lp.rightMargin
    }
}
