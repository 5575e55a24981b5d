package com.weltevel.ui

import android.content.res.Configuration
import android.os.Bundle
import android.os.IBinder
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.chenenyu.router.annotation.Route
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.imagepipeline.postprocessors.BlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper as StatusBarUtil
import com.weltevel.basemvp.BasePlayerActivity
import com.weltevel.databinding.ActivityPlayerLiveBinding
import com.weltevel.entity.LiveActRes
import com.weltevel.player.widget.AliyunScreenMode
import com.weltevel.ui.feedback.PlayerFeedbackDialog
import com.weltevel.ui.presenter.PlayerLivePresenter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.getDimensionPixelSize
import com.welrazo.piaoxingqiu.app.ext.setTextWithGone
import track.PageTracker
import resources.DimenRes
import resources.IdRes
import resources.StringRes

/**
 * 直播播放界面：展示直播播放器，有视频播放控件、顶部标题信息等
 */
@Route(value = ["live_detail"], interceptors = ["LoginRouteInterceptor"])
@NBSInstrumented
class PlayerLiveActivity : BasePlayerActivity<PlayerLivePresenter>(), LivePlayerView {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Assigned in onCreate before initView runs, so every method that touches views (click
     * lambdas, setPlayInfo, the layout methods) depends on onCreate having finished that step;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPlayerLiveBinding

    /**
     * Holds the dialog created by the last press of the more button so that
     * onConfigurationChanged(Configuration) can dismiss it; each press builds a new dialog and
     * overwrites the reference.
     */
    private var feedbackDialog: PlayerFeedbackDialog? = null
    /**
     * Last value passed to setPlayInfo, null until then; onConfigurationChanged(AliyunScreenMode)
     * reads it to decide whether the small-window layout fills the parent.
     */
    private var liveActRes: LiveActRes? = null
    /**
     * Whatever fragment was last placed in the container by showEmptyFragment or
     * showPlayerFragment; the back arrow checks whether it is a PlayerFragment in full landscape.
     */
    private var currentFragment: Fragment? = null

    /**
     * The binding must be inflated and set as content before initView, because setupTopBar
     * registers a click on binding.leftIv.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(PlayerLiveActivity::class.java.name)
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun initView() {
        val intent = intent
        val liveId = intent?.getStringExtra("liveId")
        // finish() does not stop the rest of this method, so the return is what keeps the top bar
        // and presenter from being set up for an activity without a liveId.
        if (liveId == null) {
            finish()
            return
        }
        setupTopBar(liveId)
        // With a null presenter the safe call skips initialisation silently.
        presenter?.init(liveId)
    }

    private fun setupTopBar(liveId: String) {
        StatusBarUtil.transparentStatusBar(this) //透明状态栏
        StatusBarUtil.compatColor(this, false)

        // The first press of the back arrow in full landscape only leaves full screen; a later
        // press, once the fragment is no longer in that mode, goes to onBackPressed.
        clickWithTrigger(binding.leftIv) {
            if (currentFragment is PlayerFragment && (currentFragment as PlayerFragment).isFullLandscape()) {
                (currentFragment as PlayerFragment).quitFullScreenModel()
            } else {
                onBackPressed()
            }
        }
    }

    /**
     * 处理更多按钮点击事件
     */
    private fun setupMoreButton(liveActRes: LiveActRes?) {
        // setPlayInfo calls this on every update, so the listener is registered again each time
        // with that call's data.
        clickWithTrigger(binding.moreIv) {
            feedbackDialog = PlayerFeedbackDialog.newInstance(liveActRes)
            feedbackDialog!!.show(supportFragmentManager)
        }
    }

    /**
     * 处理分享按钮点击事件
     */
    private fun setupShareButton(liveActRes: LiveActRes?) {
        // The activity and the liveActRes captured at registration are handed to the presenter.
        clickWithTrigger(binding.shareIv) { presenter?.toShare(this@PlayerLiveActivity, liveActRes) }
    }

