/*
 * Shows a modal dialog for an HTTP error with a confirm button and a cancel button. onCreateView
 * inflates the layout and binds both buttons. Each button reports to the listeners that the base
 * class registers, passes them mRequestCode, and then dismisses the dialog. The lifecycle
 * overrides wrap the base-class calls in NBS tracing hooks. Callers build the dialog through
 * createBuilder, and the nested builder adds the tips text to the argument bundle.
 */
package com.welrazo.piaoxingqiu.app.ui.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.util.clickEnable
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogBuilder
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

//如果需要自定义Builder中的属性，则需要添加属性对应的属性名、getter和setter方法
@NBSInstrumented
class HttpErrorDialogFragment : BaseDialogFragment() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    var tips:String? = null

    /**
     * Both lateinit buttons are assigned in bindViews during onCreateView, so reading them before
     * the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var mConfirmBtn: TextView
    lateinit var tvCancel: TextView

   private fun bindViews(view:View) {
        mConfirmBtn=view. findViewById(R.id.tvConfirm)
        tvCancel=view.findViewById(R.id.tvCancel)
       // The lambdas forward the clicked view, so the handlers can pass it on to the analytics
       // tracker.
       mConfirmBtn.setOnClickListener { onConfirmClick(it) }
       tvCancel.setOnClickListener { onCancelClick(it) }

    }

    @SensorsDataInstrumented
    private fun onConfirmClick(view: View?) {
        // When clickEnable() returns false the tap is ignored but still reported, so the analytics
        // helper sees every tap, handled or not.
        if(!clickEnable()){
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
        // This is the same guard as on confirm: a rejected tap does nothing except report the
        // click.
        if(!clickEnable()){
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        //回调接口
        for (listener in navigateButtonListeners()) {
            listener.onButtonNavigateClicked(mRequestCode)
        }
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The begin and end calls sit on either side of inflation and binding, so the traced span
        // covers both.
        NBSFragmentSession.fragmentOnCreateViewBegin(HttpErrorDialogFragment::class.java.name,
                "com.welrazo.piaoxingqiu.app.ui.widget.dialog.HttpErrorDialogFragment", container)
        // bindViews must run here, before the view is returned, because later code relies on the
        // lateinit buttons being set.
        val view = inflater.inflate(R.layout.dialog_app_http_error, container)
        bindViews(view)
        NBSFragmentSession.fragmentOnCreateViewEnd(HttpErrorDialogFragment::class.java.name,
                "com.welrazo.piaoxingqiu.app.ui.widget.dialog.HttpErrorDialogFragment")
        return view
    }

    // NBS fragment session tracing hooks
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and the end call comes after it, so the base-class
        // creation falls inside the span.
        NBSTraceEngine.startTracingInFragment(HttpErrorDialogFragment::class.java.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(HttpErrorDialogFragment::class.java.name)
    }

    override fun onPause() {
        // The pause is reported before the base class handles it.
        NBSFragmentSession.getInstance().fragmentSessionPause(HttpErrorDialogFragment::class.java.name, this)
        super.onPause()
    }

    override fun onResume() {
        // The resume work of the base class is bracketed by the begin and end hooks.
        NBSFragmentSession.fragmentSessionResumeBegin(HttpErrorDialogFragment::class.java.name,
                "com.welrazo.piaoxingqiu.app.ui.widget.dialog.HttpErrorDialogFragment")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(HttpErrorDialogFragment::class.java.name,
                "com.welrazo.piaoxingqiu.app.ui.widget.dialog.HttpErrorDialogFragment")
    }

    override fun onStart() {
        // The start is reported with this fragment instance before super.onStart, and the end is
        // reported after it.
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(HttpErrorDialogFragment::class.java.name,
                        "com.welrazo.piaoxingqiu.app.ui.widget.dialog.HttpErrorDialogFragment", this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(HttpErrorDialogFragment::class.java.name,
                "com.welrazo.piaoxingqiu.app.ui.widget.dialog.HttpErrorDialogFragment")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The visibility change goes to the tracer before the base class applies it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, HttpErrorDialogFragment::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * The builder targets HttpErrorDialogFragment::class.java and carries an optional tips string
     * into the fragment arguments.
     */
    class HttpErrorDialogBuilder(context: Context,
                        fragmentManager: FragmentManager):BaseDialogBuilder(context,fragmentManager,HttpErrorDialogFragment::class.java){
        companion object {
            const val BUNDLE_TIPS="bundle_tips"
        }

        var tips:String? = null

        /**
         * This extends the base bundle rather than replacing it, so the options set by the base
         * builder are kept; a null tips is stored as a null value under BUNDLE_TIPS.
         */
        override fun buildBundle(): Bundle {
            val bundle= super.buildBundle()
            bundle.putString(BUNDLE_TIPS,tips)
            return bundle
        }

        /**
         * The setter returns the builder so it can be chained with the base setters.
         */
        fun setTips(tips: String?): HttpErrorDialogBuilder {
            this.tips=tips
            return this
        }
    }

    companion object {
        @JvmStatic
        fun createBuilder(context: Context, fragmentManager: FragmentManager): HttpErrorDialogBuilder {
            val builder = HttpErrorDialogBuilder(context, fragmentManager)
            //缩放效果、触摸屏幕外是否可取消
            builder.setScale(0.9f).setCancelableOnTouchOutside(false)
            return builder
        }
    }
}
