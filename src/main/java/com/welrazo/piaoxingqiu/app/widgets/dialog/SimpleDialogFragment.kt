/*
 * Shows a confirm/cancel dialog whose title, body and button labels travel from
 * SimpleDialogBuilder to the fragment through its arguments Bundle. The builder keeps the four
 * strings in fields, and buildArguments copies them under the EXTRA_ keys. When the view is
 * created, initViews reads them back, fills or hides the views and wires both buttons. A button
 * click notifies the matching listener list with mRequestCode, then dismisses the dialog. The
 * lifecycle overrides only wrap the superclass calls with NBSFragmentSession tracing hooks.
 */
package com.welrazo.piaoxingqiu.app.widgets.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogBuilder
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

@NBSInstrumented
/**
 * 带标题、内容、确认和取消按钮的简单对话框
 */
class SimpleDialogFragment : BaseDialogFragment() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * View references found in initViews; they stay null until onCreateView runs, which is why
     * every use goes through a safe call.
     */
    var mTitleTv: TextView? = null
    var mContentTv: TextView? = null
    var mConfirmBtn: TextView? = null
    var mCancelBtn: TextView? = null
    var mBtnVerticalLine: View? = null
    var mContentLayout: FrameLayout? = null

    /**
     * Texts copied from the arguments Bundle; a key missing from the Bundle leaves the field null.
     */
    var mTitle: String? = null
    var mContent: String? = null
    var mConfirmText: String? = null
    var mCancelText: String? = null

    /**
     * Must run after inflation, because every lookup searches the inflated root. Arguments are
     * re-read on each call, so a recreated view shows the same texts.
     */
    private fun initViews(rootView: View) {
        this.mTitleTv = rootView.findViewById(R.id.custom_title_tv)
        this.mContentTv = rootView.findViewById(R.id.custom_content_tv)
        this.mConfirmBtn = rootView.findViewById(R.id.custom_confirm_btn)
        this.mCancelBtn = rootView.findViewById(R.id.custom_cancel_btn)

        val argus: Bundle? = arguments
        if (argus != null) {
            this.mTitle = argus.getString(SimpleDialogBuilder.EXTRA_TITLE)
            this.mContent = argus.getString(SimpleDialogBuilder.EXTRA_CONTENT)
            this.mConfirmText = argus.getString(SimpleDialogBuilder.EXTRA_CONFIRM)
            this.mCancelText = argus.getString(SimpleDialogBuilder.EXTRA_CANCEL)
        }

        // A null or empty title hides the title view with GONE, so it takes no space. A null or
        // empty content or button text instead keeps the layout's default text.
        if (!mTitle.isNullOrEmpty()) {
            mTitleTv?.text = mTitle
        } else {
            mTitleTv?.visibility = View.GONE
        }
        if (!mContent.isNullOrEmpty()) {
            mContentTv?.text = mContent
        }
        // Listeners run in list order before dismiss(), so each one sees the dialog still
        // attached. The request code lets one listener tell several dialogs apart.
        this.mConfirmBtn?.setOnClickListener {
            for (l in getPositiveButtonListeners()) {
                l!!.onButtonPositiveClicked(mRequestCode)
            }
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Mirrors the confirm path, but calls onButtonNavigateClicked on the negative listener
        // list.
        this.mCancelBtn?.setOnClickListener {
            for (l in getNegativeButtonListeners()) {
                l!!.onButtonNavigateClicked(mRequestCode)
            }
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        if (!mConfirmText.isNullOrEmpty()) {
            mConfirmBtn?.text = mConfirmText
        }
        if (!mCancelText.isNullOrEmpty()) {
            mCancelBtn?.text = mCancelText
        }

    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(SimpleDialogFragment::class.java.name,"com.welrazo.piaoxingqiu.app.widgets.dialog.SimpleDialogFragment",container)
        // initViews runs right after inflation, so the arguments must already be set when the
        // fragment's view is created.
        val view = inflater.inflate(R.layout.app_custom_dialog, container)
        initViews(view)
        NBSFragmentSession.fragmentOnCreateViewEnd(SimpleDialogFragment::class.java.name,"com.welrazo.piaoxingqiu.app.widgets.dialog.SimpleDialogFragment")
        return view
    }

    /**
     * Tracing begins before super.onCreate and ends after it, so the traced span covers the base
     * class setup. The other lifecycle overrides keep the same begin, super, end order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(SimpleDialogFragment::class.java.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(SimpleDialogFragment::class.java.name)
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(SimpleDialogFragment::class.java.name,this)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(SimpleDialogFragment::class.java.name,"com.welrazo.piaoxingqiu.app.widgets.dialog.SimpleDialogFragment")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(SimpleDialogFragment::class.java.name,"com.welrazo.piaoxingqiu.app.widgets.dialog.SimpleDialogFragment")
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(SimpleDialogFragment::class.java.name,"com.welrazo.piaoxingqiu.app.widgets.dialog.SimpleDialogFragment",this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(SimpleDialogFragment::class.java.name,"com.welrazo.piaoxingqiu.app.widgets.dialog.SimpleDialogFragment")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,SimpleDialogFragment::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * 创建dialog builder
     * @return   return simple dialog builder
     */

    companion object {

        /**
         * Callers set texts on the returned builder; showing the dialog is left to
         * BaseDialogBuilder.
         */
        fun createBuilder(context: Context, fragmentManager: FragmentManager): SimpleDialogBuilder {
            return SimpleDialogBuilder(context, fragmentManager)
        }
    }

    /**
     * Fragment Dialog building support 支持类
     */

    class SimpleDialogBuilder internal constructor(context: Context, fragmentManager: FragmentManager) :
            BaseDialogBuilder(context, fragmentManager, SimpleDialogFragment::class.java) {
         /**
          * Pending texts for the dialog. A null value is stored as null in the Bundle, and
          * initViews treats that the same as empty.
          */
         var mTitle: String ?=null
         var mContent: String ?= null
         var mConfirmText: String ?= null
         var mCancelText: String?=null

        /**
         * Adds the four texts on top of whatever the base Bundle already holds. The keys must
         * match the ones initViews reads.
         */
        protected override fun buildArguments(): Bundle {
            val args: Bundle = super.buildArguments()
            // The title is stored with putSerializable. Because the value is a String, getString
            // in initViews still returns it.
            args.putSerializable(EXTRA_TITLE, mTitle)
            args.putString(EXTRA_CONTENT, mContent)
            args.putString(EXTRA_CANCEL, mCancelText)
            args.putString(EXTRA_CONFIRM, mConfirmText)
            return args
        }
        /**
         * Returns this but typed as BaseDialogBuilder, so chaining a second text setter after this
         * one needs a cast or a separate statement.
         */
        fun setTitle(title: String?): BaseDialogBuilder {
            this.mTitle = title
            return this
        }

        fun setContent(content: String?): BaseDialogBuilder {
            this.mContent = content
            return this
        }

        fun setCancelBtnText(cancelBtnText: String?): BaseDialogBuilder {
            this.mCancelText = cancelBtnText
            return this
        }

        fun setConfirmBtnText(confirmBtnText: String?): BaseDialogBuilder {
            this.mConfirmText = confirmBtnText
            return this
        }


        companion object {
            /**
             * Keys shared by buildArguments and initViews; renaming one side alone leaves that
             * text unset.
             */
            const val EXTRA_TITLE = "extra_title"
            const val EXTRA_CONTENT = "extra_content"
            const val EXTRA_CANCEL = "extra_cancel"
            const val EXTRA_CONFIRM = "extra_confirm"

            const val EXTRA_WITH_HTML = "extra_with_html"
        }

    }

}
