/*
 * Shows a bottom-anchored tips dialog whose content comes from a serializable CommonTipsEn passed
 * through the fragment arguments. newInstance packs the entity into a Bundle and sets the display
 * options, and onCreate reads the entity back. onCreateView inflates the binding, which
 * onViewCreated then needs in order to fill the title, the tip list and the optional action button
 * and to scroll to the tip with the requested key. onActivityCreated sizes the dialog window last.
 */
package com.welrazo.piaoxingqiu.app.widgets.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chenenyu.router.annotation.Route
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.adapter.TipInfosAdapter
import com.welrazo.piaoxingqiu.app.databinding.DialogCommonTipsBinding
import com.welrazo.piaoxingqiu.app.entity.internal.CommonTipsEn
import com.welrazo.piaoxingqiu.app.ext.setVisible
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment

@Route("common_tips")
class CommonTipsDialog : BaseDialogFragment() {

    private lateinit var binding: DialogCommonTipsBinding
    private var commonTips: CommonTipsEn? = null

    companion object {
        fun newInstance(commonTipsEn: CommonTipsEn): CommonTipsDialog {
            return CommonTipsDialog().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onCreate, or the dialog opens with no
                    // content.
                    putSerializable("commonTips", commonTipsEn)
                }
                setScale(1f)
                isCancelable = true
                isCanceledOnTouchOutside = true
                setShowFromBottom(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme)
        // If the argument is missing or has another type, the safe cast leaves commonTips null,
        // and every later ?. chain then passes null or false.
        commonTips = arguments?.getSerializable("commonTips") as? CommonTipsEn
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCommonTipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.titleTv.text = commonTips?.popTitle
        val layoutManager = WrapLinearLayoutManager(view.context)
        binding.recyclerview.layoutManager = layoutManager
        binding.recyclerview.adapter = TipInfosAdapter(commonTips?.list)
        // The action group shows only when showButton is true, and a null entity or a null flag
        // hides it.
        binding.groupAction.setVisible(commonTips?.showButton ?: false)
        // Scroll to the tip whose key matches the requested one
        commonTips?.key?.let { key ->
            commonTips?.list?.forEachIndexed { index, item ->
                if (item.key == key) {
                    // The loop scrolls on every match, so with duplicate keys the last match wins,
                    // and offset 0 puts that item at the top of the list.
                    layoutManager.scrollToPositionWithOffset(index, 0)
                }
            }
        }

        binding.tvAction.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window height is 75% of the app screen height, truncated by toInt; for example, 2001
        // px gives 1500.75 and then 1500 px.
        val screenHeight75 = ScreenUtils.getAppScreenHeight() * 0.75f
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            screenHeight75.toInt()
        )
    }
}
