/*
 * Dialog that shows the text it was created with and offers to open the notification settings.
 * Both buttons dismiss it, allowing state loss. It is built through getInstance, which stores the
 * text in the fragment's arguments so the text is still there when the framework recreates the
 * fragment.
 */
package com.weltevel.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weltevel.R
import com.weltevel.databinding.AlivcDialogOpenNotificationBinding
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.helper.NotificationHelper
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment

/** Asks to turn on notifications so the appointment's reminder can reach the user; sized and styled as the app's own open-notification dialog. */
class AlivcOpenNotificationDialog : BaseDialogFragment() {

    private lateinit var binding: AlivcDialogOpenNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the notice theme with no title bar.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_NoticeTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AlivcDialogOpenNotificationBinding.inflate(inflater, container, false)
        // When no text was passed, the TextView is given null and shows nothing.
        binding.contentTv.text = arguments?.getString(KEY_TEXT)
        binding.openNotificationBtn.clickWithTrigger {
            // Passes this class's request code on to NotificationHelper along with the hosting
            // activity.
            NotificationHelper.toOpenNotification(activity, REQUEST_OPEN_NOTIFICATION)
            // The dialog closes right after the settings are opened, whatever the user chooses
            // there.
            dismissAllowingStateLoss()
        }
        binding.closeBtn.clickWithTrigger { dismissAllowingStateLoss() }
        return binding.root
    }

    companion object {
        private const val KEY_TEXT = "text"
        private const val REQUEST_OPEN_NOTIFICATION = 101

        /**
         * Use this instead of the constructor so the text goes through arguments.
         */
        fun getInstance(text: String?): AlivcOpenNotificationDialog =
            AlivcOpenNotificationDialog().apply { arguments = Bundle().apply { putString(KEY_TEXT, text) } }
    }
}
