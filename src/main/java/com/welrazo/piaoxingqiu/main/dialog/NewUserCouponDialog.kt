/*
 * Shows a dismissible poster dialog for a new-user coupon, built from a NewUserCouponEn passed in
 * through fragment arguments. newInstance stores the entity under "extra_key", onCreate reads it
 * back into userCouponEn, onCreateView inflates the binding, and onViewCreated then loads the
 * entity's image URL into the poster and attaches the click handlers. Tapping the poster routes to
 * the login flow and closes the dialog, while tapping the close icon only closes it. Each
 * lifecycle override wraps its superclass call in instrumentation session calls keyed by this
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
import com.welrazo.piaoxingqiu.app.entity.api.NewUserCouponEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.databinding.DialogNewUserCouponBinding

@NBSInstrumented
class NewUserCouponDialog : AbstractPriorityDialogFragment() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Assigned in onCreateView; setupPosterImage and the close handler use it only afterwards,
     * from onViewCreated, so touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogNewUserCouponBinding

    /**
     * Stays null when there are no arguments or the "extra_key" value is not a NewUserCouponEn,
     * because the safe cast yields null instead of throwing; the poster then receives a null URI.
     */
    var userCouponEn: NewUserCouponEn? = null

    /**
     * Fixed priority passed to the priority-dialog base class; OpenNotificationDialog returns 2
     * here, and the base class decides how the two values are ordered.
     */
    override fun getPriority(): Int {
        return 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(NewUserCouponDialog::class.java.name);
        super.onCreate(savedInstanceState)
        // Runs in onCreate because a DialogFragment's style and theme must be set before its
        // dialog is built, which gives the no-title window its notice theme.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_NoticeTheme)
        arguments?.run {
            // Reads the same key that newInstance writes, so the two strings must stay identical.
            userCouponEn = getSerializable("extra_key") as? NewUserCouponEn
        }
        NBSFragmentSession.fragmentOnCreateEnd(NewUserCouponDialog::class.java.name);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(NewUserCouponDialog::class.java.name, "com.welrazo.piaoxingqiu.main.dialog.NewUserCouponDialog", container);
        binding = DialogNewUserCouponBinding.inflate(inflater, container, false)
        val root = binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(NewUserCouponDialog::class.java.name, "com.welrazo.piaoxingqiu.main.dialog.NewUserCouponDialog");
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after onCreateView has assigned binding, so the poster view exists when it is
        // configured.
        setupPosterImage()
        binding.closeIv.clickWithTrigger {
            dismiss()
        }
    }

    private fun setupPosterImage() {
        // Opens login with -1 and a source tag naming this dialog, then dismisses so the coupon
        // dialog is closed once the route starts.
        binding.posterSdv.clickWithTrigger {
            FlutterRouterUtils.toLogin(-1, context!!, "from_new_user_coupon")
            dismiss()
        }
        // Uses the safe call, so a missing entity sets a null image URI rather than throwing.
        binding.posterSdv.setImageURI(userCouponEn?.imgUrl)
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(NewUserCouponDialog::class.java.name, this)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(NewUserCouponDialog::class.java.name, "com.welrazo.piaoxingqiu.main.dialog.NewUserCouponDialog")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(NewUserCouponDialog::class.java.name, "com.welrazo.piaoxingqiu.main.dialog.NewUserCouponDialog")
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(NewUserCouponDialog::class.java.name, "com.welrazo.piaoxingqiu.main.dialog.NewUserCouponDialog", this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(NewUserCouponDialog::class.java.name, "com.welrazo.piaoxingqiu.main.dialog.NewUserCouponDialog")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, NewUserCouponDialog::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
    }

    companion object {

        /**
         * Passes the entity through arguments rather than a constructor so Android can restore it
         * when it recreates the fragment. The method also makes the dialog cancelable by back
         * press and by a touch outside it.
         */
        fun newInstance(entity: NewUserCouponEn): NewUserCouponDialog {
            val fragment = NewUserCouponDialog()
            val args = Bundle()
            args.putSerializable("extra_key", entity)
            fragment.arguments = args
            fragment.isCancelable = true
            fragment.setCanceledOnTouchOutside(true)
            return fragment
        }
    }
}
