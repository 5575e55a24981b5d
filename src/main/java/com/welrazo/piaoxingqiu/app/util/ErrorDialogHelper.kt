package com.welrazo.piaoxingqiu.app.util

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.welrazo.piaoxingqiu.app.ui.widget.dialog.HttpErrorDialog
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.DialogListeners

/**
 * Shows a server error in the error dialog. Its retry button reaches the page as
 * onButtonPositiveClicked(requestCode) when the page listens for dialog buttons.
 */
object ErrorDialogHelper {
    @JvmStatic
    fun show(context: Context, message: String?, fragmentManager: FragmentManager, requestCode: Int) {
        HttpErrorDialog.DialogBuilder(context, fragmentManager)
            .setComments(message)
            .setMode(2)
            .setActText(context.getString(com.welrazo.piaoxingqiu.app.R.string.show_error_retry))
            .setOnPositiveClick { (context as? DialogListeners.DialogButtonListener)?.onButtonPositiveClicked(requestCode) }
            .setRequestCode(requestCode)
            .showAllowingStateLoss()
    }
}
