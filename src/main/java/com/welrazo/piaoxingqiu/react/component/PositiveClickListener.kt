/*
 * Reports a press of the positive alert button to the script callback as 1, so it differs from the
 * negative button's 0.
 */
package com.welrazo.piaoxingqiu.react.component

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableArray
import com.welrazo.piaoxingqiu.app.widgets.AppAlertDialog

internal class PositiveClickListener(title: String?, content: String?, btnsTitle: ReadableArray, private val callback: Callback?) : AppAlertDialog.OnButtonClickListener {
    override fun onClick(dialog: AppAlertDialog?) {
        callback?.invoke(1)
    }
}
