/*
 * A dialog with an optional title and two buttons; tapping either button runs that button's
 * listener, if one is set, and then dismisses the dialog. getInstance stores the title in the
 * arguments. onCreateView inflates the layout. onViewCreated then finds the root and button views,
 * inserts the title view, and binds the click handlers, in that order. The two setters only store
 * listeners, and the listeners are read at click time, so they can be set before or after the
 * dialog is shown. Each lifecycle override wraps its super call in NBS tracing calls.
 */
package com.welrazo.piaoxingqiu.home.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.base.dialog.prioritydialog.AbstractPriorityDialogFragment
import com.welrazo.piaoxingqiu.home.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

@NBSInstrumented
class SiteChangeDialogFragment : AbstractPriorityDialogFragment() {

    /**
     * The callback receives the dialog that was clicked, so a caller can tell which instance
     * fired.
     */
    interface DialogClickListener {
        fun onClick(dialog: SiteChangeDialogFragment?)
    }

    companion object Factory {
        fun getInstance(title: CharSequence?): SiteChangeDialogFragment {
            val fragment = SiteChangeDialogFragment()
            val args = Bundle()
            // The "title" key must match the key read in showTitle. A null title is stored as
            // null, and then no title view is added.
            args.putCharSequence("title", title)
            fragment.arguments = args
            return fragment
        }
    }

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * rootView and both button fields stay null until onViewCreated fills them in.
     */
    private var rootView: LinearLayout? = null

    private var leftButton: TextView? = null

    private var rightButton: TextView? = null

    private var title: CharSequence? = null

    private var negativeListener: DialogClickListener? = null

    private var positiveListener: DialogClickListener? = null


    /**
     * This must run after onViewCreated has looked up both buttons; otherwise the !! assertions
     * throw.
     */
    private fun bindClickListeners() {
        rightButton!!.setOnClickListener(::onPositiveClick)
        leftButton!!.setOnClickListener(::onNegativeClick)
    }

    @SensorsDataInstrumented
    private fun onPositiveClick(view: View) {
        // The listener runs before dismissal. With no listener set, the click still dismisses the
        // dialog. dismissAllowingStateLoss does not throw if the fragment's state has already been
        // saved.
        positiveListener?.onClick(this)
        dismissAllowingStateLoss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onNegativeClick(view: View) {
        // This mirrors onPositiveClick for the left button.
        negativeListener?.onClick(this)
        dismissAllowingStateLoss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Copies the title argument into the field and, if it is non-null, builds a centered TextView
     * for it in code.
     */
    private fun showTitle() {
        val args = arguments
        if (args != null) {
            title = args.getCharSequence("title")
        }

        // If the arguments are missing or there is no title, rootView is left untouched, so the
        // layout shows without a header.
        if (args != null && title != null) {
            val resources = resources
            val title = TextView(context)
            title.setTextColor(resources.getColor(R.color.color_text_2))
            // COMPLEX_UNIT_PX is used because getDimension already returns pixels; a scaled unit
            // here would convert the size a second time.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_text_1))
            title.gravity = Gravity.CENTER
            title.text = this.title
            // Index 0 places the title above every child the layout already declares.
            rootView!!.addView(title, 0, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(
            SiteChangeDialogFragment::class.java.name,
            "com.welrazo.piaoxingqiu.home.dialog.SiteChangeDialogFragment",
            container
        )
        // attachToRoot is false because onCreateView only returns the view; the fragment framework
        // attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.site_change_dialog, container, false)
        NBSFragmentSession.fragmentOnCreateViewEnd(
            SiteChangeDialogFragment::class.java.name,
            "com.welrazo.piaoxingqiu.home.dialog.SiteChangeDialogFragment"
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootView = view.findViewById(R.id.dialog_root_view)
        leftButton = view.findViewById(R.id.left_btn)
        rightButton = view.findViewById(R.id.right_btn)
        // showTitle needs rootView and bindClickListeners needs the buttons, so both must come
        // after the findViewById calls.
        showTitle()
        bindClickListeners()
    }

    fun setNegativeButton(listener: DialogClickListener?) {
        negativeListener = listener
    }

    fun setPositiveButton(listener: DialogClickListener?) {
        positiveListener = listener
    }

    /**
     * This supplies the constant that the AbstractPriorityDialogFragment priority hook asks for.
     */
    override fun getPriority(): Int {
        return 5
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and ends after it, so the recorded span covers the
        // base class's work.
        NBSTraceEngine.startTracingInFragment(SiteChangeDialogFragment::class.java.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(SiteChangeDialogFragment::class.java.name)
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(SiteChangeDialogFragment::class.java.name, this)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(
            SiteChangeDialogFragment::class.java.name,
            "com.welrazo.piaoxingqiu.home.dialog.SiteChangeDialogFragment"
        )
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(
            SiteChangeDialogFragment::class.java.name,
            "com.welrazo.piaoxingqiu.home.dialog.SiteChangeDialogFragment"
        )
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(
            SiteChangeDialogFragment::class.java.name,
            "com.welrazo.piaoxingqiu.home.dialog.SiteChangeDialogFragment",
            this
        )
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(
            SiteChangeDialogFragment::class.java.name,
            "com.welrazo.piaoxingqiu.home.dialog.SiteChangeDialogFragment"
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, SiteChangeDialogFragment::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
    }

}
