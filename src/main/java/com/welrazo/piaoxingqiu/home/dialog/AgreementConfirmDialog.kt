/*
 * Shows a non-cancelable dialog that lists the agreements passed in its arguments as tappable
 * policy names and reports the user's consent. onCreate reads the AgreementsEn from the arguments
 * before onViewCreated builds the text from it. Confirming notifies every button listener with the
 * request code, while declining only closes the dialog.
 */
package com.welrazo.piaoxingqiu.home.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chenenyu.router.annotation.Route
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.api.AgreementsEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.util.setSpan
import com.welrazo.piaoxingqiu.app.widgets.AgreementClickSpan
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.DialogListeners.DialogButtonListener
import com.welrazo.piaoxingqiu.home.databinding.DialogAgreementConfirmBinding

@Route("agreement_confirm")
class AgreementConfirmDialog : BaseDialogFragment() {
    private lateinit var binding: DialogAgreementConfirmBinding
    private var agreements: AgreementsEn? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back press cannot dismiss the dialog, so the user must pick confirm or cancel.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme)
        arguments?.let {
            // A missing or differently typed value leaves agreements null, and the layout's own
            // text is then kept.
            agreements = it.getSerializable("extra_key") as? AgreementsEn
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAgreementConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        agreements?.agreementVOList?.apply agreementList@{
            // LinkMovementMethod lets click spans in the text react to taps.
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
            binding.tvContent.text = SpannableStringBuilder().apply {
                append(getString(R.string.login_agreement_desc_first))
                // this@agreementList is the agreement list, because plain this here is the
                // builder. For two entries A and B the text reads: first description, quoted A,
                // the and string, quoted B, second description. setSpan is given each quoted name
                // together with its own AgreementClickSpan.
                this@agreementList.forEachIndexed { index, agreementEn ->
                    if (index > 0) {
                        append(getString(R.string.and))
                    }
                    setSpan(
                        "${getString(R.string.angle_quotes_left)}${agreementEn.policyName}${
                            getString(
                                R.string.angle_quotes_right
                            )
                        }",
                        AgreementClickSpan(
                            agreementEn,
                            R.color.color_major
                        )
                    )
                }
                append(getString(R.string.login_agreement_desc_second))
            }
        }
        binding.apply {
            //同意协议
            tvConfirm.clickWithTrigger {
                // Each listener is cast to DialogButtonListener, so a listener of any other type
                // throws ClassCastException.
                getButtonListeners().forEach {
                    (it as DialogButtonListener).onButtonPositiveClicked(mRequestCode)
                }
                // dismissAllowingStateLoss does not throw if the fragment state has already been
                // saved.
                dismissAllowingStateLoss()
            }
            //不同意，取消
            tvCancel.clickWithTrigger {
                dismissAllowingStateLoss()
            }
        }
    }
}
