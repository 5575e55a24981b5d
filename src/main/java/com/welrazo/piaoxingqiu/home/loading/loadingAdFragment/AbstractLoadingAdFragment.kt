/*
 * Base splash-ad fragment that shows a skip control and a clickable ad area. It reports display,
 * skip and jump events for the BannerEn in its arguments and asks a CloseListener to close the
 * page. newInstance builds the arguments and picks the video or image subclass, and onViewCreated
 * then wires the click handlers. As a CountDownListener, it shows and updates the skip countdown
 * and closes the page when the countdown finishes. Subclasses set countDownTimer, and onDestroy
 * cancels it.
 */
package com.welrazo.piaoxingqiu.home.loading.loadingAdFragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.welrazo.piaoxingqiu.app.AppHelper
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.base.dialog.prioritydialog.PriorityFragment
import com.welrazo.piaoxingqiu.app.entity.api.BannerEn
import com.welrazo.piaoxingqiu.app.helper.ActivityJumpHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.ScreenUtils
import com.welrazo.piaoxingqiu.app.util.countdown.factory.CountDownListener
import com.welrazo.piaoxingqiu.app.util.countdown.factory.CountDownTimer
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.databinding.LoadingFragmentAdBinding
import com.welrazo.piaoxingqiu.home.helper.HomeTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 开屏 -- 抽象页面
 */
abstract class AbstractLoadingAdFragment : PriorityFragment<BasePresenter2<*, *>>(), CountDownListener {
    protected val durationMillis = 3000L
    protected val tickMillis = 1000L
    /**
     * Added to durationMillis for the first skip label, and used as the delay before closing after
     * a successful jump.
     */
    protected val jumpDelayMillis = 400
    /**
     * Only subclasses assign this. Cancelling it in onDestroy stops callbacks that would touch
     * closeTextView after the view is gone.
     */
    var countDownTimer: CountDownTimer? = null
        protected set
    private var listener: CloseListener? = null
    @SuppressLint("StaticFieldLeak")
    private lateinit var binding: LoadingFragmentAdBinding

    /**
     * Assigned in setupViews, before any early return. The countdown must therefore start after
     * onViewCreated, because the callbacks use this view.
     */
    protected lateinit var closeTextView: TextView

    private fun setupViews(view: View) {
        closeTextView = view.findViewById(R.id.closeTv)
        // This start time is used to compute how long the ad was shown when either handler fires.
        val currentTimeMillis = System.currentTimeMillis()
        ScreenUtils.expandTouchArea(closeTextView)
        // Without arguments, a URL under RES_URL_KEY, or a BannerEn, no display event is sent and
        // neither click handler is set.
        val bundle = arguments ?: return
        if (null == bundle.getString(RES_URL_KEY)) return
        val bannerEn = bundle.getSerializable("mainAdRouter") as? BannerEn ?: return
        HomeTrackHelper.trackDisplayBanner(bannerEn)
        closeTextView.setOnClickListener {
            bannerEn.duration = System.currentTimeMillis() - currentTimeMillis
            bannerEn.fromPage = MTLScreenEnum.LOADING.screenUrl
            HomeTrackHelper.trackJump(AppHelper.context, bannerEn)
            dismissPage()
        }
        view.findViewById<View>(R.id.adInfoRl).setOnClickListener {
            // clickEnable throttles repeated taps, so quick double taps do not start two jumps.
            if (!ScreenUtils.clickEnable()) return@setOnClickListener
            bannerEn.duration = System.currentTimeMillis() - currentTimeMillis
            bannerEn.fromPage = MTLScreenEnum.LOADING.screenUrl
            //当跳转成功，延迟一段时间
            if (ActivityJumpHelper.toActivity(context, bannerEn)) {
                view.postDelayed({ dismissPage() }, jumpDelayMillis.toLong())
            }
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // An Activity that implements CloseListener becomes the listener automatically. Any other
        // host must set mListener.
        if (activity is CloseListener) {
            listener = activity
        }
    }

    private fun dismissPage() {
        listener?.closeLoadingFragmentPage()
    }

    interface CloseListener {
        fun closeLoadingFragmentPage()
    }

    /**
     * Public access to the private listener, so a caller can set or clear it without going through
     * onAttach.
     */
    var mListener: CloseListener?
        get() {
            return listener
        }
        set(value) {
            listener = value
        }

    override fun createPresenter(): BasePresenter2<*, *>? {
        return null
    }

    override fun onCountDownCancel() {
    }

    /**
     * Reaching the end of the countdown closes the page the same way the skip button does.
     */
    override fun onCountDownFinish() {
        dismissPage()
    }

    @SuppressLint("DefaultLocale")
    override fun onCountDownStart(millisUntilFinished: Long) {
        closeTextView.visibility = View.VISIBLE
        val string = getString(R.string.skip)
        // Integer division gives (3000 + 400) / 1000 = 3, so the first label is the skip text
        // followed by 3.
        closeTextView.text = String.format("%s%d", string, (durationMillis + jumpDelayMillis) / 1000)
    }

    @SuppressLint("DefaultLocale")
    override fun onCountDownTick(millisUntilFinished: Long) {
        val string = getString(R.string.skip)
        // Truncates toward zero, so 2500 ms left is shown as 2.
        closeTextView.text = String.format("%s%d", string, millisUntilFinished / 1000)
    }

    override fun onDetach() {
        // Dropping the listener means a delayed dismissPage that runs after detach does nothing.
        mListener = null
        super.onDetach()
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoadingFragmentAdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        const val RES_URL_KEY = "RES_URL_KEY"

        /**
         * 创建开屏页
         *
         * @param url         开屏数据
         * @param mainAdRouter banner数据
         */
        fun newInstance(url: String?, type: String?, mainAdRouter: BannerEn?): AbstractLoadingAdFragment {
            val bundle = Bundle()
            bundle.putString(RES_URL_KEY, url)

            // 将开屏页的banner数据放在Bundle中，在onViewCreated时使用
            bundle.putSerializable("mainAdRouter", mainAdRouter)

            val fragment: AbstractLoadingAdFragment
            // A null type becomes "IMAGE". Any value other than "VIDEO" also creates the image
            // fragment.
            val resolveAdType = resolveAdType(type)
            if (resolveAdType == "VIDEO") {
                //创建视频开屏
                fragment = LoadingVideoFragment()
                fragment.arguments = bundle
            } else if (resolveAdType == "IMAGE") {
                //创建图片开屏
                fragment = LoadingImageFragment()
                fragment.arguments = bundle
            } else {
                //默认使用图片开屏
                fragment = LoadingImageFragment()
                fragment.arguments =bundle
            }
            return fragment
        }


        private fun resolveAdType(type: String?): String {
            return type?: "IMAGE"
        }
    }
}
