/*
 * Shows a bottom dialog with a ticket pick-up address and, when allowed, a button that dials a
 * phone number. onCreate reads "address", "phone" and "enabled" from the arguments, which default
 * to null, null and false. onCreateView inflates the binding, and onViewCreated binds the values
 * to it. onActivityCreated sets the window to full width and 75% of the app screen height,
 * anchored to the bottom.
 */
package com.welrazo.piaoxingqiu.order.view.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chenenyu.router.annotation.Route
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.setVisible
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.app.util.StringUtil
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.welrazo.piaoxingqiu.order.R
import com.welrazo.piaoxingqiu.order.databinding.FragmentPickTicketBinding

/**
 * 取票地址与电话弹窗
 */
@Route(value = ["pick_ticket"])
class PickTicketDialog : BaseDialogFragment() {
    /**
     * Assigned in onCreateView. Touching it before then throws because it is lateinit.
     */
    private lateinit var binding: FragmentPickTicketBinding

    private var address: String? = null
    private var phone: String? = null
    private var enabled = false


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The result is truncated when converted to an int: a 2001 px screen gives 1500.75, so the
        // window is 1500 px tall.
        val height = ScreenUtils.getAppScreenHeight() * 0.75f
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height.toInt())
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme)
        arguments?.let {
            address = it.getString("address")
            phone = it.getString("phone")
            enabled = it.getBoolean("enabled")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPickTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCellphone.isSelected = true
        // The dial button is shown only when enabled is true and phone passes
        // StringUtil.isNotNone.
        binding.tvCellphone.setVisible(enabled && StringUtil.isNotNone(phone))
        binding.tvAddress.text = address
        // The tips view's selected state follows enabled.
        binding.tvTips.isSelected = enabled
        binding.tvCellphone.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Opens the dialer with a "tel:" URI and does not place the call itself. A null phone
            // would be written as "tel:null", but the button stays hidden unless phone passes
            // isNotNone.
            intent.data = Uri.parse("tel:$phone")
            // context!! throws if the fragment is no longer attached when the button is tapped.
            context!!.startActivity(intent)
        }
        binding.ivClose.clickWithTrigger {
            // Dismissing while allowing state loss avoids the IllegalStateException a plain
            // dismiss raises after the host has saved its state.
            dismissAllowingStateLoss()
        }
    }
}
