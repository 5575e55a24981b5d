/*
 * Shows a dialog asking the user to turn on notifications, with one button that opens the
 * notification settings through NotificationHelper and one that only closes the dialog. It takes
 * no arguments, and it attaches both click handlers in onCreateView right after inflating, so it
 * needs no onViewCreated override. getPriority returns 2 to the priority-dialog base class. The
 * lifecycle overrides wrap each superclass call in instrumentation session calls keyed by this
 * class name.
 */
package com.welrazo.piaoxingqiu.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.udesk.R
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.base.dialog.prioritydialog.AbstractPriorityDialogFragment
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.helper.NotificationHelper
import com.welrazo.piaoxingqiu.databinding.DialogOpenNotificationBinding

@NBSInstrumented
class OpenNotificationDialog : AbstractPriorityDialogFragment() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Assigned in onCreateView, the same method that attaches both click listeners to its views,
     * so it is never read before inflation.
     */
    lateinit var binding: DialogOpenNotificationBinding

    /**
     * NewUserCouponDialog returns 1; how the two values are ordered is left to the base class.
     */
    override fun getPriority(): Int {
        return 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(OpenNotificationDialog::class.java.name);
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style and theme must be in place before the dialog window is
        // created.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_NoticeTheme)
        NBSFragmentSession.fragmentOnCreateEnd(OpenNotificationDialog::class.java.name);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(OpenNotificationDialog::class.java.name, "com.welrazo.piaoxingqiu.main.dialog.OpenNotificationDialog", container);
        binding = DialogOpenNotificationBinding.inflate(inflater, container, false)
        // Hands the hosting activity to NotificationHelper and dismisses at once, without waiting
        // for any result from the settings screen.
        binding.openNotificationBtn.clickWithTrigger {
            // 101: request code for the notification settings screen
            NotificationHelper.toOpenNotification(activity, 101)
            dismiss()
        }
        // The close button only dismisses and never touches the notification settings.
        binding.closeBtn.clickWithTrigger {
            dismiss()
        }
        val root = binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(OpenNotificationDialog::class.java.name, "com.welrazo.piaoxingqiu.main.dialog.OpenNotificationDialog");
        return root
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(OpenNotificationDialog::class.java.name, this)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(OpenNotificationDialog::class.java.name, "com.welrazo.piaoxingqiu.main.dialog.OpenNotificationDialog")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(OpenNotificationDialog::class.java.name, "com.welrazo.piaoxingqiu.main.dialog.OpenNotificationDialog")
    }

    override fun onStart() {
        // The session start is recorded before super.onStart and its end after it, the same
        // begin/end pairing that onResume uses.
        NBSFragmentSession.getInstance().fragmentSessionStarted(OpenNotificationDialog::class.java.name, "com.welrazo.piaoxingqiu.main.dialog.OpenNotificationDialog", this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(OpenNotificationDialog::class.java.name, "com.welrazo.piaoxingqiu.main.dialog.OpenNotificationDialog")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, OpenNotificationDialog::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
