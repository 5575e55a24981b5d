/*
 * Fresco drawee view that keeps a private record of its width. Constructors given an AttributeSet
 * try to read android:layout_width from XML. onMeasure then overwrites that value with the
 * measured width. Constructors without attributes leave it at 0 until the first measure pass.
 */
package com.welrazo.piaoxingqiu.app.ui.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue

import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.SimpleDraweeView
import com.weltavan.android.utility.utils.app.LogUtils

class ImageDraweeView : SimpleDraweeView {
    constructor(context: Context?) : super(context) {
    }

    private var layoutWidth = 0

    constructor(
        context: Context?,
        hierarchy: GenericDraweeHierarchy?
    ) : super(context, hierarchy) {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readLayoutWidth(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        readLayoutWidth(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        readLayoutWidth(context, attrs)
    }

    private fun readLayoutWidth(context: Context, attrs: AttributeSet) {
        val attrsArray = intArrayOf(
            android.R.attr.layout_width,
            android.R.attr.layout_height
        )
        val array = context.obtainStyledAttributes(attrs, attrsArray)
        try {
            // getIdentifier returns 0 for an unknown name, and index 0 is the layout_width slot of
            // attrsArray.
            val layoutWidthIndex = Resources.getSystem().getIdentifier("ViewGroup_Layout_layout_width", "styleable", "android")
            val value = array.peekValue(layoutWidthIndex)
            // A dimension such as 16dp on a 2.0-density screen becomes 32 px, and a decimal
            // integer is stored as is. Any other type leaves the field unchanged.
            when (value.type) {
                TypedValue.TYPE_DIMENSION -> {
                    layoutWidth = array.getDimension(layoutWidthIndex, -1f).toInt()
                    layoutWidth = TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
                }
                TypedValue.TYPE_INT_DEC -> layoutWidth = value.data
            }
        } catch (e: Exception) {
            LogUtils.e(Exception::class.java.simpleName, e.message)
        }
        // This runs after both the normal path and the caught path.
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        layoutWidth = measuredWidth
    }
}
