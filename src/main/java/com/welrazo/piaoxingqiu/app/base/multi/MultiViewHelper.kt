/*
 * Switches a MultiStateView by an integer state and a status code, then binds the retry text on
 * the empty or error page to caller callbacks. For errors, the status code picks which error
 * layout is installed, and the same code is passed back through the click callback. refreshState
 * maps OnRetryListener onto StateListener so both callback styles share one path.
 */
package com.welrazo.piaoxingqiu.app.base.multi

import android.widget.LinearLayout
import android.widget.TextView
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.network.NetworkErrorHelper
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView

object MultiViewHelper {

    @JvmStatic
    fun refreshMultiStateView(
        multiStateView: MultiStateView,
        viewState: Int,
        statusCode: Int,
        listener: StateListener?
    ) {
        // State 2 shows the empty page and 1 the error page. State 4 is set as given, and any
        // other value, including 0, falls back to content.
        when (viewState) {

            // 空布局
            2 -> {
                multiStateView.viewState = 2
                // If the state has no view, this returns before any click is bound.
                val view = multiStateView.getView(2) as LinearLayout? ?: return


                view.findViewById<TextView>(R.id.tvRetry)?.apply {
                    // The click is bound only if isShown holds at this moment, so a retry text
                    // that is hidden or not yet attached gets no handler.
                    if (isShown) {
                        clickWithTrigger {
                            listener?.onEmptyClick(statusCode)
                        }
                    }
                }
            }

            // 错误布局
            1 -> {

                // A limit response is checked first. After that, -1 selects the no-network layout,
                // and any other code gets the service error layout.
                if (NetworkErrorHelper.isLimitResponse(statusCode)) {
                    multiStateView.setViewForState(R.layout.layout_error_limit, 1, true)
                } else if (-1 == statusCode) {
                    multiStateView.setViewForState(R.layout.layout_error_no_network, 1, true)
                } else {
                    multiStateView.setViewForState(R.layout.layout_error_service, 1, true)
                }

                val view = multiStateView.getView(1) as LinearLayout? ?: return
                view.findViewById<TextView>(R.id.tvRetry)?.apply {
                    if (isShown) {
                        clickWithTrigger {
                            listener?.onErrorClick(statusCode)
                        }
                    }
                }
            }

            4 -> multiStateView.viewState = 4
            // 内容布局
            else -> multiStateView.viewState = 0
        }
    }

    /** [refreshMultiStateView] with the callbacks under the names the older show list gives them. */
    @JvmStatic
    fun refreshState(multiStateView: MultiStateView, viewState: Int, statusCode: Int, listener: OnRetryListener?) =
        refreshMultiStateView(multiStateView, viewState, statusCode, listener?.let {
            // A null listener stays null, so no callback fires.
            object : StateListener {
                override fun onEmptyClick(statusCode: Int) = it.onReload(statusCode)
                override fun onErrorClick(statusCode: Int) = it.onRetry(statusCode)
            }
        })

    /** [onRetry]: the retry on the error page; [onReload]: the one on the empty page. */
    interface OnRetryListener {
        fun onRetry(state: Int)
        fun onReload(state: Int)
    }

    interface StateListener {
        fun onEmptyClick(statusCode: Int)
        fun onErrorClick(statusCode: Int)
    }
}
