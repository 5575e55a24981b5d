/*
 * Draws a filled strip under each child that is not in the list's last row, in the space that
 * getItemOffsets reserves below that child. Rows are worked out from adapter positions and the
 * GridLayoutManager span count, taking one span per item; other layout managers count as one
 * column.
 */
package com.welrazo.piaoxingqiu.app.widgets.recyclerViewDecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider of [size] pixels in [color] under each row of a vertical list or grid, none under the
 * last row. Built with [Builder]: `Builder(context).color(c).sizeResId(r).build()`.
 */
class HorizontalDividerItemDecoration private constructor(@ColorInt color: Int, private val size: Int) : RecyclerView.ItemDecoration() {
    /**
     * The alpha comes from the colour int, so the builder's default colour 0 gives alpha 0. onDraw
     * then paints nothing, but the gap is still reserved.
     */
    private val paint = Paint().apply { this.color = color }

    private fun spanCount(parent: RecyclerView): Int = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    private fun isLastRow(parent: RecyclerView, position: Int): Boolean {
        val count = parent.adapter?.itemCount ?: 0
        val span = spanCount(parent)
        // (count - 1) % span + 1 is the size of the last row. With 10 items in 3 columns it is 1,
        // so only position 9 is in the last row. With 9 items it is 3, so positions 6 to 8 are.
        // With no items the result is 0.
        val lastRowStart = count - ((count - 1) % span + 1)
        return position >= lastRowStart
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A child with no adapter position gets no gap. This keeps the offsets in step with the
        // rows that onDraw skips.
        outRect.set(0, 0, 0, if (position == RecyclerView.NO_POSITION || isLastRow(parent, position)) 0 else size)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.alpha == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || isLastRow(parent, position)) continue
            // The strip spans the child's width, starting at its bottom edge and running size
            // pixels down into the reserved gap.
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + size).toFloat(), paint)
        }
    }

    class Builder(private val context: Context?) {
        private var color = 0
        private var size = 1

        fun color(@ColorInt color: Int): Builder = apply { this.color = color }

        /**
         * With a null context the resource is not read, and size stays at its default of 1 pixel.
         */
        fun sizeResId(@DimenRes sizeRes: Int): Builder = apply { context?.let { size = it.resources.getDimensionPixelSize(sizeRes) } }

        fun build(): HorizontalDividerItemDecoration = HorizontalDividerItemDecoration(color, size)
    }
}
