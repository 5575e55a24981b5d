/*
 * A fragment-based loading dialog that shows a centred, fixed-size window with an image spinning
 * in an endless loop. Callers get an instance from newInstance, which goes through
 * BaseDialogBuilder, and then call show, which refuses to add the fragment again while it is
 * already in use. Once the view exists, onViewCreated starts the rotation, and onActivityCreated
 * then sizes the window. The dismiss, dismissDialog, onCancel and onDestroyView paths all stop the
 * animator first, so it does not keep running after the dialog goes away. The lifecycle overrides
 * wrap their super calls in tracing session calls.
 */
package com.welrazo.piaoxingqiu.app.base.dialog

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.weltavan.android.utility.utils.app.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogBuilder
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment

@NBSInstrumented
class AppLoadingDialog : BaseDialogFragment() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
    /**
     * Set only by startRotation and read by clearAnimations. Both stay null until the view is
     * created, so clearAnimations does nothing before then.
     */
    private var loadingView: ImageView? = null
    private var rotateAnimator: ObjectAnimator? = null

    /**
     * 取消动画
     */
    private fun clearAnimations() {
        loadingView?.clearAnimation()
        // The property animator repeats forever, so it has to be cancelled on its own.
        // clearAnimation only clears view Animations.
        rotateAnimator?.cancel()
    }

    override fun dismiss() {
        clearAnimations()
        super.dismiss()
    }

    /**
     * 取消对话框
     */
    fun dismissDialog() {
        clearAnimations()
        // Unlike dismiss, dismissAllowingStateLoss can still be called after the host has saved
        // its state.
        dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here because the dialog and its window exist by this point. dialog!! throws if this
        // fragment has no dialog.
        applyWindowLayout(dialog!!)
    }

    override fun onCancel(dialog: DialogInterface) {
        clearAnimations()
        super.onCancel(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(AppLoadingDialog::class.java.name,
                "com.welrazo.piaoxingqiu.app.base.dialog.AppLoadingDialog", container)
        val view = inflater.inflate(R.layout.layout_loading_dialog, container)
        NBSFragmentSession.fragmentOnCreateViewEnd(AppLoadingDialog::class.java.name,
                "com.welrazo.piaoxingqiu.app.base.dialog.AppLoadingDialog")
        return view
    }

    override fun onDestroyView() {
        clearAnimations()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The rotation starts only after inflation, because startRotation looks up the image
        // inside this view.
        startRotation(view)
    }

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        // Also applies the flag to a dialog that has already been created. Before the dialog
        // exists, the safe call skips this step.
        dialog?.setCancelable(cancelable)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Returns early if the fragment is added, detached or visible, so repeated show calls
        // never add a second copy.
        if (isFragmentActive()) {
            LogUtils.d("NMWLoadingDialog", "fragment is visible")
            return
        }
        // A second guard, this time against a dialog window that is already on screen.
        if (dialog?.isShowing == true) {
            return
        }
        // A null or empty tag is replaced by the fixed loading-message text, so the fragment
        // always gets a non-empty tag.
        showAllowingStateLoss(manager, if (TextUtils.isEmpty(tag)) "努力加载中，请稍候" else tag)
    }

    /**
     * 开启旋转动画
     */
    private fun startRotation(view: View) {
        loadingView = view.findViewById(R.id.loading)
        // One full turn, from 0 to 360 degrees, every 888 ms. INFINITE repeats it until
        // clearAnimations cancels it.
        rotateAnimator = ObjectAnimator.ofFloat(loadingView, "rotation", 0f, 360f).setDuration(888)
        rotateAnimator!!.repeatCount = ObjectAnimator.INFINITE
        rotateAnimator!!.start()
    }

    /**
     * 设置对话框宽高
     */
    private fun applyWindowLayout(dialog: Dialog) {
        dialog.window?.run {
            setGravity(Gravity.CENTER)
            val attr = attributes
            // The dimension resources are converted to whole pixels. context!! throws if the
            // fragment is not attached.
            val width = this@AppLoadingDialog.context!!.resources.getDimensionPixelSize(R.dimen.loading_dialog_width)
            val height = this@AppLoadingDialog.context!!.resources.getDimensionPixelSize(R.dimen.loading_dialog_height)
            attr.width = width
            attr.height = height
            // Assigning attributes back is what pushes the new width and height to the window.
            // Changing the object alone has no effect.
            attributes = attr
        }
    }

    private fun isFragmentActive(): Boolean {
        return isAdded || isDetached || isVisible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(AppLoadingDialog::class.java.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(AppLoadingDialog::class.java.name)
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(AppLoadingDialog::class.java.name, this)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(AppLoadingDialog::class.java.name,
                "com.welrazo.piaoxingqiu.app.base.dialog.AppLoadingDialog")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(AppLoadingDialog::class.java.name,
                "com.welrazo.piaoxingqiu.app.base.dialog.AppLoadingDialog")
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(AppLoadingDialog::class.java.name,
                "com.welrazo.piaoxingqiu.app.base.dialog.AppLoadingDialog", this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(AppLoadingDialog::class.java.name,
                "com.welrazo.piaoxingqiu.app.base.dialog.AppLoadingDialog")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, AppLoadingDialog::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
    }

    companion object {
        fun newInstance(context: Context, fragmentManager: FragmentManager): AppLoadingDialog {
            // The builder's fragment is cast back to this type. The second overload also sets
            // whether a touch outside the dialog cancels it.
            return BaseDialogBuilder(context, fragmentManager, AppLoadingDialog::class.java).fragment as AppLoadingDialog
        }

        fun newInstance(context: Context, fragmentManager: FragmentManager, cancel: Boolean): AppLoadingDialog {
            return BaseDialogBuilder(context, fragmentManager, AppLoadingDialog::class.java).setCancelableOnTouchOutside(cancel).fragment as AppLoadingDialog
        }
    }
}
