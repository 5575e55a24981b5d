/*
 * A centered dialog that pays with points after SMS verification: the user asks for a code, types
 * it and confirms. Taps on the send and confirm buttons pass the stored payment request to a
 * PointsPaymentPresenter built in onCreate. The presenter answers through the PaymentView
 * callbacks, which run the send-button countdown, show errors and close the dialog. A text watcher
 * enables confirm once the trimmed code has at least six characters and refreshes the hint, which
 * reads a failure flag that setSmsCodeFailed sets. Lifecycle overrides pass teardown to the
 * presenter and wrap the super calls with tracing-session calls.
 */
package com.welrazo.piaoxingqiu.order.payment

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.weltavan.android.utility.utils.app.ToastUtils
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.base.NMWDialogFragment
import com.welrazo.piaoxingqiu.app.entity.internal.PaymentRequestEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.getColor
import com.welrazo.piaoxingqiu.app.ext.getDimension
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.listener.DialogDismissListener
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.databinding.FragmentPointsPaymentBinding
import com.welrazo.piaoxingqiu.order.payment.presenter.PointsPaymentPresenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

@com.networkbench.agent.impl.instrumentation.NBSInstrumented
class PointsPaymentDialog : NMWDialogFragment(), PaymentView {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
    /**
     * Assigned in onCreate; the destroy, destroyView and detach hooks use it, so they rely on
     * onCreate having run.
     */
    private lateinit var nmwPresenter: PointsPaymentPresenter
    private lateinit var binding: FragmentPointsPaymentBinding
    var onPaymentDismissListener: DialogDismissListener? = null
    /**
     * Null when the argument is missing or not a PaymentRequestEn; then both the send and confirm
     * taps do nothing.
     */
    private var paymentRequest: PaymentRequestEn? = null
    /**
     * Set by setSmsCodeFailed and cleared by updateSmsCodeHint after the error hint has been shown
     * once.
     */
    private var smsCodeFailed: Boolean = false

    companion object {
        const val PAYMENT_REQUEST_CODE = 100

        /**
         * Puts the request under the "paymentRequest" key that onCreate reads back; as fragment
         * arguments, it is restored when the fragment is recreated.
         */
        fun newInstance(paymentRequest: PaymentRequestEn): PointsPaymentDialog {
            val dialog = PointsPaymentDialog()
            val args = Bundle()
            args.putSerializable("paymentRequest", paymentRequest)
            dialog.arguments = args
            return dialog
        }
    }

    override fun getActivityFragmentManager(): FragmentManager = childFragmentManager

