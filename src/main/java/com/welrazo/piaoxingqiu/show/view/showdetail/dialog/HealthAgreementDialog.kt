/*
 * A dialog that cannot be cancelled shows a notice's title and content. Its confirm button stays
 * disabled until the content is scrolled near its end, or is enabled at once when the content
 * fits. newInstance puts the show id and notice into the arguments, and onCreate reads them back.
 * onViewCreated fills the views and posts the scroll check. Confirming stamps the click time on
 * the notice, tracks it, records the agreement and dismisses.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.entity.api.NoticeEn
import com.welrazo.piaoxingqiu.app.ext.getDimension
import com.welrazo.piaoxingqiu.app.ext.setVisible
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.app.util.AgreementUtil
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.common.helper.ShowTrackHelper
import com.welrazo.piaoxingqiu.show.databinding.FragmentHealthAgreementBinding

@NBSInstrumented
class HealthAgreementDialog : BaseDialogFragment() {

    private lateinit var binding: FragmentHealthAgreementBinding
    private var notice: NoticeEn? = null
    private var showId: String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The height is 43% of the screen height, raised to the dimen minimum when it is smaller.
        // For example, a 2000 px screen gives 860 px, which becomes 900 px if the minimum is 900
        // px.
        var height = (ScreenUtils.getAppScreenHeight() * 0.43f).toInt()
        val margin = ScreenUtils.dp2px(AppDelegate.getApplication(), 50)
        val minHeight = getDimension(R.dimen.show_health_dialog_min_height).toInt()
        if (height <= minHeight) {
            height = minHeight
        }
        val width = ScreenUtils.getAppScreenWidth() - margin * 2
        dialog?.window?.setLayout(width, height)
        // Back presses and outside taps can't close the dialog, so the confirm button is the way
        // out.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // The as? cast yields null when the entry is missing or of another type, and the views
            // then get null text.
            notice = this.getSerializable("notice") as? NoticeEn
            showId = getString("showId")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHealthAgreementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button starts disabled, and only initScrollState enables it.
        binding.tvConfirm.isEnabled = false
        binding.tvConfirm.setOnClickListener {
            // The time is set before setHealthAgreement so that the notice it receives carries the
            // click time.
            notice?.curClickTimeMillis = System.currentTimeMillis()
            ShowTrackHelper.trackAnnouncement(showId, notice?.noticeId, notice?.announcementUiMode)
            AgreementUtil.setHealthAgreement(showId, notice)
            this.dismissAllowingStateLoss()
        }
        binding.tvContent.text = notice?.noticeContent
        binding.tvTitle.text = notice?.noticeTitle
        // post defers the check until after layout, so both heights have been measured.
        binding.tvContent.post {
            initScrollState()
        }
    }

    private fun initScrollState() {
        if (binding.tvContent.height > binding.svContent.height) {
            //内容大于可视
            binding.svContent.setOnScrollChangeListener { v: NestedScrollView, _, scrollY: Int, _, _ ->
                if (binding.tvConfirm.isEnabled) {
                    // Once the button is enabled, later scroll events do nothing.
                    return@setOnScrollChangeListener
                }
                // With content 1500, viewport 800 and a threshold of 12, the button enables at
                // scrollY 688 or more, just short of the full scroll range of 700.
                if (v.scrollY >= binding.tvContent.height - binding.svContent.height - scrollThreshold) {
                    //滑动到底部了
                    binding.tvViewMore.setVisible(false)
                    binding.tvConfirm.isEnabled = true
                }
            }

            binding.tvViewMore.setVisible(true)
            binding.ivShadow.setVisible(true)
        } else {
            binding.tvViewMore.setVisible(false)
            binding.ivShadow.setVisible(false)
            binding.tvConfirm.isEnabled = true
        }
    }

    companion object {
        /**
         * The threshold is resolved once, in pixels, when the companion object is initialised.
         */
        private val scrollThreshold = getDimension(R.dimen.SmallerPadding6)
        fun newInstance(showId: String?, notice: NoticeEn): HealthAgreementDialog {
            return HealthAgreementDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable("notice", notice)
                bundle.putString("showId", showId)
                this.arguments = bundle
            }
        }
    }
}
