/*
 * Shows a bottom dialog with agreement text and a checkbox, and reports the user's choice through
 * two optional listeners. The agreement given to newInstance goes into the argument bundle, is
 * read back in onCreate, and then feeds both the tappable consent line and the confirm path.
 * Confirming with the box checked calls callback at once. Confirming with it unchecked opens a
 * second agreement dialog targeted at this one with request code 1123, and that dialog's positive
 * answer arrives in onButtonPositiveClicked, which checks the box and confirms. Reject dismisses
 * and calls onNegativeCallback, and the lifecycle overrides wrap the superclass calls in tracing
 * begin and end calls.
 */
package com.welrazo.piaoxingqiu.ticket.cabindetail.view

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.base.NMWDialogFragment
import com.welrazo.piaoxingqiu.app.entity.api.AgreementEn
import com.welrazo.piaoxingqiu.app.entity.api.AgreementsEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.getColor
import com.welrazo.piaoxingqiu.app.route.RouteHelper
import com.welrazo.piaoxingqiu.app.track.AgreementTracker
import com.welrazo.piaoxingqiu.app.util.SpanUtils
import com.welrazo.piaoxingqiu.app.widgets.LambdaClickSpan
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.listener.DialogButtonListener
import com.welrazo.piaoxingqiu.ticket.R
import com.welrazo.piaoxingqiu.ticket.databinding.TicketDialogEidAgreementBinding

/** Eid 协议弹窗：勾选协议后确认，未勾选时先弹出协议确认框。 */
@NBSInstrumented
class EidAgreementDialog : NMWDialogFragment(), DialogButtonListener {

    /**
     * Receives the agreement read from the arguments, which is null when none was passed or when
     * the stored value was not an AgreementEn.
     */
    interface OnConfirmListener { fun onConfirm(agreement: AgreementEn?) }
    var callback: OnConfirmListener? = null

    /**
     * Called by the reject button, after dismissal has been requested.
     */
    interface OnNegativeClickListener { fun onClick() }
    var onNegativeCallback: OnNegativeClickListener? = null

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Assigned in onCreateView before initView runs; every view access in this class goes through
     * it, so touching it earlier throws.
     */
    private lateinit var binding: TicketDialogEidAgreementBinding
    /**
     * Filled once in onCreate from the "extra_key" argument and left null if that argument is
     * absent.
     */
    private var agreement: AgreementEn? = null

    companion object {
        /**
         * The agreement is stored as a Serializable under "extra_key", the same key onCreate reads
         * back, so a recreated dialog gets it again from its arguments. The fragment is
         * cancelable, but touches outside it are set not to cancel it.
         */
        fun newInstance(agreement: AgreementEn?): EidAgreementDialog {
            val fragment = EidAgreementDialog()
            val args = Bundle()
            args.putSerializable("extra_key", agreement)
            fragment.arguments = args
            fragment.setShowFromBottom(true)
            fragment.setScale(1.0f)
            fragment.isCancelable = true
            fragment.isCanceledOnTouchOutside = false
            return fragment
        }
    }

    /**
     * Tracing starts before super.onCreate and ends after the arguments are read, so the traced
     * step covers both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val fragmenttractname: String = EidAgreementDialog::class.java.getName()
        NBSTraceEngine.startTracingInFragment(fragmenttractname)
        super.onCreate(savedInstanceState)
        // The as? cast leaves agreement null instead of throwing when the stored value has another
        // type.
        arguments?.let {
            agreement = it.getSerializable("extra_key") as? AgreementEn
        }
        NBSFragmentSession.fragmentOnCreateEnd(EidAgreementDialog::class.java.getName())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(EidAgreementDialog::class.java.getName(), "com.welrazo.piaoxingqiu.ticket.cabindetail.view.EidAgreementDialog", container)
        // binding must be set before initView, which reads it for every view it sets up.
        binding = TicketDialogEidAgreementBinding.inflate(inflater, container, false)
        initView()
        val result: ConstraintLayout = binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(EidAgreementDialog::class.java.getName(), "com.welrazo.piaoxingqiu.ticket.cabindetail.view.EidAgreementDialog")
        return result
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(EidAgreementDialog::class.java.getName(), "com.welrazo.piaoxingqiu.ticket.cabindetail.view.EidAgreementDialog", this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(EidAgreementDialog::class.java.getName(), "com.welrazo.piaoxingqiu.ticket.cabindetail.view.EidAgreementDialog")
    }

    private fun initView() {
        //优先使用配置中的人脸协议文案，否则用默认文案
        binding.contentTv.text =
            AppManager.get().getPropertiesEn().faceAgreement
                ?: getString(R.string.eid_agreement_content)
        initAgreementText()
        // The checkbox decides the path: unchecked opens the agreement confirm dialog instead of
        // confirming, and checked confirms right away, records the submit with true, then
        // dismisses.
        binding.confirm.clickWithTrigger {
            if (!binding.agreementCheckBox.isChecked) {
                // The list holds the current agreement, or stays empty when agreement is null; for
                // example, a dialog made with newInstance(null) sends an AgreementsEn whose
                // agreementVOList has zero items.
                val agreementsEn  = AgreementsEn()
                val list: ArrayList<AgreementEn> = ArrayList()
                agreement?.let {
                    list.add(it)
                }
                agreementsEn.agreementVOList =list
                showAgreementConfirm(agreementsEn)
            } else {
                callback?.onConfirm(agreement)
                AgreementTracker.clickAgreementSubmit(true)
                dismissAllowingStateLoss()
            }
        }
        // Dismisses first, then notifies the negative listener.
        binding.reject.clickWithTrigger {
            dismissAllowingStateLoss()
            onNegativeCallback?.onClick()
        }
    }


    /** 去掉链接点击时的高亮背景 */
    private fun clearLinkHighlight(tv: View) {
        // Only a TextView has a highlight color; any other view is left as it is.
        if (tv is TextView) {
            tv.highlightColor = getColor(android.R.color.transparent)
        }
    }

