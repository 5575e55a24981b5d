package com.welrazo.piaoxingqiu.app.helper

import android.graphics.Rect
import android.view.View

/**
 * Watches whether the soft keyboard covers part of a window: the visible frame of [rootView]'s
 * window is compared with the root's height on every layout; a gap larger than a quarter of it is
 * taken as an open keyboard.
 */
object SoftKeyboardHelper {

    interface OnSoftKeyboardListener {
        /** [softHeight]: the keyboard's height (0 when closed); [actionHeight]: the visible frame's height. */
        fun hasShow(isOpen: Boolean, softHeight: Int, actionHeight: Int)
    }

    @JvmStatic
    fun doMonitorSoftKeyWord(rootView: View, listener: OnSoftKeyboardListener) {
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val frame = Rect()
            rootView.getWindowVisibleDisplayFrame(frame)
            val total = rootView.rootView.height
            val softHeight = (total - frame.bottom).coerceAtLeast(0)
            listener.hasShow(total > 0 && softHeight > total / 4, softHeight, frame.height())
        }
    }
}
