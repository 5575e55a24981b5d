/*
 * Shows an order's payment options in a bottom dialog and hands the payment logic to
 * PaymentPresenter, which calls back through the PaymentView methods such as setNextBtn and
 * showPointsPaymentDialog. After the view is created it wires the buttons and builds the payment
 * request from the arguments. That request is either a serialized request under
 * KEY_PAYMENT_REQUEST, or an orderId with an optional transactionId; with neither, the dialog
 * dismisses itself. Every resume asks the presenter for the order detail again. Close, cancel and
 * the back key all lead to the same decision, which in the create-order flow asks before leaving,
 * and lifecycle teardown is forwarded to the presenter.
 */
package com.welrazo.piaoxingqiu.order.payment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.base.NMWDialogFragment
import com.welrazo.piaoxingqiu.app.entity.PaymentFromEnum
import com.welrazo.piaoxingqiu.app.entity.PaymentType
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.entity.internal.PaymentRequestEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.event.PayEvent
import com.welrazo.piaoxingqiu.app.route.RouteHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.app.widgets.AppAlertDialog
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.DialogListeners
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.track.OrderTracker
import com.welrazo.piaoxingqiu.order.contract.view.PaymentView
import com.welrazo.piaoxingqiu.order.databinding.OrderDialogPaymentBinding
import com.welrazo.piaoxingqiu.order.payment.presenter.PaymentPresenter
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

@NBSInstrumented
class PaymentDialog: NMWDialogFragment(), PaymentView, DialogInterface.OnKeyListener {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Set in initPaymentData; isCreateOrderFlow, handleBackPress and showPointsPaymentDialog use
     * !! on it, so they rely on it having been set.
     */
    var paymentRequest: PaymentRequestEn? = null
    /**
     * Created in onCreate, so every later lifecycle callback can use it.
     */
    private lateinit var paymentPresenter: PaymentPresenter
    /**
     * Created on first use and reused afterwards; the presenter can close it through
     * dismissPointsPaymentDialogIfNeed.
     */
    private var pointsPaymentDialog: PointsPaymentDialog? = null

    /**
     * Inflated in onCreateView; initPaymentData and setNextBtn write to it, so they must run after
     * that.
     */
    private lateinit var binding: OrderDialogPaymentBinding

    override fun dismissPointsPaymentDialogIfNeed() {
        // The safe call makes this a no-op when the points dialog was never created.
        pointsPaymentDialog?.dismissAllowingStateLoss()
    }

    private fun initPaymentData() {
        // First choice: the caller passed a complete request object.
        if (arguments?.getSerializable(KEY_PAYMENT_REQUEST) as PaymentRequestEn? != null) {
            paymentRequest = arguments!!.getSerializable(KEY_PAYMENT_REQUEST) as PaymentRequestEn?
            paymentPresenter.setPaymentRequest(paymentRequest)
        } else if (arguments?.getString("orderId") != null) {
            // Second choice: build a minimal OrderEn from the id alone; a missing transactionId
            // becomes an empty string, so the unpaid list still holds exactly one entry.
            val orderId = arguments?.getString("orderId")
            val transactionId = arguments?.getString("transactionId") ?: ""
            val orderEn = OrderEn()
            orderEn.orderId = orderId
            orderEn.unPaidTransactionIds = listOf<String>(transactionId)
            paymentRequest = PaymentRequestEn(orderEn)
            // backToDetail=true marks the create-order flow, which turns on the leave confirmation
            // and keeps outside taps from cancelling; otherwise from is null.
            paymentRequest!!.from = if (arguments?.getBoolean("backToDetail") == true) PaymentFromEnum.CREATE_ORDER else null
            paymentPresenter.setPaymentRequest(paymentRequest)
        } else {
            // With neither argument there is nothing to pay, so the dialog closes; the tip line
            // below is still set.
            dismissAllowingStateLoss()
        }
        binding.tvBottomTip.setText(AppManager.get().getPropertiesEn().payViewTips)
    }

    private fun isCreateOrderFlow(paymentRequest: PaymentRequestEn?): Boolean {
        // Throws if called before paymentRequest is set.
        return paymentRequest!!.from == PaymentFromEnum.CREATE_ORDER
    }

    /**
     * Cancel keeps the user on the payment and only tracks the click. Leave tracks, posts a failed
     * PayEvent and lets the presenter move to the next screen. The PayEvent uses the presenter's
     * current payment type, or ALIPAY_APP when none is chosen.
     */
    private fun showLeaveConfirm() {
        val builder = AppAlertDialog.Builder(getHostContext())
        builder.setTitle(getString(R.string.leave_when_not_pay))
        builder.setNegativeButton(getString(R.string.cancel), object : AppAlertDialog.OnButtonClickListener {
            override fun onClick(dialog: AppAlertDialog?) {
                OrderTracker.trackClickPayAlertPay(activity, paymentRequest?.orderEn)
            }
        })
        builder.setPositiveButton(getString(R.string.leave), object : AppAlertDialog.OnButtonClickListener {
            override fun onClick(dialog: AppAlertDialog?) {
                OrderTracker.trackClickPayAlertCancel(activity, paymentRequest?.orderEn)
                EventBus.getDefault().post(PayEvent(paymentPresenter.curPaymentPay ?: PaymentType.ALIPAY_APP, false))
                paymentPresenter.toPaymentCancelNextUI()
            }
        })
        val dialog = builder.create()
        dialog.show()
        (dialog.getButton(DialogInterface.BUTTON_NEGATIVE))?.contentDescription = getString(R.string.cancel)
        (dialog.getButton(DialogInterface.BUTTON_POSITIVE))?.contentDescription = getString(R.string.leave)
        // The back click is tracked each time the alert is shown, whichever button is then
        // pressed.
        OrderTracker.trackClickPayBack(context, paymentRequest?.orderEn)
    }

