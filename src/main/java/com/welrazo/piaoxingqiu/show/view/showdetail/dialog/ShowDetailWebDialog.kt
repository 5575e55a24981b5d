/*
 * A dialog fragment that shows a title and an HTML page, built by a helper from a url argument,
 * inside a web view. newInstance stores title and url in the arguments bundle, and onCreate reads
 * them back. onCreateView inflates the binding, and onViewCreated then uses it to set the title,
 * wire the close button and load the HTML, so those two steps must stay in that order.
 * onActivityCreated sizes the window to 90% of the app screen height. The lifecycle overrides wrap
 * their superclass calls with tracing hooks.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.BaseApp
import com.welrazo.piaoxingqiu.app.util.ScreenUtils as ClickUtils
import com.weltavan.android.agentweb.AgentWebView
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.common.helper.ShowDetailHelper as ShowDetailHtmlHelper
import com.welrazo.piaoxingqiu.show.databinding.ShowDetailIntroduceDialogBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

@NBSInstrumented
class ShowDetailWebDialog : BaseDialogFragment() {
    companion object {
        /**
         * Values go through the arguments bundle so a recreated fragment still has them. The base
         * dialog is also set to scale 1, cancelable, cancelled on an outside touch, and shown from
         * the bottom.
         */
        fun newInstance(title: String?, url: String?): ShowDetailWebDialog {
            val introduceFragment = ShowDetailWebDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putString("url", url)
            introduceFragment.arguments = args
            introduceFragment.setScale(1f)
            introduceFragment.setCancelable(true)
            introduceFragment.setCanceledOnTouchOutside(true)
            introduceFragment.setShowFromBottom(true)
            return introduceFragment
        }
    }
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
    private var url: String? = null
    private var title: String? = null
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ShowDetailIntroduceDialogBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // For example, an app screen height of 2000 pixels gives an 1800-pixel window whose width
        // fills the parent. The safe calls skip sizing when there is no dialog or window.
        val height =  (ClickUtils.getAppScreenHeight() * 0.9f).toInt()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,height)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_CommonTheme)
        // With no arguments, url and title stay null, and a null url later becomes an empty string
        // for the HTML helper.
        arguments?.apply {
            url = getString("url")
            title = getString("title")
        }
        NBSFragmentSession.fragmentOnCreateEnd(javaClass.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(javaClass.name, "com.welrazo.piaoxingqiu.show.view.showdetail.dialog.ShowDetailWebDialog", container)
        // attachToRoot is false because the dialog framework attaches the returned root itself.
        binding = ShowDetailIntroduceDialogBinding.inflate(inflater, container,false)
        val view = binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(javaClass.name, "com.welrazo.piaoxingqiu.show.view.showdetail.dialog.ShowDetailWebDialog")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                NBSActionInstrumentation.onClickEventEnter(v, this)
                // dismissAllowingStateLoss does not throw when the click arrives after the
                // fragment's state has been saved.
                dismissAllowingStateLoss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                NBSActionInstrumentation.onClickEventExit()
            }
        })
        binding.titleTv.text = title
        AgentWebView.initWebSettings(binding.webview, null)
        val webTextData: String = ShowDetailHtmlHelper.getShowDetailHtml(BaseApp.instance, url ?: "")
        // Loads the HTML string directly, with a null base URL and a null history URL, through a
        // tracking wrapper around the web view's load call.
        SensorsDataAutoTrackHelper.loadDataWithBaseURL(binding.webview, null, webTextData, "text/html", "UTF-8", null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Pause reports whether the fragment is currently visible; the other hooks only bracket the
     * superclass call.
     */
    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(javaClass.name, isVisible)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(javaClass.name, "com.welrazo.piaoxingqiu.show.view.showdetail.dialog.ShowDetailWebDialog")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd("com.welrazo.piaoxingqiu.show.view.showdetail.dialog.ShowDetailWebDialog")
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(javaClass.name, "com.welrazo.piaoxingqiu.show.view.showdetail.dialog.ShowDetailWebDialog")
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(javaClass.name, "com.welrazo.piaoxingqiu.show.view.showdetail.dialog.ShowDetailWebDialog")
    }
}
