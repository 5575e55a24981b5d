/*
 * Exposes loading dialogs, toasts and alert dialogs to React Native script under the name
 * PXQRNHudManager. The loadingDialog field holds the one loading dialog this module shows.
 * showStatus replaces it, and dismiss closes it and clears the field. showAlert builds a dialog
 * from a title, text and button labels, and connects each button to a listener that reports the
 * choice through the script callback.
 */
package com.welrazo.piaoxingqiu.react.component

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import cn.udesk.R
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.weltavan.android.utility.utils.ArrayUtils
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.BaseApp
import com.welrazo.piaoxingqiu.app.base.dialog.AppLoadingDialog
import com.welrazo.piaoxingqiu.app.widgets.AppAlertDialog

class RNHudManager internal constructor(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    /**
     * The loading dialog opened by the last showStatus; it is null before the first show and after
     * dismiss.
     */
    var loadingDialog: AppLoadingDialog? = null

    override fun getName(): String {
        return "PXQRNHudManager"
    }

    @ReactMethod
    fun showStatus(status: String?) {
        // Closing the previous dialog first keeps only one loading dialog on screen before the
        // field is overwritten.
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
        val activity = currentActivity
        if (activity != null) {
            // The cast needs the current activity to be an AppCompatActivity; any other activity
            // type throws ClassCastException here.
            loadingDialog = AppLoadingDialog.newInstance(activity, (activity as AppCompatActivity).supportFragmentManager)
            loadingDialog!!.show((currentActivity as AppCompatActivity?)!!.supportFragmentManager, status)
        }
    }

    @ReactMethod
    fun showProgress(progress: Float?) {}

    @ReactMethod
    fun dismiss() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            // Clearing the field makes a repeated dismiss call do nothing.
            loadingDialog = null
        }
    }

    @ReactMethod
    fun showErrorStatus(status: String?) {
        ToastUtils.show(currentActivity, status)
    }

    @ReactMethod
    fun showSuccessStatus(status: String?) {
        ToastUtils.show(currentActivity, status)
    }

    @ReactMethod
    fun showAlert(title: String?, content: String?, btnsTitle: ReadableArray, callback: Callback?) {
        val activity = currentActivity
        activity?.let {
            val builder = AppAlertDialog.Builder(it)
            builder.setTitle(title)
            builder.setContentText(content)
            builder.setTitleTextColor(ContextCompat.getColor(BaseApp.instance, R.color.color_text_0))
            builder.setContentTextCenter()
            var btnItems: MutableList<String> = ArrayList()
            // Labels are copied in order; index 0 becomes the negative button and index 1 the
            // positive one.
            for (i in 0 until btnsTitle.size()) {
                btnItems.add(btnsTitle.getString(i))
            }
            if (ArrayUtils.isNotEmpty(btnItems)) {
                // For example, ["Cancel","OK"] gives a negative "Cancel" that reports 0 and a
                // positive "OK" that reports 1, and labels after the second are ignored. An empty
                // array adds no buttons.
                if (btnItems.size > 1) {
                    builder.setNegativeButton(btnItems[0], NegativeClickListener(title, content, btnsTitle, callback))
                    builder.setPositiveButton(btnItems[1], PositiveClickListener(title, content, btnsTitle, callback))
                    builder.setPositiveButtonTextColor(ContextCompat.getColor(BaseApp.instance, R.color.color_major))
                } else {
                    // A single label such as ["OK"] goes in the positive slot, but its press
                    // reports 0.
                    builder.setPositiveButton(btnItems[0], SingleClickListener(title, content, btnsTitle, callback))
                    builder.setPositiveButtonTextColor(ContextCompat.getColor(BaseApp.instance, R.color.color_major))
                }
            }

            val alertDialog = builder.create()
            alertDialog.show()
        }
    }
}
