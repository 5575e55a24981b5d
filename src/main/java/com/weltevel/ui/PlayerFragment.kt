/*
 * Plays a live event stream described by a serialized LiveActRes argument and runs a chat and like
 * panel beside it. After the view is inflated, initPlayer configures the player view and registers
 * listener objects, and initData then starts playback and asks the presenter for a connect token
 * and for the message history. The presenter answers through setConnectToken, which opens the MQTT
 * client, and through setLiveActMsgList and setLiveActMsg. Incoming messages go through
 * onMqttMessage to appendMessage. liveActRes and the cached video size are shared state that the
 * layout, control-bar and tracking code all read.
 */
package com.weltevel.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.welrazo.piaoxingqiu.app.user.UserManager
import com.weltavan.framework.utils.FileUtils
import com.welrazo.piaoxingqiu.app.util.ScreenUtils as UiUtils
import com.weltevel.MqttClient
import com.weltevel.R
import com.weltevel.basemvp.BasePlayerFragment
import com.weltevel.databinding.FragmentPlayerLiveBinding
import com.weltevel.entity.ConnectTokenRes
import com.weltevel.entity.LiveActRes
import com.weltevel.entity.MqttMsgRes
import com.weltevel.player.AliyunVodPlayerView
import com.weltevel.player.helper.RecyclerViewDecorationEffectHelper
import com.weltevel.player.view.tipsview.ErrorInfo
import com.weltevel.player.widget.AliyunScreenMode
import com.weltevel.ui.adapter.MessageAdapter
import com.weltevel.ui.presenter.PlayerPresenter

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

import click.ClickHelper
import config.PlayerConfig
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.ext.getCompatDrawable
import listener.OnChangeQualityListener
import listener.OnPlayStatusListener
import com.weltavan.android.utility.utils.app.LogUtils as Logger
import screen.BrightnessUtils
import com.weltavan.android.utility.utils.app.ToastUtils as ToastCompat
import track.PageTracker
import com.weltavan.android.utility.utils.app.MobileUtils as DeviceUtils
import com.weltavan.android.utility.utils.app.LogUtils
import com.weltavan.android.utility.utils.app.ToastUtils

/**
 * Implements PlayerView so the presenter can push results back. appendMessage relies on
 * messageAdapter and linearLayoutManager, which initMessageList creates, so messages must not
 * arrive before initData has run.
 */
class PlayerFragment : BasePlayerFragment<PlayerPresenter>(), PlayerView {
    private lateinit var binding: FragmentPlayerLiveBinding
    private lateinit var messageAdapter: MessageAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Both sizes stay 0 until the first onVideoSizeChanged, and updateVideoLayout treats a zero
     * height as an unknown size.
     */
    private var videoHeight = 0f
    private var videoWidth = 0f
    /**
     * Null until initData reads the argument; every later reader null-checks it, so a missing
     * argument disables comments, likes and tracking.
     */
    private var liveActRes: LiveActRes? = null

    /**
     * Prefixes each logList entry with a wall-clock time stamp.
     */
    private val dateFormat = SimpleDateFormat("HH:mm:ss.SS")
    //加自己的日志
    private val logList: MutableList<String> = ArrayList()

    /**
     * Set only by the network callbacks: UnConnectInternet on loss, Normal on any reconnect
     * attempt.
     */
    private var errorInfo: ErrorInfo = ErrorInfo.Normal

    /**
     * mqtt连接
     */
    private val mqttAndroidClientProxy: MqttClient by lazy { MqttClient() }

    /**
     * The presenter receives this fragment as its view and reports back through the PlayerView
     * overrides below.
     */
    override fun onCreateViewModel(): PlayerPresenter {
        return PlayerPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained fragment skips onCreate and onDestroy across configuration changes.
        // liveActRes and the MQTT client therefore survive rotation, while the view methods below
        // run again for each new view.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached here because the container adds the returned root itself.
        binding = FragmentPlayerLiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initPlayer must come first: initData starts playback and expects the listeners and player
     * settings to be in place already.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initPlayer()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Forwards resume to the player view so it can restart its own work.
        binding.videoView.onResume()
    }

    override fun onPause() {
        // The player pauses before the fragment's own pause handling.
        binding.videoView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The player view belongs to this view hierarchy, so it is released with the view rather
        // than with the retained fragment.
        binding.videoView.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The lazy client is disconnected only when the fragment is really destroyed, which pairs
        // with the retained instance.
        mqttAndroidClientProxy.disconnect()
        super.onDestroy()
    }