    /**
     * Outside the create-order flow, leaving needs no confirmation.
     */
    private fun handleBackPress() {
        if (paymentRequest!!.from != PaymentFromEnum.CREATE_ORDER) {
            dismissAllowingStateLoss()
            return
        }
        showLeaveConfirm()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The key listener lets onKey take the back key before the dialog's default cancel.
        dialog!!.setOnKeyListener(this)
        // In the create-order flow an outside tap must not cancel the dialog before asking.
        dialog!!.setCanceledOnTouchOutside(paymentRequest?.from != PaymentFromEnum.CREATE_ORDER)
        val window = dialog!!.window
        // Dialog sits at the bottom and takes 90% of the screen height
        window?.setGravity(Gravity.BOTTOM)
        // Example: a 2000 px app screen height gives a 1800 px dialog.
        val height = ScreenUtils.getAppScreenHeight().toFloat() * 0.9f
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height.toInt())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachContext(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancel goes through the same leave decision as the close button.
        handleBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the whole creation is measured.
        NBSTraceEngine.startTracingInFragment(PaymentDialog::class.java.name)
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built, so it is set in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_CommonTheme)
        paymentPresenter = PaymentPresenter(this)
        // The screen view is tracked once per creation, with no extra properties.
        NMWTrackDataApi.trackViewScreen(getContext(), MTLScreenEnum.ORDER_PAY.screenUrl, JSONObject())
        NBSFragmentSession.fragmentOnCreateEnd(PaymentDialog::class.java.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(PaymentDialog::class.java.name, "com.welrazo.piaoxingqiu.order.payment.PaymentDialog", container)
        // The binding is attached to the container only when one is given.
        binding = OrderDialogPaymentBinding.inflate(inflater, container, container != null)
        val view = binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(PaymentDialog::class.java.name, "com.welrazo.piaoxingqiu.order.payment.PaymentDialog")
        return view
    }

    override fun onDestroy() {
        // The presenter is torn down before the fragment itself.
        paymentPresenter.onDestory()
        super.onDestroy()
    }

    override fun onDestroyView() {
        paymentPresenter.onDestoryView()
        super.onDestroyView()
    }

    override fun onDetach() {
        paymentPresenter.onDetach()
        super.onDetach()
    }

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Back key on a freshly created order asks before leaving the payment
        if (isCreateOrderFlow(paymentRequest) && keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            showLeaveConfirm()
            // Returning true consumes the key, so the dialog is not cancelled. Returning false
            // lets the default back handling cancel it, which reaches onCancel and so
            // handleBackPress.
            return true
        }
        return false
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(PaymentDialog::class.java.name, "com.welrazo.piaoxingqiu.order.payment.PaymentDialog")
        super.onResume()
        // The order detail is fetched again each time the dialog comes back to the foreground.
        paymentPresenter.getOrderDetail()
        NBSFragmentSession.fragmentSessionResumeEnd(PaymentDialog::class.java.name, "com.welrazo.piaoxingqiu.order.payment.PaymentDialog")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter fills the payment list and gets the activity's fragment manager for
        // dialogs it opens.
        paymentPresenter.initRecyclerView(binding.paymentRv, getActivityFragmentManager())
        binding.payBtn.clickWithTrigger {
            paymentPresenter.payBtnNext()
        }
        binding.closeBtn.clickWithTrigger {
            handleBackPress()
        }
        binding.customerTv.clickWithTrigger {
            RouteHelper.build("online_customer").go(this)
        }
        // Runs last, after the presenter's list is set up and the binding exists, because it
        // passes the request to the presenter and writes the tip text.
        initPaymentData()
    }

    override fun setNextBtn(text: String?, enable: Boolean) {
        binding.payBtn.text = text
        // The button colour comes from the presenter, drawn as a rectangle with 8 dp corners.
        binding.payBtn.background = ScreenUtils.createRectangleDrawable(paymentPresenter.getPaymentTextColor(), 8f.dp2px())
        binding.payBtn.isEnabled = enable
    }

    override fun showPointsPaymentDialog() {
        // An existing instance is reused, so the dismiss listener is attached only once. A dismiss
        // with requestCode 100 makes the presenter fetch the order detail again.
        pointsPaymentDialog = pointsPaymentDialog ?: PointsPaymentDialog.newInstance(paymentRequest!!).apply {
            onPaymentDismissListener = (object : DialogListeners.DialogDismissListener {
                override fun onDismissed(requestCode: Int) {
                    if (requestCode == 100) {
                        paymentPresenter.getOrderDetail()
                    }
                }
            })
        }
        // Shown in this fragment's child manager, allowing state loss, so it belongs to this
        // dialog.
        pointsPaymentDialog!!.showAllowingStateLoss(childFragmentManager, PaymentDialog::class.java.simpleName)
    }

    override fun getDialogFragment(): DialogFragment? {
        // Gives the presenter access to this fragment as a DialogFragment.
        return this
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(PaymentDialog::class.java.name, this)
        super.onPause()
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(PaymentDialog::class.java.name, "com.welrazo.piaoxingqiu.order.payment.PaymentDialog", this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(PaymentDialog::class.java.name, "com.welrazo.piaoxingqiu.order.payment.PaymentDialog")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, PaymentDialog::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
    }

    companion object {
        /**
         * Argument key under which a serialized PaymentRequestEn is expected.
         */
        const val KEY_PAYMENT_REQUEST = "paymentRequest"
    }
}
