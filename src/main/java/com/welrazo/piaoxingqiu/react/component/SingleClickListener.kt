/*
 * Reports a press of a one-button alert's only button to the script callback as 0, the same value
 * as the negative button.
 */
package com.welrazo.piaoxingqiu.react.component

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableArray
import com.welrazo.piaoxingqiu.app.widgets.AppAlertDialog

internal class SingleClickListener(title: String?, content: String?, btnsTitle: ReadableArray, private val callback: Callback?) : AppAlertDialog.OnButtonClickListener {
    override fun onClick(dialog: AppAlertDialog?) {
        callback?.invoke(0)
    }
}
