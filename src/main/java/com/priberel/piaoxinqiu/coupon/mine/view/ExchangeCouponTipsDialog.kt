/*
 * Shows the result of a coupon exchange in a dialog and reports a successful one back to the
 * dialog's listeners. The Builder serializes an ExchangeCouponEn into the arguments bundle under a
 * private key; onCreate reads it back, and onViewCreated picks the success or failure picture and
 * title, shows the message and wires the confirm button. Confirming notifies the positive-button
 * listeners only on success, and it always dismisses. The NBS session calls wrap the fragment
 * lifecycle for tracing.
 */
package com.priberel.piaoxinqiu.coupon.mine.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.priberel.piaoxinqiu.coupon.R
import com.priberel.piaoxinqiu.coupon.databinding.DialogExchangeCouponBinding
import com.welrazo.piaoxingqiu.app.entity.ExchangeCouponEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogBuilder
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment

@NBSInstrumented
class ExchangeCouponTipsDialog : BaseDialogFragment() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    private lateinit var binding: DialogExchangeCouponBinding

    /**
     * Null when no state was passed or the stored value is not an ExchangeCouponEn.
     */
    private var exchangeState: ExchangeCouponEn? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(ExchangeCouponTipsDialog::class.java.name)

        super.onCreate(savedInstanceState)
        arguments?.let {
            // The safe cast yields null instead of throwing on a missing or wrong-typed value.
            exchangeState = it.getSerializable(ARGUMENTS_BUNDLE_KEY_EXCHANGE_STATE) as? ExchangeCouponEn
        }
        NBSFragmentSession.fragmentOnCreateEnd(ExchangeCouponTipsDialog::class.java.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(ExchangeCouponTipsDialog::class.java.name, this.javaClass.name, container)

        // Inflated without attaching, since the dialog fragment adds the returned root itself.
        binding = DialogExchangeCouponBinding.inflate(inflater, container, false)
        val view = binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(ExchangeCouponTipsDialog::class.java.name, this.javaClass.name)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null state counts as failure: result true shows success, while false or a missing
        // state takes the failed branch.
        val success = exchangeState?.result ?: false
        if (success) {
            showSuccessState(exchangeState)
        } else {
            showFailedState(exchangeState)
        }
        // A null message leaves the description empty.
        binding.tvDesc.text = exchangeState?.msg
        binding.tvConfirm.clickWithTrigger {
            // Listeners get mRequestCode so a caller using several dialogs can tell which one
            // confirmed; a failed exchange only closes.
            if (success) {
                this@ExchangeCouponTipsDialog.getDialogListeners().forEach {
                    it.onButtonPositiveClicked(this@ExchangeCouponTipsDialog.mRequestCode)
                }
            }
            // Dismissal allows state loss, so a confirm tapped after state is saved still closes
            // the dialog.
            dismissAllowingStateLoss()
        }
    }

    private fun showSuccessState(en: ExchangeCouponEn?) {
        // With a null state neither helper touches the views, so the layout's default picture and
        // title stay.
        en?.let {
            binding.ivTips.setImageResource(R.drawable.coupon_exchange_success)
            binding.tvTitle.text = getString(R.string.exchange_coupon_success)
        }
    }

    private fun showFailedState(en: ExchangeCouponEn?) {
        en?.let {
            binding.ivTips.setImageResource(R.drawable.coupon_exchange_failed)
            binding.tvTitle.text = getString(R.string.exchange_coupon_failed)
        }
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(ExchangeCouponTipsDialog::class.java.name, isVisible)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(ExchangeCouponTipsDialog::class.java.name, this.javaClass.name)
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(this.javaClass.name)
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(ExchangeCouponTipsDialog::class.java.name, this.javaClass.name)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(ExchangeCouponTipsDialog::class.java.name, this.javaClass.name)
    }

    class Builder(context: Context, fragmentManager: FragmentManager) : BaseDialogBuilder(
            context, fragmentManager, ExchangeCouponTipsDialog::class.java
    ) {
        private var exchangeState: ExchangeCouponEn? = null

        /**
         * Returns the builder so calls can be chained; null is accepted and ends up as a failed
         * dialog.
         */
        fun setExchangeState(exchangeState: ExchangeCouponEn?): Builder {
            this.exchangeState = exchangeState
            return this
        }

        /**
         * Adds the state to the base arguments so the dialog can read it after being recreated
         * from its arguments.
         */
        override fun buildArguments(): Bundle {
            val bundle = super.buildArguments()
            bundle.putSerializable(ARGUMENTS_BUNDLE_KEY_EXCHANGE_STATE, exchangeState)
            return bundle
        }
    }

    companion object {
        /**
         * Shared by Builder and onCreate, so both sides must use this same key.
         */
        private const val ARGUMENTS_BUNDLE_KEY_EXCHANGE_STATE =
                "bundleExchangeState"
    }
}
