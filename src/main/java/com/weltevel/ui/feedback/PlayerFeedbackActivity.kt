/*
 * Collects a feedback report for a live activity: the user picks at most one tag from a resource
 * string array, types up to MAX_NUM characters, and submits through PlayerFeedbackPresenter. A
 * LiveActRes passed under "extra_key" must be present, otherwise the screen finishes before any
 * listener or tag is set up. A text watcher keeps a remaining-character counter in step with the
 * input and cuts off overflow. commitSuccess, the FeedbackView callback, confirms with a toast and
 * leaves the screen. The lifecycle overrides wrap their super calls with NBS tracing hooks.
 */
package com.weltevel.ui.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.TextView
import androidx.core.view.children
import com.chenenyu.router.annotation.Route
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper as StatusBarUtils
import com.weltevel.basemvp.BasePlayerActivity
import com.weltevel.databinding.AlivcActivityFeedbackBinding
import com.weltevel.entity.LiveActRes
import com.weltevel.ext.setOnLeftListener
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import res.ArrayRes
import res.ColorRes
import res.LayoutIds
import res.StringRes

/**
 * "player_feedback" is the route name that PlayerFeedbackDialog builds to open this screen.
 */
@Route(value = ["player_feedback"], interceptors = ["LoginRouteInterceptor"])
@NBSInstrumented
class PlayerFeedbackActivity : BasePlayerActivity<PlayerFeedbackPresenter>(), FeedbackView {

    companion object {
        const val MAX_NUM = 1000
        /**
         * Once the remaining count falls to this value or below, the counter switches to the
         * color_text_price colour.
         */
        const val REMAIN_NUM = 10
    }

    /**
     * Holds the text of the last tapped tag, or null if none was tapped; it is passed as-is to the
     * presenter on submit.
     */
    private var selectedTag: String?=null
    lateinit var binding: AlivcActivityFeedbackBinding

    override fun commitSuccess() {
        ToastUtils.show(StringRes.feedback_commit_success)
        // Shows the success toast and then goes back, closing the form.
        onBackPressed()
    }

    override fun onCreatePresenter(): PlayerFeedbackPresenter {
        return PlayerFeedbackPresenter(this)
    }

    private fun addFeedbackTags() {
        val feedbackOptions: Array<String> = loadFeedbackOptions()
        // Existing tags are cleared first, so calling this again does not add duplicates.
        binding.flexTag.removeAllViews()
        feedbackOptions.forEachIndexed { _, item ->
            val textView = layoutInflater.inflate(LayoutIds.text_feedback, null) as TextView
            textView.text = item
            textView.clickWithTrigger {
                // Selection is single-choice: every child of flexTag is deselected before the
                // tapped view is marked, so only one tag appears selected.
                selectedTag = it.text?.toString()
                for (view in binding.flexTag.children) {
                    view.isSelected = false
                }
                it.isSelected = true
            }
            binding.flexTag.addView(textView)
        }
    }

    private fun loadFeedbackOptions(): Array<String> {
        return resources.getStringArray(ArrayRes.feedback)
    }

    override val screenEnum: MTLScreenEnum = MTLScreenEnum.FEEDBACK

    private fun initStatusBar() {
        StatusBarUtils.transparentStatusBar(this)
        StatusBarUtils.compatColor(this, true)
    }

    private fun initView() {
        // Without a LiveActRes under extra_key, the activity finishes and returns here, so no
        // listeners or tags are wired.
        val liveAct: LiveActRes = intent?.getSerializableExtra("extra_key") as? LiveActRes ?: run { finish(); return };
        binding.titleBar.setOnLeftListener { onBackPressed() }
        binding.tvRemainCount.text = getString(StringRes.feedback_remain_word_count, MAX_NUM)
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var remainNum = MAX_NUM - s.length
                // Pasting text that makes the input 1005 characters gives remainNum -5. The input
                // is cut to its first 1000 characters, the cursor moves to the end, and the
                // counter shows 0 in the warning colour. setText re-enters this callback with
                // exactly 1000 characters, which also yields 0.
                if (remainNum < 0) {
                    // 当输入数字超过之后进行处理，避免出现最大长>默认长度有红色标签并显示负数
                    binding.etInput.setText(s.subSequence(0, MAX_NUM))
                    binding.etInput.setSelection(MAX_NUM)
                    remainNum = 0
                }
                if (remainNum <= REMAIN_NUM) {
                    binding.tvRemainCount.setTextColor(resources.getColor(ColorRes.color_text_price))
                } else {
                    binding.tvRemainCount.setTextColor(resources.getColor(ColorRes.color_text_2))
                }
                binding.tvRemainCount.text = getString(
                    StringRes.feedback_remain_word_count,
                    remainNum
                )
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
        binding.tvSubmit.clickWithTrigger {
            presenter?.let {
                // Sends the trimmed input, the possibly null selected tag and the LiveActRes read
                // at start.
                it.commit(binding.etInput.text.toString().trim(), selectedTag, liveAct)
            }
        }
        addFeedbackTags()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        /* NBS */NBSTraceEngine.startTracing(PlayerFeedbackActivity::class.java.name);
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before initView, which reads its views.
        binding = AlivcActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initStatusBar()
        /* NBS */NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        /* NBS */NBSAppInstrumentation.activityRestartBeginIns(PlayerFeedbackActivity::class.java.name);
        super.onRestart()
        /* NBS */NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        /* NBS */NBSAppInstrumentation.activityResumeBeginIns(PlayerFeedbackActivity::class.java.name);
        super.onResume()
        /* NBS */NBSAppInstrumentation.activityResumeEndIns();
    }

    override fun onStart() {
        /* NBS */NBSApplicationStateMonitor.getInstance().activityStarted(PlayerFeedbackActivity::class.java.name);
        super.onStart()
        /* NBS */NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        /* NBS */NBSApplicationStateMonitor.getInstance().activityStopped(PlayerFeedbackActivity::class.java.name);
        super.onStop()
    }
}