    /**
     * Builds the consent line; with a null agreement the builder stays empty and agreemenTv shows
     * no text.
     */
    private fun initAgreementText() {
        val builder = SpannableStringBuilder()
        appendAgreementLink(context, builder, agreement)
        // LinkMovementMethod lets the click span in the text receive taps; without it, tapping the
        // line would not toggle the checkbox.
        binding.agreemenTv.movementMethod = LinkMovementMethod.getInstance()
        binding.agreemenTv.text = builder
        clearLinkHighlight(binding.agreemenTv)
    }

    private fun appendAgreementLink(
        context: Context?,
        builder: SpannableStringBuilder,
        agreement: AgreementEn?
    ): SpannableStringBuilder {
        // Without an agreement no tappable consent text is added.
        if (agreement == null) return builder
        val content = getString(R.string.i_know_and_agree)
        // The i_know_and_agree string is handed to SpanUtils.setSpan with a click span whose
        // handler flips the checkbox, so tapping the text toggles the box as tapping the box does.
        SpanUtils.setSpan(
            builder,
            content,
            LambdaClickSpan{ binding.agreementCheckBox.setChecked(!binding.agreementCheckBox.isChecked()) }
        )
        return builder
    }

    private fun showAgreementConfirm(agreement: AgreementsEn) {
        // The confirm dialog comes from the "agreement_confirm" route; if the route does not yield
        // a BaseDialogFragment, dialog is null, each following call is skipped, and nothing
        // appears.
        val dialog = RouteHelper.RouteBuilder.build("agreement_confirm")
            .getFragment(requireContext()) as? BaseDialogFragment
        // The target fragment and request code 1123 tie the answer to this dialog:
        // onButtonPositiveClicked acts only on that same code.
        dialog?.setTargetFragment(this, 1123)
        dialog?.arguments = Bundle().apply {
            // The wrapped list travels under the same "extra_key" name this dialog uses for its
            // own argument.
            putSerializable("extra_key", agreement)
        }
        dialog?.showAllowingStateLoss(parentFragmentManager, "AgreementConfirmDialog")
    }

    override fun onButtonPositiveClicked(requestCode: Int) {
        // Checks the box, confirms with the stored agreement and dismisses, the same outcome as
        // pressing confirm with the box already checked.
        if (1123 == requestCode) {
            binding.agreementCheckBox.isChecked = true
            callback?.onConfirm(agreement)
            dismissAllowingStateLoss()
        }
    }

    override fun onButtonNavigateClicked(requestCode: Int) {
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(EidAgreementDialog::class.java.getName(),this)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(EidAgreementDialog::class.java.getName(), "com.welrazo.piaoxingqiu.ticket.cabindetail.view.EidAgreementDialog")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(EidAgreementDialog::class.java.getName(), "com.welrazo.piaoxingqiu.ticket.cabindetail.view.EidAgreementDialog")
    }

    /**
     * Passes the visibility hint to the tracing session before the framework handles it.
     */
    override fun setUserVisibleHint(varibool: Boolean) {
        NBSFragmentSession.setUserVisibleHint(varibool,EidAgreementDialog::class.java.getName())
        super.setUserVisibleHint(varibool)
    }
}
