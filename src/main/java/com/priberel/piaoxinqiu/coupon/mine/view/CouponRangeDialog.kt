/*
 * Dialog that shows a coupon's validity term, usage range and rule notes, and is reached through
 * the "coupon_range" route. The coupon arrives as a Serializable under the "coupon" argument in
 * onCreate. Views are inflated in onCreateView and filled in onViewCreated, and onActivityCreated
 * sizes the window and pins it to the bottom of the screen.
 */
package com.priberel.piaoxinqiu.coupon.mine.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import com.chenenyu.router.annotation.Route
import com.priberel.piaoxinqiu.coupon.R
import com.priberel.piaoxinqiu.coupon.databinding.FragmentCouponRuleBinding
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment

@Route("coupon_range")
class CouponRangeDialog : BaseDialogFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: FragmentCouponRuleBinding

    /**
     * Stays null when arguments are missing or hold another type, and then every text field is
     * passed null.
     */
    private var couponVO: CouponVO? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is three quarters of the screen height; for example, 2000 px gives 1500 px, and
        // toInt drops any fraction.
        val h: Float = ScreenUtils.getAppScreenHeight() * 0.75f
        dialog?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, h.toInt())

        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_CommonTheme)
        arguments?.let {
            couponVO = it.getSerializable("coupon") as? CouponVO
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCouponRuleBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvRuleTime
            .setTextWithGone(couponVO?.termDescription)

        binding.tvCouponRangeDesc
            .setTextWithGone(couponVO?.couponRangeDesc)

        // This runs after the description is set, so the title copies the visibility that call
        // left on the description and the two are shown or hidden together.
        binding.tvCouponRangeTitle.visibility = binding.tvCouponRangeDesc.visibility

        binding.tvRuleComments
            .setTextWithGone(couponVO?.ruleComments)

        binding.ivClose.clickWithTrigger {
            // This allows the dialog to be dismissed even after state has been saved, without
            // throwing.
            dismissAllowingStateLoss()
        }
    }
}