    /**
     * 初始化播放器
     */
    private fun initPlayer() {
        //保持屏幕敞亮
        binding.videoView.keepScreenOn = true
        //设置播放缓存目录
        binding.videoView.setPlayingCache(false, FileUtils.getRootAbsolutePath() + "/test_save_cache", 60 * 60, 300)
        // Aspect fit keeps the whole frame visible, which matches the dimensionRatio sizing done
        // in updateVideoLayout.
        binding.videoView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT)
        binding.videoView.setTheme(AliyunVodPlayerView.Theme.Blue)
        binding.videoView.setAutoPlay(true)
        binding.videoView.setTitleBarCanShow(false)
        // Each listener holds the fragment only through a WeakReference, so the player view never
        // keeps a destroyed fragment reachable.
        binding.videoView.setOnPreparedListener(PreparedListener(this))
        binding.videoView.setNetConnectedListener(NetStateListener(this))
        binding.videoView.setOnCompletionListener(CompletionListener(this))
        binding.videoView.setOnFirstFrameStartListener(RenderingStartListener(this))
        binding.videoView.setOnChangeQualityListener(ChangeQualityListener(this))
        binding.videoView.setOnVideoSizeChangedListener(VideoSizeListener(this))
        binding.videoView.setOrientationChangeListener(OrientationListener(this))
        binding.videoView.setOnPlayStatusListener(PlayStatusListener(this))
        binding.videoView.setOnSeekStartListener(SeekListener(this))
        binding.videoView.setOnErrorListener(PlayerErrorListener(this))
        binding.videoView.setOnLoadingListener(LoadingListener(this))
        // Brightness gestures on the player change the window brightness through
        // applyScreenBrightness.
        binding.videoView.setOnScreenBrightness { brightness -> applyScreenBrightness(this, brightness) }
        // This seeds the player with the activity's current brightness, which requires mContext to
        // be an Activity.
        binding.videoView.setScreenBrightness(BrightnessUtils.getActivityBrightness(mContext as Activity))
        //开启native日志
        binding.videoView.enableNativeLog()
    }

    private fun initData() {
        // A missing argument, or one of another type, ends setup here, and then no playback,
        // message list or click handling is set up.
        val res = arguments?.getSerializable("extra_key") as? LiveActRes ?: return
        liveActRes = res

        // A null event name becomes an empty title.
        playLiveSource(res.pullAddress, res.liveActName ?: "")
        // Starts the asynchronous token and history requests, whose results arrive through
        // setConnectToken and setLiveActMsgList.
        loadLiveData(res.liveActId)

        // This creates the adapter and layout manager that appendMessage needs.
        initMessageList(res.isAllowComments)
        setLikeVisible(res.isAllowLike)
        updateLayoutForLive(res)
        binding.videoView.setCoverUri(getCompatDrawable(R.drawable.alivc_player_video_bg))
        binding.videoView.setOnGestureListener(object : AliyunVodPlayerView.OnGestureListener {
            override fun onSingleTap() {
                onVideoTap()
            }
        })
        //点击事件
        ClickHelper().setOnClickListener(binding.rvMessageList, false) {
            if (isFullScreenMode()) binding.videoView.setControlBarCanShow(!isStatusBarShown())
            onVideoTap()
        }
        ClickHelper().setOnClickListener(binding.videoView, true) {
            onVideoTap()
        }
    }
    /**
     * 设置mqtt连接
     *
     * @param connectTokenRes token 连接信息
     * @param liveActId id
     */
    private fun initMqtt(connectTokenRes: ConnectTokenRes, liveActId: String) {
        //初始化mqtt连接
        mqttAndroidClientProxy.initMqttAndroidClient(connectTokenRes, liveActId)
        //消息回调
        mqttAndroidClientProxy.setMessageArrivedListener(object : MqttClient.MessageArrivedListener {
            // The message may be null, and onMqttMessage passes that on to appendMessage, which
            // ignores it.
            override fun messageArrived(msg: MqttMsgRes?) {
                onMqttMessage(msg)
            }
        })
    }

    /**
     * The comment views are shown or hidden by allowComments, but the list, adapter and listeners
     * are always set up, so later appendMessage calls never hit uninitialized fields.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initMessageList(allowComments: Boolean) {
        if (!allowComments) {
            binding.etMessage.visibility = View.GONE
            binding.rvMessageList.visibility = View.GONE
            binding.bottomBgView.visibility = View.GONE
        } else {
            binding.etMessage.visibility = View.VISIBLE
            binding.rvMessageList.visibility = View.VISIBLE
            binding.bottomBgView.visibility = View.VISIBLE
        }
        // The manager is kept as a field because appendMessage scrolls it directly.
        linearLayoutManager = LinearLayoutManager(mContext)
        binding.rvMessageList.layoutManager = linearLayoutManager
        RecyclerViewDecorationEffectHelper().addItemDecorationEffect(binding.rvMessageList, dp2px(100).toFloat())
        messageAdapter = MessageAdapter()
        binding.rvMessageList.adapter = messageAdapter
        //添加文本限制
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Input over 100 characters is cut back to its first 100, with the cursor at the
                // end. For example, pasting 120 characters keeps characters 0 to 99. The setText
                // call runs this callback again, but the length is now 100, so it stops there.
                if ((s?.length ?: 0) > 100) {
                    ToastUtils.show(getString(R.string.alivc_comment_limit))
                    binding.etMessage.setText(s?.subSequence(0, 100)?.toString())
                    binding.etMessage.setSelection(100)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        //发送按钮监听
        binding.etMessage.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            val msgString = binding.etMessage.text?.toString()?.trim()
            // Accepts IME actions from GO through DONE. It returns true only when a non-blank
            // message was sent. Otherwise it returns false, and the keyboard's default action
            // runs.
            if (msgString != null && actionId >= EditorInfo.IME_ACTION_GO && actionId <= EditorInfo.IME_ACTION_DONE) {
                if (!TextUtils.isEmpty(msgString)) {
                    PageTracker.trackComment(liveActRes, msgString)
                    // The message is not added to the list here. It appears when the presenter
                    // calls setLiveActMsg.
                    presenter?.postMqttMsg(liveActRes?.liveActId, msgString)
                    binding.etMessage.setText("")
                    return@setOnEditorActionListener true
                }
            }
            false
        }
    }

    /**
     * Without a token, MQTT is never started, so there are no live messages and likes are not
     * published.
     */
    override fun setConnectToken(liveActId: String, connectTokenRes: ConnectTokenRes?) {
        connectTokenRes?.let { initMqtt(it, liveActId) }
    }

    override fun setLiveActMsg(msgRes: MqttMsgRes?) {
        // The nickname is replaced with the current user's name before the message goes through
        // the normal appendMessage filtering.
        msgRes?.nickName = UserManager.get().currentUser().userName
        appendMessage(msgRes)
    }

    /**
     * History is appended in list order, and the notice always comes last, even when the list is
     * null.
     */
    override fun setLiveActMsgList(msgList: List<MqttMsgRes>?) {
        msgList?.let {
            for (msgRes in it) {
                appendMessage(msgRes)
            }
        }
        sendNoticeMessage()
    }

    private fun updateLayoutForLive(res: LiveActRes) {
        // Portrait events lock the activity to portrait and give the player an empty lock
        // callback.
        if (res.isScreenModePortrait) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT //强制竖屏
            binding.videoView.setLockPortraitMode { }//竖屏模式，点击锁定
        }
        // The cast requires the player view's parent to be a ConstraintLayout.
        val layoutParams = binding.videoView.layoutParams as ConstraintLayout.LayoutParams
        updateVideoLayout(layoutParams)
        updateControlBar()
    }

    private fun updateVideoLayout(layoutParams: ConstraintLayout.LayoutParams) {
        // The app screen size is compared with the video's aspect ratio to choose how the player
        // box is sized.
        val screenWidth = UiUtils.getAppScreenWidth().toFloat()
        val screenHeight = UiUtils.getAppScreenHeight().toFloat()
        // Before the video size is known, full-screen mode lets the constraints fill the space
        // with "h,0:0" and no margin. Otherwise the box uses 16:9 below a 40dp top margin.
        if (videoHeight == 0f) {
            if (isFullScreenMode()) {
                layoutParams.dimensionRatio = "h,0:0"
                layoutParams.topMargin = 0
            } else {
                layoutParams.dimensionRatio = "h,16:9"//16:9表示
                layoutParams.topMargin = dp2px(40)
            }
            binding.videoView.layoutParams = layoutParams
        } else {
            // Compares width/height ratios. A 1920x1080 video (1.78) on a 1080x2340 screen (0.46)
            // takes this branch and gets "h,1920.0:1080.0". A 720x1600 video (0.45) goes to the
            // else branch with "h,0:0".
            if (videoWidth / videoHeight >= screenWidth / screenHeight) {
                if (isFullScreenMode()) {
                    layoutParams.topMargin = 0
                } else {
                    layoutParams.topMargin = dp2px(40)
                }
                // Float concatenation produces strings such as "h,1920.0:1080.0", and the layout
                // parses the decimals as a ratio.
                layoutParams.dimensionRatio = "h," + videoWidth + ":" + videoHeight
                binding.videoView.layoutParams = layoutParams
            } else {
                if (isFullScreenMode()) {
                    layoutParams.topMargin = 0
                } else {
                    layoutParams.topMargin = dp2px(40)
                }
                layoutParams.dimensionRatio = "h,0:0"
                binding.videoView.layoutParams = layoutParams
            }
        }
    }

    /**
     * Portrait events hide the control bar while live and otherwise use the screen-mode-only hide.
     * Landscape events hide it in full screen while live, show it only in small mode while live,
     * and allow it freely when not live.
     */
    private fun updateControlBar() {
        if (liveActRes?.isScreenModePortrait == true) {
            if (liveActRes?.isLiving == true) {
                binding.videoView.setControlBarCanShow(false) //竖屏模式正在直播时，点击无效
            } else {
                binding.videoView.setControlBarOnlyScreenModelHide()
            }
        } else {
            if (liveActRes?.isLiving == true) {
                if (binding.videoView.screenMode == AliyunScreenMode.Full) {
                    binding.videoView.setControlBarCanShow(false) //横屏截止控制条
                } else {
                    binding.videoView.setControlBarOnlyScreenModelShow()
                }
            } else {
                binding.videoView.setControlBarCanShow(true)
            }
        }
    }

    /**
     * Maps the 0 to 255 brightness onto the window's 0.0 to 1.0 scale, so 128 gives about 0.502.
     */
    private fun setWindowBrightness(brightness: Int) {
        val activity = mContext as AppCompatActivity
        val window = activity.window
        val attributes = window.attributes
        attributes.screenBrightness = brightness / 255.0f
        window.attributes = attributes
    }

    /**
     * Only PlayerLiveActivity reports the real status-bar state; any other host, or no host,
     * counts as shown.
     */
    private fun isStatusBarShown(): Boolean {
        this.activity?.let {
            return if (it is PlayerLiveActivity) it.isStatusBarVisible else true
        }
        return true
    }

    /**
     * 是否为全屏模式
     */
    private fun isFullScreenMode(): Boolean {
        // A portrait-mode event counts as full screen even when the player is in small mode.
        return isFullLandscape() || liveActRes?.isScreenModePortrait == true
    }

    /**
     * True only while the player view is in Full mode.
     */
    fun isFullLandscape(): Boolean {
        return binding.videoView.screenMode == AliyunScreenMode.Full
    }

    /**
     * Forces the player back to Small mode.
     */
    fun quitFullScreenModel() {
        binding.videoView.changeScreenMode(AliyunScreenMode.Small, false)
    }

    //视频单击处理事件
    private fun onVideoTap() {
        // Taps do nothing outside full-screen mode.
        if (!isFullScreenMode()) return

        var activity = activity
        activity?.let {
            // The status-bar request is the inverse of the control view's current visibility.
            if (it is PlayerLiveActivity) it.showOrHideStatusBar(!binding.videoView.isControlViewVisible)
        }
        val allowComments = liveActRes?.isAllowComments == true
        if (allowComments) {
            // This check runs after the status-bar call, so it reads the new state. The panels
            // hide only when both the control view and the status bar are hidden.
            if (!binding.videoView.isControlViewVisible && !isStatusBarShown()) {
                binding.etMessage.visibility = View.GONE
                binding.bottomBgView.visibility = View.GONE
                binding.rvMessageList.visibility = View.GONE
            } else {
                binding.etMessage.visibility = View.VISIBLE
                binding.bottomBgView.visibility = View.VISIBLE
                binding.rvMessageList.visibility = View.VISIBLE
            }
        }
        if (liveActRes?.isAllowLike == true) {
            if (!binding.videoView.isControlViewVisible && !isStatusBarShown()) {
                binding.likeIv.visibility = View.GONE
                binding.bubbleView.visibility = View.GONE
            } else {
                binding.likeIv.visibility = View.VISIBLE
                binding.bubbleView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 添加一条通知消息
     */
    private fun sendNoticeMessage() {
        // The notice text replaces the {liveName} placeholder with the event name, or with an
        // empty string when the name is unknown.
        val msgRes = MqttMsgRes()
        msgRes.msgType = MqttMsgRes.MsgType.NOTIFICATION
        msgRes.setContent(getString(R.string.pxq_alive_notice).replace("{liveName}", liveActRes?.liveActName
                ?: ""))
        appendMessage(msgRes)
    }

    /**
     * 获取到数据后消息队列
     *
     * @param msg mqtt消息
     */
    private fun appendMessage(msg: MqttMsgRes?) {
        // Null messages and messages whose userId matches the current user are dropped. Text and
        // notifications appear only when comments are allowed. Like messages reach the else branch
        // and add a bubble only when likes are allowed. When comments are off, text messages are
        // discarded.
        msg?.let {
            val userID = UserManager.get().currentUser().userId
            if (msg.userId != userID) { //去除自己展示的消息
                val allowComments = liveActRes?.isAllowComments == true
                if (allowComments && (it.isTypeText || it.isTypeNotification)) {
                    messageAdapter.addDataAndScrollToLast(it)
                    // The layout manager also scrolls to the last index, for example 4 after the
                    // fifth item.
                    linearLayoutManager.scrollToPosition(messageAdapter.itemCount - 1)
                } else {
                    if (liveActRes?.isAllowLike == true) {
                        if (it.isTypeLike) {
                            binding.bubbleView.addBubble()
                            LogUtils.e(TAG, "msg is like")
                        }
                    }
                }
            }
        }
    }

    /**
     * 点赞
     *
     * @param v view
     */
    private fun onLikeClick(v: View?) {
        // The local bubble is added on every tap, but the 200 ms clickEnable check means rapid
        // taps publish and track only once.
        val msg = MqttMsgRes()
        msg.msgType = MqttMsgRes.MsgType.LIKE
        appendMessage(msg)
        if (!UiUtils.clickEnable(200)) {
            return
        }
        mqttAndroidClientProxy.publishMessage(msgType = MqttMsgRes.MsgType.LIKE)
        PageTracker.trackClickLike(liveActRes)
    }

    /**
     * 播放器播放直播视频
     *
     * @param liveUrl 直播地址
     * @param title   直播标题
     */
    private fun playLiveSource(liveUrl: String?, title: String) {
        // Sets the shared global play type that onPlayCompletion compares against.
        PlayerConfig.PLAY_PARAM_TYPE = "localSource"
        binding.videoView.updateScreenShow()
        if (liveUrl != null) setVideoSource(liveUrl, title) //设置播放源
    }

    /**
     * 加载数据
     *
     * @param liveActId liveAcId
     */
    private fun loadLiveData(liveActId: String?) {
        // With a null id, neither the token nor the history is requested.
        liveActId ?: return
        // The device's Android ID is sent with the token request.
        presenter?.getConnectToken(liveActId, DeviceUtils.getAndroidID(mContext))
        presenter?.getLiveActMsgList(liveActId)
    }

    /**
     * 设置播放资源地址
     *
     * @param url  播放地址
     * @param title 标题
     */
    private fun setVideoSource(url: String, title: String?) {
        // The URL and title are wrapped in a UrlSource and passed to the player view as its
        // source.
        val builder = UrlSource()
        builder.uri = url //播放资源地址
        builder.title = title//视频的标题
        binding.videoView.setLocalSource(builder)
    }

    /**
     * 设置是否有点赞功能
     *
     * @param hasLike 是否有点赞
     */
    private fun setLikeVisible(hasLike: Boolean) {
        // The like click listener is attached only when likes are enabled.
        if (!hasLike) {
            binding.likeIv.visibility = View.GONE
            binding.bubbleView.visibility = View.GONE
        } else {
            binding.likeIv.visibility = View.VISIBLE
            binding.bubbleView.visibility = View.VISIBLE
            binding.likeIv.setOnClickListener { v: View? -> onLikeClick(v) }
        }
    }

    /**
     * mqtt消息回调监听
     *
     * @param msg msg
     */
    private fun onMqttMessage(msg: MqttMsgRes?) {
        // Command messages refresh the host activity instead of showing in the list. Everything
        // else, including null, goes to appendMessage.
        if (msg ?.isTypeCommand == true) refreshLiveActivity() else appendMessage(msg)
    }

    /**
     * Only a PlayerLiveActivity host is refreshed; other hosts ignore the command.
     */
    private fun refreshLiveActivity(){
        val oriActivity = activity
        if(oriActivity is PlayerLiveActivity){
            oriActivity.refresh()
        }
    }

    /**
     * Passes the new screen mode on to a PlayerLiveActivity host.
     */
    private fun onScreenModeChanged(screenMode: AliyunScreenMode){
        var activity = activity
        activity?.let {
            if(it is PlayerLiveActivity) it.onConfigurationChanged(screenMode)
        }
    }

    private fun onRenderingStart2() {
        binding.videoView.allDebugInfo
    }

    /**
     * Any reconnect attempt clears the offline state, but the MQTT client is reconnected only when
     * the attempt succeeded.
     */
    private fun onNetReconnected(success: Boolean) {
        errorInfo = ErrorInfo.Normal
        if (success) mqttAndroidClientProxy.doMqttConnected()
    }

    /**
     * Logs a time-stamped entry and shows a toast.
     */
    private fun onChangeQualitySuccess(finalQuality: String) {
        logList.add(dateFormat.format(Date()) + getString(R.string.log_change_quality_success))
        ToastCompat.show(mContext.applicationContext, getString(R.string.log_change_quality_success))
    }

    /**
     * The log entry adds the failure message after " : ", while the toast shows only the generic
     * text.
     */
    fun onChangeQualityFail(code: Int, msg: String) {
        logList.add(dateFormat.format(Date()) + getString(R.string.log_change_quality_fail) + " : " + msg)
        ToastCompat.show(mContext.applicationContext, getString(R.string.log_change_quality_fail))
    }

    /**
     * Records the offline state for the player error handling.
     */
    private fun onNetDisconnected() {
        errorInfo = ErrorInfo.UnConnectInternet
    }

    /**
     * Adds a time-stamped completion entry to logList.
     */
    private fun onPlayCompletion() {
        logList.add(dateFormat.format(Date()) + getString(R.string.log_play_completion))
        if (PlayerConfig.PLAY_PARAM_TYPE == "vidsts") {

        }
    }

    /**
     * Adds a time-stamped entry when the player is prepared.
     */
    private fun onPrepared2() {
        logList.add(dateFormat.format(Date()) + getString(R.string.log_prepare_success))
    }

    /**
     * Like the other listeners below, it drops the callback when the fragment has been collected,
     * is no longer added, or is detached.
     */
    private class NetStateListener(playerLiveFragment: PlayerFragment) : AliyunVodPlayerView.NetConnectedListener {
        private val playerLiveFragmentWeakReference: WeakReference<PlayerFragment>
        override fun onNetUnConnected() {
            val playerFragment = playerLiveFragmentWeakReference.get() ?: return
            if (playerFragment.isAdded && !playerFragment.isDetached) {
                playerFragment.onNetDisconnected()
            }
        }

        override fun onReNetConnected(success: Boolean) {
            val playerFragment = playerLiveFragmentWeakReference.get() ?: return
            if (playerFragment.isAdded && !playerFragment.isDetached) {
                playerFragment.onNetReconnected(success)
            }
        }

        init {
            playerLiveFragmentWeakReference = WeakReference(playerLiveFragment)
        }
    }

    /**
     * Passes prepare events on to onPrepared2.
     */
    private class PreparedListener(playerLiveFragment: PlayerFragment) : IPlayer.OnPreparedListener {
        private val playerLiveFragmentWeakReference: WeakReference<PlayerFragment>
        override fun onPrepared() {
            val playerFragment = playerLiveFragmentWeakReference.get() ?: return
            if (playerFragment.isAdded && !playerFragment.isDetached) {
                playerFragment.onPrepared2()
            }
        }

        init {
            playerLiveFragmentWeakReference = WeakReference(playerLiveFragment)
        }
    }

    /**
     * Passes completion events on to onPlayCompletion.
     */
    private class CompletionListener(playerLiveFragment: PlayerFragment) : IPlayer.OnCompletionListener {
        private val playerLiveFragmentWeakReference: WeakReference<PlayerFragment>
        override fun onCompletion() {
            val playerFragment = playerLiveFragmentWeakReference.get() ?: return
            if (playerFragment.isAdded && !playerFragment.isDetached) {
                playerFragment.onPlayCompletion()
            }
        }

        init {
            playerLiveFragmentWeakReference = WeakReference(playerLiveFragment)
        }
    }

    /**
     * Passes first-frame events on to onRenderingStart2.
     */
    private class RenderingStartListener(playerLiveFragment: PlayerFragment) : IPlayer.OnRenderingStartListener {
        private val playerLiveFragmentWeakReference: WeakReference<PlayerFragment>
        override fun onRenderingStart() {
            val playerFragment = playerLiveFragmentWeakReference.get() ?: return
            if (playerFragment.isAdded && !playerFragment.isDetached) {
                playerFragment.onRenderingStart2()
            }
        }

        init {
            playerLiveFragmentWeakReference = WeakReference(playerLiveFragment)
        }
    }

    /**
     * Passes both quality-change outcomes to the fragment under the same attachment check.
     */
    private class ChangeQualityListener(playerLiveFragment: PlayerFragment) : OnChangeQualityListener {
        private val playerLiveFragmentWeakReference: WeakReference<PlayerFragment>
        override fun onChangeQualitySuccess(finalQuality: String) {
            val playerFragment = playerLiveFragmentWeakReference.get() ?: return
            if (playerFragment.isAdded && !playerFragment.isDetached) {
                playerFragment.onChangeQualitySuccess(finalQuality)
            }
        }

        override fun onChangeQualityFail(code: Int, msg: String) {
            val playerFragment = playerLiveFragmentWeakReference.get() ?: return
            if (playerFragment.isAdded && !playerFragment.isDetached) {
                playerFragment.onChangeQualityFail(code, msg)
            }
        }

        init {
            playerLiveFragmentWeakReference = WeakReference(playerLiveFragment)
        }
    }

    /**
     * Stores the new video size and then redoes the ratio layout so the player box matches the
     * stream.
     */
    private class VideoSizeListener(playerLiveFragment: PlayerFragment) : IPlayer.OnVideoSizeChangedListener {
        private val playerLiveFragmentWeakReference: WeakReference<PlayerFragment>
        override fun onVideoSizeChanged(width: Int, height: Int) {
            //重新布局，适配视频大小
            val playerFragment = playerLiveFragmentWeakReference.get() ?: return
            playerFragment.binding.videoView
            playerFragment.videoWidth = width.toFloat()
            playerFragment.videoHeight = height.toFloat()
            val layoutParams = playerFragment.binding.videoView.layoutParams as ConstraintLayout.LayoutParams
            playerFragment.updateVideoLayout(layoutParams)
        }

        init {
            playerLiveFragmentWeakReference = WeakReference(playerLiveFragment)
        }
    }

    /**
     * Portrait-mode events ignore orientation changes. Otherwise the control bar is updated and
     * the player gets fresh zero-size params constrained to all four parent edges (ID 0), so it
     * fills the parent before updateVideoLayout adds the ratio.
     */
    private class OrientationListener(playerLiveFragment: PlayerFragment) : AliyunVodPlayerView.OrientationChangeListener {
        private val playerLiveFragmentWeakReference: WeakReference<PlayerFragment>
        override fun orientationChange(currentMode: AliyunScreenMode) {
            val playerFragment = playerLiveFragmentWeakReference.get() ?: return
            if (playerFragment.liveActRes?.isScreenModePortrait == true) {
                return
            }
            playerFragment.updateControlBar()
            if (currentMode == AliyunScreenMode.Full ) { //横屏
                val layoutParams = ConstraintLayout.LayoutParams(0,0) //强制设置播放器效果
                layoutParams.topToTop =0
                layoutParams.bottomToBottom = 0
                layoutParams.leftToLeft = 0
                layoutParams.rightToRight = 0
                playerFragment.binding.videoView.layoutParams = layoutParams
                playerFragment.updateVideoLayout(layoutParams)
            } else { //竖屏
                var layoutParams = ConstraintLayout.LayoutParams(0,0) //强制设置播放器效果
                layoutParams.topToTop = 0
                layoutParams.leftToLeft = 0
                layoutParams.rightToRight = 0
                layoutParams.bottomToBottom = 0
                // In small mode a vertical bias of 0 pins the box to the top.
                layoutParams.verticalBias = 0f
                playerFragment.binding.videoView.layoutParams = layoutParams
                playerFragment.updateVideoLayout(layoutParams)
            }
            // The host activity is told about the change after the layout is done.
            playerFragment.onScreenModeChanged(currentMode)
        }

        init {
            playerLiveFragmentWeakReference = WeakReference(playerLiveFragment)
        }
    }

    /**
     * onStart stamps resumeStartPlayTime, and pause or stop reports the time since that stamp. A
     * start at 10,000 ms and a pause at 25,000 ms report 15,000.
     */
    private class PlayStatusListener(playerLiveFragment: PlayerFragment) : OnPlayStatusListener {
        private val playerLiveFragmentWeakReference: WeakReference<PlayerFragment>
        override fun onStart() {
            val playerFragment = playerLiveFragmentWeakReference.get() ?: return
            val liveActRes = playerFragment.liveActRes ?: return
            //记录当前开始播放的时间戳
            liveActRes.resumeStartPlayTime = System.currentTimeMillis()
            PageTracker.trackStartPlay(liveActRes)
        }

        override fun onPause() {
            val playerFragment = playerLiveFragmentWeakReference.get() ?: return
            val liveActRes = playerFragment.liveActRes ?: return
            PageTracker.trackPausePlay(liveActRes, System.currentTimeMillis() - liveActRes.resumeStartPlayTime)
        }

        override fun onStop() {
            val playerFragment = playerLiveFragmentWeakReference.get() ?: return
            val liveActRes = playerFragment.liveActRes ?: return
            PageTracker.trackStopPlay(liveActRes, System.currentTimeMillis() - liveActRes.resumeStartPlayTime)
        }

        init {
            playerLiveFragmentWeakReference = WeakReference(playerLiveFragment)
        }
    }

    /**
     * The start position is kept between onSeekStart and onSeekEnd, so the seek is tracked as a
     * from and to pair.
     */
    private class SeekListener(playerLiveFragment: PlayerFragment) : AliyunVodPlayerView.OnSeekStartListener {
        private val playerLiveFragmentWeakReference: WeakReference<PlayerFragment>
        private var seekStartPosition = 0
        override fun onSeekStart(position: Int) {
            //拖动前的位置，记录下来
            seekStartPosition = position
        }

        override fun onSeekEnd(position: Int) {
            val playerFragment = playerLiveFragmentWeakReference.get() ?: return
            val liveActRes = playerFragment.liveActRes ?: return
            PageTracker.trackSeek(liveActRes, seekStartPosition, position)
        }

        init {
            playerLiveFragmentWeakReference = WeakReference(playerLiveFragment)
        }
    }

    /**
     * Only the start of buffering is logged, with the event id. Progress and end are ignored.
     */
    private class LoadingListener(playerLiveFragment: PlayerFragment) : IPlayer.OnLoadingStatusListener {
        private val playerLiveFragmentWeakReference: WeakReference<PlayerFragment>

        init {
            playerLiveFragmentWeakReference = WeakReference(playerLiveFragment)
        }

        override fun onLoadingBegin() {
            val playerFragment = playerLiveFragmentWeakReference.get() ?: return
            val liveActRes = playerFragment.liveActRes ?: return
            Logger.e("视频开始加载：" + liveActRes.liveActId)
        }

        override fun onLoadingProgress(percent: Int, netSpeed: Float) {}
        override fun onLoadingEnd() {}
    }

    companion object {
        private const val TAG = "PlayerFragment"
        /**
         * The key "extra_key" must match the one initData reads. A null liveActRes is accepted,
         * and initData then returns early.
         */
        fun newInstance(liveActRes: LiveActRes?): PlayerFragment {
            val bundle = Bundle()
            bundle.putSerializable("extra_key", liveActRes)
            val fragment = PlayerFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Applies the value to the window and tells the player view, so its own brightness state
         * stays in step.
         */
        private fun applyScreenBrightness(fragment: PlayerFragment, brightness: Int) {
            fragment.setWindowBrightness(brightness)
            fragment.binding.videoView.setScreenBrightness(brightness)
        }
    }
}