    /**
     * Falls back to an empty Bundle, so the lookup in onCreate yields null rather than failing
     * when no arguments were set.
     */
    override fun getBundle(): Bundle = arguments ?: Bundle()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The width is the screen width minus the dimension on both sides; a 1080-pixel screen
        // with a 60-pixel dimension gives 960.
        val dialogWidth = ScreenUtils.getScreenWidth(AppDelegate.application) - getDimension(R.dimen.MoreLargestPadding40) * 2
        dialog?.window?.setLayout(dialogWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        // Registers this fragment so that onDismiss runs and can notify onPaymentDismissListener.
        dialog?.setOnDismissListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(PointsPaymentDialog::class.java.name)
        super.onCreate(savedInstanceState)

        // The style must be set here, before the dialog is created, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme)

        this.nmwPresenter = PointsPaymentPresenter(this)
        this.paymentRequest = this.bundle.getSerializable("paymentRequest") as? PaymentRequestEn


        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentOnCreateEnd(
            PointsPaymentDialog::class.java.name
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentOnCreateViewBegin(
            PointsPaymentDialog::class.java.name,
            "com.welrazo.piaoxingqiu.order.payment.PointsPaymentDialog",
            container
        )
        binding = FragmentPointsPaymentBinding.inflate(inflater, container, false)
        val root = binding.root
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentOnCreateViewEnd(
            PointsPaymentDialog::class.java.name,
            "com.welrazo.piaoxingqiu.order.payment.PointsPaymentDialog"
        )
        return root
    }

    /**
     * Each teardown hook tells the presenter first, before the fragment's own teardown runs.
     */
    override fun onDestroy() {
        nmwPresenter.onDestory()
        super.onDestroy()
    }

    override fun onDestroyView() {
        nmwPresenter.onDestoryView()
        super.onDestroyView()
    }

    override fun onDetach() {
        nmwPresenter.onDetach()
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Listeners always receive PAYMENT_REQUEST_CODE, whether the dialog was closed by the
        // close button, the presenter or the system.
        onPaymentDismissListener?.onDismissed(PAYMENT_REQUEST_CODE)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Confirm starts disabled, and only the watcher enables it once enough code has been
        // typed.
        binding.tvSendSms.isEnabled = true
        binding.tvConfirm.isEnabled = false
        binding.etSmsCode.isSelected = true

        binding.tvSendSms.clickWithTrigger {
            // If the request has no transaction ids, the tap is ignored.
            paymentRequest?.transactionIds?.let {
                nmwPresenter.makePayVerificationCode(it)
            }
        }
        binding.tvConfirm.clickWithTrigger {
            paymentRequest?.let {
                // The code is trimmed here in the same way as in the watcher's length check.
                val verificationCode = binding.etSmsCode.text.toString().trim()
                nmwPresenter.loadPay(it, verificationCode)
            }
        }
        binding.ivClose.setOnClickListener {
            dismissOnClick(it)
        }
        binding.etSmsCode.addTextChangedListener(SmsCodeWatcher(this))
    }

    /**
     * A nested class in the dialog, so it can reach the private binding through the reference it
     * holds.
     */
    private class SmsCodeWatcher(private val dialog: PointsPaymentDialog) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // For example, " 12345 " trims to five characters and keeps confirm disabled, while
            // "123456" enables it.
            dialog.binding.tvConfirm.isEnabled = s.toString().trim().length >= 6
            dialog.updateSmsCodeHint()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    // Shows the error hint once after a failed code, then falls back to the normal hint.
    fun updateSmsCodeHint() {
        if (smsCodeFailed) {
            binding.etSmsCode.setHint(R.string.order_sms_code_error)
            binding.etSmsCode.setHintTextColor(getColor(R.color.color_text_error))
            smsCodeFailed = false
        } else {
            binding.etSmsCode.setHint(R.string.order_sms_code_hint)
            binding.etSmsCode.setHintTextColor(getColor(R.color.color_text_disabled))
        }
    }

    /**
     * The presenter supplies the label on each tick, and the button stays disabled until
     * setCountDownComplete.
     */
    override fun setCountDown(content: String) {
        binding.tvSendSms.isEnabled = false
        binding.tvSendSms.text = content
    }

    override fun setCountDownComplete() {
        binding.tvSendSms.isEnabled = true
        binding.tvSendSms.text = getString(R.string.order_get_sms_code)
    }

    override fun setSendSmsCodeError(errorMessage: String?) {
        // A null message shows an empty toast; the send button is enabled again so the user can
        // retry.
        ToastUtils.show(errorMessage ?: "")
        binding.tvSendSms.isEnabled = true
    }

    override fun setSmsCodeFailed() {
        // The flag must be set before the field is cleared: clearing it fires afterTextChanged,
        // which shows the error hint on the empty field and resets the flag, so the next keystroke
        // restores the normal hint.
        smsCodeFailed = true
        binding.etSmsCode.setText("")
    }

    override fun dismissDialog() {
        // Allowing state loss keeps a presenter callback that arrives after the state is saved
        // from throwing.
        this.dismissAllowingStateLoss()
    }

    @com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
    private fun dismissOnClick(view: View) {
        this.dismissAllowingStateLoss()
        // The click is reported to analytics after the dismissal has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onPause() {
        // The pause, resume and start hooks call the tracing session around super, using the same
        // class name each time.
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.getInstance()
            .fragmentSessionPause(PointsPaymentDialog::class.java.name, this)
        super.onPause()
    }

    override fun onResume() {
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentSessionResumeBegin(
            PointsPaymentDialog::class.java.name,
            "com.welrazo.piaoxingqiu.order.payment.PointsPaymentDialog"
        )
        super.onResume()
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentSessionResumeEnd(
            PointsPaymentDialog::class.java.name,
            "com.welrazo.piaoxingqiu.order.payment.PointsPaymentDialog"
        )
    }

    override fun onStart() {
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.getInstance().fragmentSessionStarted(
            PointsPaymentDialog::class.java.name,
            "com.welrazo.piaoxingqiu.order.payment.PointsPaymentDialog",
            this
        )
        super.onStart()
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentStartEnd(
            PointsPaymentDialog::class.java.name,
            "com.welrazo.piaoxingqiu.order.payment.PointsPaymentDialog"
        )
    }

    /**
     * Reports the visibility change to the tracing session before the fragment handles it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.setUserVisibleHint(
            isVisibleToUser,
            PointsPaymentDialog::class.java.name
        )
        super.setUserVisibleHint(isVisibleToUser)
    }

}
