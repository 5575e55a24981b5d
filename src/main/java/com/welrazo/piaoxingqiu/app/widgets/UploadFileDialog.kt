/*
 * Shows a bottom-anchored choice dialog for getting one image: pick a single JPEG or PNG from the
 * gallery through Matisse, take a photo through a TakePhotoPicker the host assigns beforehand, or
 * cancel. Each of the three buttons dismisses the dialog, and each click is also reported to
 * SensorsData. The lifecycle overrides wrap their superclass calls in NBS tracing hooks. Because
 * Matisse is started from the activity, the gallery result goes to the host activity's
 * onActivityResult under REQUEST_CODE_CHOOSE, not to this fragment.
 */
package com.welrazo.piaoxingqiu.app.widgets

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weltavan.android.utility.app.TakePhotoPicker
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.base.NMWDialogFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

@NBSInstrumented
class UploadFileDialog : NMWDialogFragment() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
    var rootView: View? = null
    /**
     * The host must set this before the camera button is tapped; while it is null, tapping camera
     * only closes the dialog.
     */
    var takePhotoPicker: TakePhotoPicker? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(UploadFileDialog::class.java.name)
        super.onCreate(savedInstanceState)
        // Style 0 is the normal dialog style, so only the custom theme changes the look.
        setStyle(0, R.style.NMWDialog_CommonTheme)
        NBSFragmentSession.fragmentOnCreateEnd(UploadFileDialog::class.java.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(UploadFileDialog::class.java.name,
                "com.welrazo.piaoxingqiu.app.widgets.UploadFileDialog", container)
        // Inflating with a null parent drops the root's XML layout params, so the width and
        // placement are set on the window in onActivityCreated instead.
        val v = inflater.inflate(R.layout.dialog_take_photo_choice, null)
        rootView = v
        v.findViewById<View>(R.id.openAlbum).setOnClickListener {
            openAlbum(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // rootView was set to v just above, so the non-null assertion holds here.
        rootView!!.findViewById<View>(R.id.openCamera).setOnClickListener {
            openCamera(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        rootView!!.findViewById<View>(R.id.cancel).setOnClickListener {
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val result = rootView
        NBSFragmentSession.fragmentOnCreateViewEnd(UploadFileDialog::class.java.name,
                "com.welrazo.piaoxingqiu.app.widgets.UploadFileDialog")
        return result
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog exists by this point, after the view has been created, so its window can be
        // sized here; the assertion throws if the fragment has no dialog.
        val dialog = dialog!!
        val window = dialog.window
        // Full width and content height, together with the bottom gravity below, make the panel a
        // bottom sheet.
        window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        dialog.setCanceledOnTouchOutside(true)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(UploadFileDialog::class.java.name,
                "com.welrazo.piaoxingqiu.app.widgets.UploadFileDialog")
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(UploadFileDialog::class.java.name,
                "com.welrazo.piaoxingqiu.app.widgets.UploadFileDialog")
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(UploadFileDialog::class.java.name, this)
        super.onPause()
    }

    override fun onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(UploadFileDialog::class.java.name,
                        "com.welrazo.piaoxingqiu.app.widgets.UploadFileDialog", this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(UploadFileDialog::class.java.name,
                "com.welrazo.piaoxingqiu.app.widgets.UploadFileDialog")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, UploadFileDialog::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * The picker starts only while the fragment is attached to an activity; it shows a counter,
     * allows one selection and scales thumbnails to 0.85.
     */
    fun openAlbum(view: View?) {
        if (activity != null) {
            Matisse.from(activity)
                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                    .countable(true)
                    .theme(R.style.Matisse_Dracula)
                    .maxSelectable(1)
                    .thumbnailScale(0.85f)
                    .imageEngine(com.zhihu.matisse.engine.impl.GlideEngine())
                    .forResult(REQUEST_CODE_CHOOSE)
        }
        // This runs even when no activity was present, so the dialog always closes.
        dismissAllowingStateLoss()
    }

    fun openCamera(view: View?) {
        if (takePhotoPicker != null) {
            takePhotoPicker!!.takePhotoFromCamera(activity)
        }
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "UploadFileDialog"
        /**
         * The host activity compares this with the request code it receives to recognise the
         * Matisse result.
         */
        const val REQUEST_CODE_CHOOSE = 1
    }
}