    /**
     * The branches are tested in order and the first true flag wins, so data that is both isLiving
     * and isPlayBack is shown as live. Only the isLiving and isPlayBack branches load the blurred
     * cover and the player fragment. Every other case, including null, shows the empty fragment.
     * When the data is null, the title receives null.
     */
    override fun setPlayInfo(liveActRes: LiveActRes?) {
        this.liveActRes = liveActRes
        //设置标题
        binding.titleTv.setText(liveActRes?.liveActName)
        // The container layout is adjusted before any fragment is swapped in, so portrait content
        // fills the parent from the start.
        adjustFragmentLayout(liveActRes)
        //设置状态栏
        if (liveActRes == null || liveActRes.isError) {
            binding.statusTv.visibility = View.GONE
            binding.shareIv.visibility = View.GONE
            binding.moreIv.visibility = View.GONE
            //显示空fragment
            showEmptyFragment(liveActRes)
        } else if (liveActRes.isLiving) {
            // Live is the only state that sets the status view both enabled and selected. The
            // isOptForbidden branch sets only enabled, and the pre-live and fallback branches
            // disable it.
            binding.statusTv.isEnabled = true
            binding.statusTv.isSelected = true
            binding.statusTv.setTextWithGone(getString(StringRes.living))
            binding.moreIv.visibility = View.VISIBLE
            binding.shareIv.visibility = View.VISIBLE
            loadCoverBackground(liveActRes.coverImgUrl)
            showPlayerFragment(liveActRes)
        } else if (liveActRes.isPlayBack) {
            binding.statusTv.visibility = View.GONE
            binding.moreIv.visibility = View.VISIBLE
            binding.shareIv.visibility = View.VISIBLE
            loadCoverBackground(liveActRes.coverImgUrl)
            showPlayerFragment(liveActRes)
        } else if (liveActRes.isOptForbidden) {
            //页面展示：直播中+更多+分享
            binding.statusTv.isEnabled = true
            binding.statusTv.setTextWithGone(getString(StringRes.living))
            binding.moreIv.visibility = View.VISIBLE
            binding.shareIv.visibility = View.VISIBLE
            showEmptyFragment(liveActRes)
        } else if (liveActRes.isPreLiving) {
            binding.statusTv.isEnabled = false
            binding.statusTv.setTextWithGone(getString(StringRes.live_not_start))
            binding.moreIv.visibility = View.GONE
            binding.shareIv.visibility = View.VISIBLE
            showEmptyFragment(liveActRes)
        } else if (liveActRes.isGeneraPlayBack) {
            binding.statusTv.visibility = View.GONE
            binding.moreIv.visibility = View.GONE
            binding.shareIv.visibility = View.VISIBLE
            showEmptyFragment(liveActRes)
        } else {
            binding.statusTv.isEnabled = false
            binding.statusTv.setTextWithGone(getString(StringRes.live_finished))
            binding.moreIv.visibility = View.GONE
            binding.shareIv.visibility = View.GONE
            showEmptyFragment(liveActRes)
        }

        // Both buttons are wired even when the branch above hid them.
        setupMoreButton(liveActRes)
        setupShareButton(liveActRes)

        //页面埋点
        PageTracker.trackDisplayPage(liveActRes)
    }

    private fun adjustFragmentLayout(liveActRes: LiveActRes?) {
        // Only portrait data changes the layout: the container is pinned to all four parent edges
        // with no margins. Otherwise the existing layout params are left as they are.
        if (liveActRes != null && liveActRes.isScreenModePortrait) {
            val layoutParams: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.setMargins(0, 0, 0, 0)
            binding.fragmentContainer.setLayoutParams(layoutParams)
        }
    }

    override val screenEnum: MTLScreenEnum?
        get() = MTLScreenEnum.LIVE_PLAYER

    /**
     * The null check and the safe call together make this a no-op when there is no presenter.
     */
    override fun refresh() {
        if (presenter != null) {
            presenter?.getPlayInfo()
        }
    }

    /**
     * 加载封面背景
     */
    private fun loadCoverBackground(coverImgUrl: String?) {
        // A null URL leaves the background untouched.
        coverImgUrl ?: return
        // The request runs 500 ms later on the view's message queue. It blurs the cover with
        // radius 25 and passes the current controller as the old one, so Fresco can reuse it for
        // the new image.
        binding.coverBgSd.postDelayed({
            val imageRequest = ImageRequestBuilder.newBuilderWithSource(coverImgUrl.toUri())
                    .setPostprocessor(BlurPostProcessor(25, this@PlayerLiveActivity))
                    .build()
            val controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(binding.coverBgSd.controller)
                    .build() as PipelineDraweeController
            binding.coverBgSd.controller = controller
        }, 500)
    }

