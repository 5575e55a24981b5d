/*
 * Shows the agreement prompt as a bottom dialog that is neither cancelable nor canceled by an
 * outside touch, built from a list of AgreementEn passed in the arguments. onCreate restores the
 * list and the reject-button text. onCreateView inflates the binding and runs initView, which
 * takes the title from the app-wide agreement template, builds the body and reports the display.
 * The body is the template content with its placeholder replaced by the quoted policy names, and
 * each name becomes a click span. Confirm passes the list to callback and dismisses, while reject
 * only calls onNegativeCallback.
 */
package com.welrazo.piaoxingqiu.app.widgets.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.base.NMWDialogFragment
import com.welrazo.piaoxingqiu.app.databinding.UserDialogLoginAgreementBinding
import com.welrazo.piaoxingqiu.app.entity.api.AgreementDescribedEn
import com.welrazo.piaoxingqiu.app.entity.api.AgreementEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import com.welrazo.piaoxingqiu.app.track.AgreementTracker
import com.welrazo.piaoxingqiu.app.widgets.AgreementClickSpan
import java.util.regex.Matcher
import java.util.regex.Pattern

@NBSInstrumented
/**
 * 用户协议展示
 */
class UserAgreementDialog : NMWDialogFragment() {

    /**
     * Receives the same list that was passed to newInstance, when the user confirms.
     */
    interface AgreementConfirmCallback {
        fun onConfirm(agreementEn: ArrayList<AgreementEn>?)
    }

    interface AgreementNegativeCallback {
        fun onClick()
    }

    companion object {
        /**
         * negativeDisplay defaults to an empty string. The list is stored as a Serializable and
         * read back in onCreate under the same keys.
         */
        fun newInstance(agreementsEn: ArrayList<AgreementEn>, negativeDisplay:String?=""): UserAgreementDialog {
            val fragment = UserAgreementDialog()
            val args = Bundle()
            args.putSerializable("extra_key", agreementsEn)
            args.putString("negativeDisplay",negativeDisplay)
            fragment.arguments = args
            fragment.setShowFromBottom(true)
            fragment.setScale(1f)
            fragment.isCancelable = false
            fragment.setCanceledOnTouchOutside(false)
            return fragment
        }

        const val TAG = "UserAgreementDialog"
    }

    /**
     * Set in onCreate, which runs before onCreateView, so initView can read it.
     */
    private var agreements: ArrayList<AgreementEn>? = null
    private var describedAgreement: AgreementDescribedEn? = null
    private var negativeDisplay: String? = null
    /**
     * Assigned in onCreateView before initView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: UserDialogLoginAgreementBinding

    /**
     * 确定回调
     */
    var callback: AgreementConfirmCallback? = null
    /**
     * 取消回调
     */
    var onNegativeCallback: AgreementNegativeCallback? = null

    /**
     * Joins the names as quoted titles. For A, B, C: index 0 gives quoted A plus a comma, index 1
     * (size - 2) gives quoted B with no comma, and index 2 (size - 1) gives the and text plus
     * quoted C. A null or empty list returns an empty string. With one item, index 0 is also size
     * - 1, so that item gets the and prefix.
     */
    private fun processContent(list: ArrayList<AgreementEn>?): String {
        var name = ""
        list?.forEachIndexed { index, item ->
            name += when (index) {
                list.size - 1 -> {
                    getString(R.string.and) +
                    getString(R.string.angle_quotes_left) +
                    item.policyName +
                    getString(R.string.angle_quotes_right)
                }
                list.size - 2 -> {
                    getString(R.string.angle_quotes_left) +
                    item.policyName +
                    getString(R.string.angle_quotes_right)
                }
                else -> {
                    getString(R.string.angle_quotes_left) +
                    item.policyName +
                    getString(R.string.angle_quotes_right) + ","
                }
            }
        }
        return name
    }

