/*
 * Gives every RecyclerView item the same offset, spacing, on all four sides. The value is in
 * pixels and starts at 0.
 */
package com.welrazo.piaoxingqiu.show.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration : RecyclerView.ItemDecoration() {
    var spacing: Int = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        outRect.left = spacing
        outRect.right = spacing
        outRect.bottom = spacing

        // Neighbouring items each add their own offset, so spacing 8 leaves a 16 px gap between
        // them.
        outRect.top = spacing
    }
}