    /**
     * 显示空fragment
     */
    private fun showEmptyFragment(liveActRes: LiveActRes?) {
        // replace removes whatever fragment the container held. commitAllowingStateLoss lets the
        // commit go through even after state has been saved, at the cost of the change possibly
        // not surviving a restore.
        currentFragment = PlayerEmptyFragment.newInstance(liveActRes)
        supportFragmentManager.beginTransaction()
                .replace(IdRes.fragment_container, currentFragment as PlayerEmptyFragment)
                .commitAllowingStateLoss()
    }

    /**
     * Hiding only happens when the bar is currently VISIBLE. Every other call, including a hide
     * request while the bar is already INVISIBLE or GONE, makes it VISIBLE. For example, two hide
     * calls in a row hide the bar and then show it again.
     */
    fun showOrHideStatusBar(isHide: Boolean) {
        if (isHide) {
            if (binding.statusBar.visibility == View.VISIBLE) {
                // INVISIBLE keeps the bar's space, so a container constrained below statusBar (see
                // the small-window layout) does not move. The keyboard is hidden at the same time.
                binding.statusBar.visibility = View.INVISIBLE
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                return
            }
        }
        binding.statusBar.visibility = View.VISIBLE
    }

    /**
     * True only for VISIBLE, so both INVISIBLE and GONE count as hidden.
     */
    val isStatusBarVisible: Boolean
        get() = binding.statusBar.visibility == View.VISIBLE

    /**
     * 当切换小窗和全屏，需要调整播放器的布局
     */
    fun onConfigurationChanged(screenMode: AliyunScreenMode) {
        // The keyboard is closed before the layout changes, using the window token of whichever
        // view currently has focus.
        val view = this.currentFocus
        if (view != null) {
            hideKeyboard(view.windowToken)
        }
        // In small mode, portrait data fills the parent. Any other data sits below statusBar with
        // margin_vertical_fixed_1 as its top margin. Every non-small mode fills the parent with no
        // margins.
        if (screenMode === AliyunScreenMode.Small) {
            val layoutParams: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
            if (liveActRes != null && liveActRes!!.isScreenModePortrait) {
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.setMargins(0, 0, 0, 0)
                binding.fragmentContainer.setLayoutParams(layoutParams)
            } else {
                layoutParams.topToBottom = IdRes.statusBar
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.setMargins(0, getDimensionPixelSize(DimenRes.margin_vertical_fixed_1), 0, 0)
            }
            binding.fragmentContainer.setLayoutParams(layoutParams)
        } else {
            val layoutParams: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.setMargins(0, 0, 0, 0)
            binding.fragmentContainer.setLayoutParams(layoutParams)
        }
    }

    /**
     * A null token does nothing. HIDE_NOT_ALWAYS asks the input method to hide only if the
     * keyboard was not opened explicitly by the user.
     */
    private fun hideKeyboard(binder: IBinder?) {
        //隐藏键盘
        if (binder != null) {
            val input = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            input.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Key handling is left entirely to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 显示播放界面
     */
    private fun showPlayerFragment(liveActRes: LiveActRes?) {
        // Like showEmptyFragment, this replaces the container content and records the new
        // fragment, so the back-arrow check sees it.
        currentFragment = PlayerFragment.newInstance(liveActRes)
        supportFragmentManager.beginTransaction()
                .replace(IdRes.fragment_container, currentFragment as PlayerFragment)
                .commitAllowingStateLoss()
    }

    /**
     * Any configuration change closes an open feedback dialog. The field keeps its reference, and
     * the next press of the more button replaces it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //配置变化时，关闭反馈弹窗
        feedbackDialog?.dismissAllowingStateLoss()
    }

    override fun onCreatePresenter(): PlayerLivePresenter {
        // The presenter receives this activity as its view.
        return PlayerLivePresenter(this)
    }

    /**
     * The begin and end tracing calls wrap the superclass call, so the measured time covers only
     * super.onRestart. onResume and onStart follow the same pattern, while onStop reports the stop
     * before calling super and makes no end call.
     */
    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(PlayerLiveActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(PlayerLiveActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(PlayerLiveActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(PlayerLiveActivity::class.java.name)
        super.onStop()
    }

}
