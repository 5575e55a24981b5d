/*
 * A centered, wrap-content dialog whose text is taken from AppManager's realNameNoticeDesc
 * property and whose confirm view dismisses it. show adds the fragment through its own transaction
 * under TAG and commits it allowing state loss.
 */
package com.welrazo.piaoxingqiu.other.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.other.R

/**
 * Dialog showing the real name notice text.
 */
class RealNameNoticeDialog : DialogFragment() {
    /**
     * 根布局视图
     */
    private var rootView: View? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! throws if the fragment runs without a dialog.
        val dialogWindow = dialog!!.window
        if (null != dialogWindow) {
            // The LayoutParams object only holds the WRAP_CONTENT width and height passed to
            // setLayout.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialogWindow.setLayout(layoutParams.width, layoutParams.height)
            dialogWindow.setGravity(Gravity.CENTER)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating with a null parent drops the root's XML layout params, so the window size
        // comes from setLayout in onActivityCreated.
        rootView = inflater.inflate(R.layout.dialog_real_name_notice, null)

        //设置对话框响应行为
        dialog?.setCanceledOnTouchOutside(true)
        val content = rootView!!.findViewById<TextView>(R.id.tv_content)
        // The text is read once when the view is built, so a later change to the property is not
        // shown while the dialog is open.
        content.text = AppManager.get().propertiesEn.realNameNoticeDesc
        rootView!!.findViewById<View>(R.id.tv_sure).setOnClickListener {
            dismissAllowingStateLoss()
        }
        return rootView
    }

    fun show(manager: FragmentManager) {
        val transaction = manager.beginTransaction()
        transaction.add(this, TAG)
        // Committing with state loss allowed lets show run after state is saved, but then the
        // dialog may not come back after recreation.
        transaction.commitAllowingStateLoss()
    }

    companion object {
        val TAG: String = RealNameNoticeDialog::class.java.simpleName
    }
}
