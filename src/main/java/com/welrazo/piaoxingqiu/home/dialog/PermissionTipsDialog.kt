/*
 * Shows a permission tips dialog that can only be closed through its confirm button, which runs
 * the optional callback and then dismisses the dialog.
 */
package com.welrazo.piaoxingqiu.home.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.welrazo.piaoxingqiu.home.databinding.DialogPermissionTipsBinding

class PermissionTipsDialog :
    BaseDialogFragment() {

    private lateinit var binding: DialogPermissionTipsBinding
    /**
     * The caller sets this after newInstance. It is a plain field not kept in the arguments, so a
     * dialog recreated by the system has a null callback and confirm only dismisses.
     */
    var callback: ConfirmCallback? = null

    interface ConfirmCallback{
        fun onConfirm()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Together these block both the back press and taps outside the dialog.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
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
        binding = DialogPermissionTipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            confirm.clickWithTrigger {
                // The callback runs before dismissal and is skipped when null.
                callback?.onConfirm()
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        fun newInstance(): PermissionTipsDialog {
            return PermissionTipsDialog()
        }
    }
}
