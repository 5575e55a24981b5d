/*
 * A bottom-shown dialog fragment that lists the audience entries held in a MyAudienceListEn and
 * returns the one the user taps. newInstance stores the list in the arguments under "extra_key".
 * onCreate reads it back, and onViewCreated passes its dataList to an AudienceCertificateAdapter.
 * A tap first calls onDismissListener with the position and the entry, then dismisses.
 * onActivityCreated sizes the window to full width and 90% of the screen height.
 */
package com.welrazo.piaoxingqiu.other.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welrazo.piaoxingqiu.app.entity.api.MyAudienceEn
import com.welrazo.piaoxingqiu.app.entity.internal.MyAudienceListEn
import com.welrazo.piaoxingqiu.app.util.ScreenUtils as ClickUtils
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.welrazo.piaoxingqiu.other.R
import com.welrazo.piaoxingqiu.other.databinding.AudienceDialogCertificateBinding

class AudienceCertificateDialog : BaseDialogFragment() {
    private lateinit var binding: AudienceDialogCertificateBinding
    private var audienceListEn: MyAudienceListEn? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // For example, a screen height of 2000 gives 1800, which toInt then truncates.
        val height: Float = ClickUtils.getAppScreenHeight() * 0.9f
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height.toInt()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme)
        // The safe cast gives null when the key is missing or holds another type, and then the
        // adapter shows zero rows.
        audienceListEn = arguments?.getSerializable("extra_key") as? MyAudienceListEn
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AudienceDialogCertificateBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissAllowingStateLoss lets the close button work even after the host's state has been
        // saved.
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        val recyclerView = binding.recyclerview
        recyclerView.layoutManager = WrapLinearLayoutManager(view.context)
        val adapter =
            AudienceCertificateAdapter(
                audienceListEn?.dataList
            )
        adapter.onItemClickListener =
            object :
                AudienceCertificateAdapter.OnItemClickListener {
                override fun onClick(position: Int, infoEn: MyAudienceEn) {
                    infoEn.let {
                        // The listener runs before the dismiss, so it gets the entry while the
                        // dialog is still attached.
                        onDismissListener?.onDismiss(position, it)
                        dismissAllowingStateLoss()
                    }
                }
            }
        recyclerView.adapter = adapter
    }

    /**
     * It is a plain field kept outside the arguments, so it is not restored when the fragment is
     * recreated, and it must be set again after that.
     */
    var onDismissListener: OnDismissListener? = null

    interface OnDismissListener {
        fun onDismiss(position: Int, infoEn: MyAudienceEn)
    }

    companion object {
        /**
         * 新建一个Fragment
         */
        fun newInstance(en: MyAudienceListEn?): AudienceCertificateDialog {
            val fragment = AudienceCertificateDialog()
            val bundle = Bundle()
            // This key must match the one read in onCreate.
            bundle.putSerializable("extra_key", en)
            fragment.arguments = bundle
            with(fragment) {
                setScale(1f)
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                this.setShowFromBottom(true)
            }
            return fragment
        }
    }

}
