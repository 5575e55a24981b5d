/*
 * Shows a dialog for a rate or IP limit, with a confirm button that stays locked during a retry
 * countdown and a cancel button. bindViews fills the title, tip and icon from AppManager's
 * propertiesEn and then starts a CountDownTimer. The timer's RetryCountDownListener sends each
 * tick to updateCountDown, which disables confirm and shows the remaining seconds; when the timer
 * finishes, the button is enabled again with the retry text. Cancel, and onDestroyView, stop the
 * timer so that it no longer writes to the views. Button taps reach the base-class listeners with
 * mRequestCode and then dismiss the dialog.
 */
package com.welrazo.piaoxingqiu.app.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.facebook.drawee.view.SimpleDraweeView
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.ext.CountDownProxyHandler
import com.welrazo.piaoxingqiu.app.util.clickEnable
import com.welrazo.piaoxingqiu.app.util.countdown.factory.CountDownListener
import com.welrazo.piaoxingqiu.app.util.countdown.factory.CountDownTimer
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogBuilder
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.lang.reflect.Proxy

@NBSInstrumented
class HttpLimitDialogFragment : BaseDialogFragment() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    internal var confirmBtn: TextView? = null
    private var cancelBtn: TextView? = null

    private var titleView: TextView? = null
    private var tipView: TextView? = null
    private var iconView: SimpleDraweeView? = null
    /**
     * This holds the single running timer; bindViews replaces it, and cancel and destroy stop it.
     */
    private var countDownTimer: CountDownTimer? = null

    var tips: String? = null

    /**
     * This is an inner class because its callbacks write to the fragment's confirmBtn and call
     * updateCountDown.
     */
    inner class RetryCountDownListener : CountDownListener {

        private val proxy: CountDownListener

        init {
            // This is a dynamic proxy of CountDownListener whose calls go to
            // CountDownProxyHandler's invoke; only onCountDownCancel is sent through it.
            proxy = Proxy.newProxyInstance(CountDownListener::class.java.classLoader, arrayOf<Class<*>>(CountDownListener::class.java), CountDownProxyHandler) as CountDownListener
        }

        override fun onCountDownStart(millisLeft: Long) {
            // Start is handled like a tick, so the seconds label shows at once instead of after
            // the first interval.
            onCountDownTick(millisLeft)
        }

        override fun onCountDownTick(millisLeft: Long) {
            updateCountDown(millisLeft)
        }

        override fun onCountDownFinish() {
            // When the countdown ends, the button is unlocked and its label changes from the
            // seconds count to the retry text.
            confirmBtn?.isEnabled = true
            confirmBtn?.text = getString(R.string.try_again)
        }

        override fun onCountDownCancel() {
            proxy.onCountDownCancel()
        }
    }

    private fun bindViews(view: View) {
        // The title, subtitle and image URL come from app-wide properties, not from the builder
        // bundle.
        val propertiesEn = AppManager.get().propertiesEn
        confirmBtn = view.findViewById<View>(R.id.tvConfirm) as TextView?
        cancelBtn = view.findViewById<View>(R.id.tvCancel) as TextView?
        titleView = view.findViewById<View>(R.id.tvTitle) as TextView?
        tipView = view.findViewById<View>(R.id.tvTip) as TextView?
        iconView = view.findViewById<View>(R.id.ivIcon) as SimpleDraweeView?
        titleView?.text = propertiesEn.IPLimitedTitle
        tipView?.text = propertiesEn.IPLimitedSubtitle
        iconView?.setImageURI(propertiesEn.IPLimitedImageUrl)

        // The calls are null-safe because findViewById may not find these ids in the inflated
        // layout.
        confirmBtn?.setOnClickListener { this.onConfirmClick(it) }
        cancelBtn?.setOnClickListener { this.onCancelClick(it) }
        // Any earlier timer is cancelled first, so that if the view is recreated, two timers do
        // not both update the same button.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        // The timer is built with 5 * 1000 and 1000, and it starts as soon as the views are bound.
        countDownTimer = CountDownTimer(5 * 1000, 1000).setCountDownListener(RetryCountDownListener()).start()
    }

    @SensorsDataInstrumented
    private fun onConfirmClick(view: View?) {
        // When clickEnable() rejects the tap, it is only reported to analytics. While the
        // countdown runs, confirm is disabled, so taps on it do not reach this handler.
        if (!clickEnable()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        //回调接口
        for (listener in positiveButtonListeners()) {
            listener.onButtonPositiveClicked(mRequestCode)
        }
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCancelClick(view: View?) {
        if (!clickEnable()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // The timer is stopped before the listeners run, so no tick updates the button while the
        // dialog closes.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        //回调接口
        for (listener in navigateButtonListeners()) {
            listener.onButtonNavigateClicked(mRequestCode)
        }
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SuppressLint("SetTextI18n")
    internal fun updateCountDown(millisLeft: Long) {
        confirmBtn?.isEnabled = false
        // The remaining time is rounded up to whole seconds: 4300 gives ceil(4.3) = 5 and 1000
        // gives 1. The label never shows 0; the finish callback replaces it.
        confirmBtn?.text = Math.ceil(millisLeft / 1000.0).toInt().toString() + getString(R.string.try_again_second)
    }

    override fun onDestroyView() {
        // The timer is cancelled before the views are torn down, so no later tick or finish writes
        // to buttons that are gone.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The begin and end hooks sit on either side of inflation and binding, including the start
        // of the timer.
        NBSFragmentSession.fragmentOnCreateViewBegin(HttpLimitDialogFragment::class.java.name,
                "com.welrazo.piaoxingqiu.app.ui.widget.dialog.HttpLimitDialogFragment", container)
        val view = inflater.inflate(R.layout.dialog_app_http_limit, container)
        bindViews(view)
        NBSFragmentSession.fragmentOnCreateViewEnd(HttpLimitDialogFragment::class.java.name,
                "com.welrazo.piaoxingqiu.app.ui.widget.dialog.HttpLimitDialogFragment")
        return view
    }

    // NBS fragment session tracing hooks
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and ends after it, so base-class creation is inside
        // the span.
        NBSTraceEngine.startTracingInFragment(HttpLimitDialogFragment::class.java.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(HttpLimitDialogFragment::class.java.name)
    }

    override fun onPause() {
        // The pause is reported before the base class handles it.
        NBSFragmentSession.getInstance().fragmentSessionPause(HttpLimitDialogFragment::class.java.name, this)
        super.onPause()
    }

    override fun onResume() {
        // The begin and end hooks bracket the base-class resume.
        NBSFragmentSession.fragmentSessionResumeBegin(HttpLimitDialogFragment::class.java.name,
                "com.welrazo.piaoxingqiu.app.ui.widget.dialog.HttpLimitDialogFragment")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(HttpLimitDialogFragment::class.java.name,
                "com.welrazo.piaoxingqiu.app.ui.widget.dialog.HttpLimitDialogFragment")
    }

    override fun onStart() {
        // The start is reported with this instance before super.onStart, and the end after it.
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(HttpLimitDialogFragment::class.java.name,
                        "com.welrazo.piaoxingqiu.app.ui.widget.dialog.HttpLimitDialogFragment", this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(HttpLimitDialogFragment::class.java.name,
                "com.welrazo.piaoxingqiu.app.ui.widget.dialog.HttpLimitDialogFragment")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The visibility change reaches the tracer before the base class applies it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, HttpLimitDialogFragment::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
    }

    class HttpLimitDialogBuilder(context: Context,
     fragmentManager: FragmentManager) : BaseDialogBuilder(context, fragmentManager, HttpLimitDialogFragment::class.java) {
        companion object {
            const val BUNDLE_TIPS = "bundle_tips"
        }

        /**
         * This adds nothing to the base bundle, so the dialog's text and icon come only from
         * AppManager in bindViews.
         */
        override fun buildBundle(): Bundle {
            return super.buildBundle()
        }
    }

    companion object {
        @JvmStatic
        fun createBuilder(context: Context, fragmentManager: FragmentManager): HttpLimitDialogBuilder {
            val builder = HttpLimitDialogBuilder(context, fragmentManager)
            //缩放效果、触摸屏幕外是否可取消
            builder.setScale(0.9f).setCancelableOnTouchOutside(false)
            return builder
        }
    }
}
