/*
 * Lets the user redeem a coupon by typed code. newInstance stores an obtain-type name in the
 * arguments, and onCreate parses it and hands it to the presenter's initArguments. Typing toggles
 * the confirm button, and a tap sends the trimmed code to couponObtain. showExchangeStateDialog
 * displays the exchange result in a dialog targeted back at this fragment, and the positive-button
 * callback finishes the host activity.
 */
package com.priberel.piaoxinqiu.coupon.mine.view

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.priberel.piaoxinqiu.coupon.mvp.presenter.CouponExchangePresenter
import com.priberel.piaoxinqiu.coupon.databinding.FragmentCouponExchangeBinding
import com.welrazo.piaoxingqiu.app.base.NMWFragment
import com.welrazo.piaoxingqiu.app.entity.ExchangeCouponEn
import com.welrazo.piaoxingqiu.app.entity.request.ObtainTypeEnum
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.listener.DialogButtonListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CouponExchangeFragment: NMWFragment<CouponExchangePresenter>(), ExchangeView,
    DialogButtonListener {

    private lateinit var viewBinding: FragmentCouponExchangeBinding

    /**
     * Reads the obtainType string put by newInstance; with no arguments it returns null and
     * onCreate skips initArguments.
     */
    private fun parseObtainType(arguments: Bundle?): ObtainTypeEnum? {
        return arguments?.run {
            ObtainTypeEnum.getObtainTypeByName(getString("obtainType"))
        }
    }

    companion object {
        /**
         * Example: newInstance("X") stores "X" under the obtainType key, which parseObtainType
         * later passes to ObtainTypeEnum.getObtainTypeByName.
         */
        @JvmStatic
        fun newInstance(param1: String) = CouponExchangeFragment().apply {
            arguments = Bundle().apply {
                putString("obtainType", param1)
            }
        }
    }

    override fun getScreenEnum(): MTLScreenEnum {
        return MTLScreenEnum.COUPON_EXCHANGE
    }

    /**
     * The request code is ignored; the host is finished only when the context is an Activity, so a
     * detached fragment with a null context does nothing.
     */
    override fun onButtonPositiveClicked(requestCode: Int) {
        when(val activity = this.context) {
            is Activity -> {
                activity.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the view exists, so the presenter has the obtain type before the confirm
        // button can be tapped.
        parseObtainType(arguments)?.let { nmwPresenter?.initArguments(it) }
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, p2: Bundle?): View {
        return FragmentCouponExchangeBinding.inflate(inflater, container, false).apply {
            viewBinding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.etCouponCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {

                // Empty or whitespace-only text disables confirm, so the trimmed code sent on click
                // is never empty.
                viewBinding.tvConfirm.isEnabled = p0.toString().isNotBlank()
            }

        })
        viewBinding.tvConfirm.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                NBSActionInstrumentation.onClickEventEnter(view, this)
                // Sends the code trimmed; for example, "  AB12 " becomes "AB12".
                nmwPresenter.couponObtain(viewBinding.etCouponCode.text.toString().trim())
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                NBSActionInstrumentation.onClickEventExit()
            }
        })
    }

    /**
     * Shows nothing unless the context is an AppCompatActivity, whose supportFragmentManager the
     * builder needs. The dialog is set non-cancelable, including on outside touch, and targets
     * this fragment with request code 100.
     */
    override fun showExchangeStateDialog(data: ExchangeCouponEn?) {
        when(val activity = this.context) {
            is AppCompatActivity -> {

                ExchangeCouponTipsDialog.Builder(activity, activity.supportFragmentManager)
                    .setExchangeState(data)
                    .setCancelable(false)
                    .setTargetFragment(this@CouponExchangeFragment, 100)
                    .setCancelableOnTouchOutside(false)
                    .showAllowingStateLoss()

            }
        }
    }

    override fun createPresenter(): CouponExchangePresenter {
        return CouponExchangePresenter(this)
    }
}
