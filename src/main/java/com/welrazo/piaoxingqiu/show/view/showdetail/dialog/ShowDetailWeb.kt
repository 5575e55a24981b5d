/*
 * A web view that allows only vertical scrolling, snapping any horizontal offset back to zero.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail.dialog

import android.content.Context
import android.util.AttributeSet
import com.weltavan.android.agentweb.AgentWebView

class ShowDetailWeb @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : AgentWebView(context, attrs) {

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {

        //横向滑动屏蔽


        if (x != oldX) {
            // Keeps y; the superclass is not notified of this horizontal change.
            scrollTo(0, y);
        } else {
            super.onScrollChanged(x, y, oldX, oldY);
        }
    }
}
