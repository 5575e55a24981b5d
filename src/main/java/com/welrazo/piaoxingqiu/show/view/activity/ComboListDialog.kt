/*
 * Bottom-anchored dialog that lists combo activities. A factory stores the list in the arguments
 * bundle, and onCreate reads it back. onCreateView inflates the binding, and onViewCreated hands
 * the list to a ComboListAdapter. Item taps route to combo detail by id, and intro taps open a
 * nested tips dialog. The window is sized to three quarters of the app screen height.
 */
package com.welrazo.piaoxingqiu.show.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.welrazo.piaoxingqiu.app.entity.api.ShowBuyTipInfoEn
import com.welrazo.piaoxingqiu.app.entity.internal.CommonTipsEn
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.app.widgets.dialog.CommonTipsDialog
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.databinding.DialogComboListBinding
import com.welrazo.piaoxingqiu.show.entity.api.ComboActivitiesEn
import com.welrazo.piaoxingqiu.show.view.activity.adapter.ComboListAdapter
import java.util.ArrayList

@NBSInstrumented
class ComboListDialog : BaseDialogFragment() {

    private lateinit var binding: DialogComboListBinding
    private var comboList: List<ComboActivitiesEn>? = null


    companion object {
        /**
         * Returns a dialog that is cancelable, closes on an outside touch and shows from the
         * bottom; a null list is stored as is and ends up as an empty list.
         */
        fun newInstance(comboList: ArrayList<ComboActivitiesEn>?): ComboListDialog {
            return ComboListDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable("extra_key", comboList)
                this.arguments = bundle
                this.setScale(1f)
                this.setCancelable(true)
                this.setCanceledOnTouchOutside(true)
                this.setShowFromBottom(true)
            }
        }
    }


    /**
     * Dismissing with state loss allowed means a close tap after the host has saved its state does
     * not throw.
     */
    private fun onCloseClick(dialog: ComboListDialog, view: View) {
        dialog.dismissAllowingStateLoss()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super, so the dialog's window exists; for example a 2000 px screen height
        // gives 1500f, which becomes a full-width window 1500 px tall.
        val screenHeight = ScreenUtils.getAppScreenHeight() * 0.75f
        if (dialog != null) {
            val window = dialog?.window
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight.toInt())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme);
        arguments?.apply {
            this.getSerializable("extra_key").also {
                // A missing argument or any value that is not an ArrayList leaves comboList null,
                // and the adapter then shows zero rows; the element type is not checked.
                comboList = if (it is java.util.ArrayList<*>) {
                    it as ArrayList<ComboActivitiesEn>
                } else {
                    null
                }
            }
        }


    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned here and read in onViewCreated, so this must run first.
        binding = DialogComboListBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            onCloseClick(this, it)
        }

        //列表适配
        val wrapLinearLayoutManager = WrapLinearLayoutManager(view.context)
        binding.recyclerview.layoutManager = wrapLinearLayoutManager
        // The adapter gets the list once, and later changes to comboList are not pushed to it.
        binding.recyclerview.adapter = ComboListAdapter().apply {
            this.setData(comboList)
            this.onComboItemClickListener = object : ComboListAdapter.ComboItemClickListener {
                override fun onItemClick(combo: ComboActivitiesEn) {
                    FlutterRouterUtils.toComboDetail(combo.comboActivityId, context)
                }

                override fun onViewIntroClick(combo: ComboActivitiesEn) {
                    // The combo's description becomes the single tip entry, under the
                    // combo_desc_more title.
                    val en = ShowBuyTipInfoEn()
                    en.value = combo.describe
                    val list = listOf(en)
                    val fragment = CommonTipsDialog.newInstance(
                        CommonTipsEn(
                            getString(R.string.combo_desc_more),
                            list, null, true
                        )
                    )
                    // Shown through childFragmentManager, so the tips dialog is nested under this
                    // dialog fragment.
                    fragment.show(
                        childFragmentManager,
                        CommonTipsDialog::class.simpleName
                    )
                }

            }
        }
    }


}