    /**
     * 初始化数据
     */
    private fun initView() {
        // Read from AppManager each time the view is created. A null template gives a null title
        // and an empty body, since setSpWithText falls back to empty content.
        describedAgreement = AppManager.get().propertiesEn.agreementTemplate

        binding.title.text = this.describedAgreement?.title
        setSpWithText(processContent(agreements!!), binding.contentTv)
        // The callback fires before the tracker and dismiss, and it receives the list as read from
        // the arguments.
        binding.confirm.clickWithTrigger {
            this.callback?.onConfirm(agreements)
            AgreementTracker.clickAgreementSubmit(true)
            dismiss()
        }
        trackDisplay(agreements)

        // A reject click only notifies onNegativeCallback and does not dismiss here, which leaves
        // closing the dialog to the callback owner.
        binding.reject.setTextWithGone(negativeDisplay)
        binding.reject.clickWithTrigger {
            onNegativeCallback?.onClick()
        }
    }

    /**
     * Spans rely on processContent wrapping each name in one quote mark on each side, because the
     * span runs from one character before the match to one after. A name found without those
     * neighbours would put the range outside the text.
     */
    private fun setSpWithText(str: String, tv: TextView) {
        // Every occurrence of __placeholder__ in the template content is replaced by the joined
        // names before any spans are added.
        val lSpannableString = SpannableStringBuilder((describedAgreement?.content ?: "").replace("__placeholder__", str))
        agreements?.forEach {
            val policyName = it.policyName
            // Skips empty names and a detached fragment, where context is null.
            if (policyName.isNullOrEmpty() || context == null) {
                return@forEach
            }
            val clickSpan = AgreementClickSpan(it)
            if (lSpannableString.contains(policyName)) {
                // Pattern.quote makes the name match literally, so dots or brackets in a policy
                // name are not read as regex syntax.
                val m: Matcher = Pattern.compile(Pattern.quote(policyName)).matcher(lSpannableString)
                while (m.find()) {
                    // 连同前后的书名号一起设置点击
                    lSpannableString.setSpan(clickSpan, m.start() - 1, m.end() + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        // LinkMovementMethod lets clickable spans in a TextView receive taps; without it the text
        // shows but clicks do nothing.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.text = lSpannableString

    }

    /**
     * Joins the names with a full-width comma, so A and B give "A，B". A null or empty list reports
     * an empty string.
     */
    private fun trackDisplay(agreements: List<AgreementEn>?) {
        val nameSb = StringBuilder()
        if (agreements?.isNotEmpty() == true) {
            agreements.forEachIndexed { index, item ->
                if (index != 0) {
                    nameSb.append("，")
                }
                nameSb.append(item.policyName)
            }
        }
        AgreementTracker.displayAgreementDialog(nameSb.toString())
    }

    // 生命周期--------------------
    /**
     * 生命周期回调 创建完成
     * @param savedInstanceState savedInstanceState 保存状态
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(UserAgreementDialog::class.java.name)
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // as? yields null instead of throwing when the stored value is not an ArrayList.
            agreements = args.getSerializable("extra_key") as? ArrayList<AgreementEn>
            negativeDisplay = args.getString("negativeDisplay")
        }
        NBSFragmentSession.fragmentOnCreateEnd(UserAgreementDialog::class.java.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(UserAgreementDialog::class.java.name,"com.welrazo.piaoxingqiu.app.widgets.dialog.UserAgreementDialog",container)

        // attachToParent is false because the returned root is handed back to the fragment
        // framework.
        binding = UserDialogLoginAgreementBinding.inflate(inflater, container, false)
        initView()

        NBSFragmentSession.fragmentOnCreateViewEnd(UserAgreementDialog::class.java.name,"com.welrazo.piaoxingqiu.app.widgets.dialog.UserAgreementDialog")
        return binding.root
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,UserAgreementDialog::class.java.name)
        super.setUserVisibleHint(isVisibleToUser)
    }

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(UserAgreementDialog::class.java.name,this);
        super.onPause();
    }


    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(UserAgreementDialog::class.java.name,"com.welrazo.piaoxingqiu.app.widgets.dialog.UserAgreementDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(UserAgreementDialog::class.java.name,"com.welrazo.piaoxingqiu.app.widgets.dialog.UserAgreementDialog");
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(UserAgreementDialog::class.java.name,"com.welrazo.piaoxingqiu.app.widgets.dialog.UserAgreementDialog",this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(UserAgreementDialog::class.java.name,"com.welrazo.piaoxingqiu.app.widgets.dialog.UserAgreementDialog");
    }
}
