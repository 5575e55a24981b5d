/*
 * Shows the About screen: onCreate inflates other_activity_about and turns on the action bar's up
 * arrow, and initView fills the version text from about_version_info with the app's version name.
 * The version text gets a VersionClickListener that counts rapid taps and toasts the version code
 * once enough come in a row. Lifecycle and key overrides wrap the superclass calls in NBS tracing
 * calls, and each click handler runs its work between NBS enter and exit calls and reports the
 * click to Sensors Data.
 */
package com.welrazo.piaoxingqiu.other.view.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chenenyu.router.annotation.Route
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.baseapp.view.ICommonView
import com.weltavan.android.utility.utils.app.ToastUtils
import com.weltavan.apm.ApmManager
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.AppUtils as NotchUtils
import com.welrazo.piaoxingqiu.other.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 关于界面
 */
@Route(value = ["about"])
@NBSInstrumented
class AboutActivity : NMWActivity<BasePresenter2<ICommonView, IBaseModel>>() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun getScreenEnum(): MTLScreenEnum {
        return MTLScreenEnum.ABOUT
    }

    override fun createPresenter(): BasePresenter2<ICommonView, IBaseModel>? {
        return null
    }

    private lateinit var logoView: ImageView
    /**
     * Reads the current APM UI state first and then calls the opposite action, so each call flips
     * it between open and closed.
     */
    private fun toggleApmUi() {
        if (ApmManager.hasOpenUi(this@AboutActivity)) {
            ApmManager.closeApmUi(this@AboutActivity)
        } else {
            ApmManager.openApmUi(this@AboutActivity)
        }
    }

    /**
     * Counts taps whose gap from the previous tap is under MIN_CLICK_INTERVAL ms, and the tap that
     * brings the count to CONTINUOUS_CLICK_NUMBER shows the version code and resets the count to
     * 0. The count and time live in the instance, so each listener keeps its own run.
     */
    @NBSInstrumented
    class VersionClickListener : View.OnClickListener {
        private var lastClickTime :Long = 0
        private var clickCount = 0

        val CONTINUOUS_CLICK_NUMBER = 4
        val MIN_CLICK_INTERVAL:Long = 1000

        @SensorsDataInstrumented
        override fun onClick(v: View) {
            NBSActionInstrumentation.onClickEventEnter(v, this)
            //获取当前点击时间的毫秒值
            val currentClickTime = SystemClock.uptimeMillis() //获取系统开机时间
            // A gap of 1000 ms or more resets the count, so with taps 400 ms apart the first sets
            // 0 and the next four raise it to 1, 2, 3, 4, toasting on the fifth. lastClickTime
            // starts at 0, so the first tap only counts as rapid if uptime is under 1000 ms.
            if (currentClickTime - lastClickTime < MIN_CLICK_INTERVAL) {
                //间隔小于最小间隔视为连续点击
                if (++clickCount == CONTINUOUS_CLICK_NUMBER) {
                    ToastUtils.show("Version Code:"+ NotchUtils.versionCode)
                    clickCount = 0
                }
            } else {
                //重置连续点击
                clickCount = 0
            }
            // Set on every tap, so the gap is always measured from the tap just before, not from
            // the first tap of the run.
            lastClickTime = currentClickTime
            SensorsDataAutoTrackHelper.trackViewOnClick(v)

            // Pairs with onClickEventEnter at the top of the handler.
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    /**
     * Ignores its view argument and asks AppManager to show the test UI for this activity.
     */
    fun clickLogo(view: View?) {
        AppManager.get().showTestUI(this@AboutActivity)
    }


    override fun initView() {
        logoView = findViewById<ImageView>(R.id.ivIcon)
        // Build type check fixed at compile time; the APM toggle is only wired when it matches
        if ("qa" == "release") {
            logoView.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime :Long = 0
                private var clickCount = 0

                val CONTINUOUS_CLICK_NUMBER = 4
                val MIN_CLICK_INTERVAL:Long = 1000

                @SensorsDataInstrumented
                override fun onClick(v: View) {
                    NBSActionInstrumentation.onClickEventEnter(v, this)
                    //获取当前点击时间的毫秒值
                    val currentClickTime = SystemClock.uptimeMillis() //获取系统开机时间
                    if (currentClickTime - lastClickTime < MIN_CLICK_INTERVAL) {
                        //间隔小于最小间隔视为连续点击
                        if (++clickCount == CONTINUOUS_CLICK_NUMBER) {
                            toggleApmUi()
                            clickCount = 0
                        }
                    } else {
                        //重置连续点击
                        clickCount = 0
                    }
                    lastClickTime = currentClickTime
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    NBSActionInstrumentation.onClickEventExit()
                }
            })
        }
        // The version name fills the format placeholder of about_version_info.
        val version = getResources().getString(
            R.string.about_version_info,
            NotchUtils.versionName
        )

        // findViewById needs the layout set by setContentView in onCreate. versionView is
        // lateinit, so reading it before this assignment throws.
        versionView = findViewById<TextView>(R.id.versionName)
        versionView.setText(version)
        versionView.setOnClickListener(VersionClickListener())
    }

    override fun init() {
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base class setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(AboutActivity::class.java.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.other_activity_about)
        val actionBar = getSupportActionBar()
        actionBar?.setDisplayHomeAsUpEnabled(true)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Reports the key to NBS and returns the superclass result unchanged.
     */
    override fun onKeyDown(keyCode: Int, event:KeyEvent?):Boolean{
        NBSActionInstrumentation.onKeyDownAction(keyCode, AboutActivity::class.java.name)
        return super.onKeyDown(keyCode,event)
    }

    override fun onRestart() {
        // Begin is called before super and end after it, so the NBS timing covers the superclass
        // work. onResume follows the same order.
        NBSAppInstrumentation.activityRestartBeginIns(AboutActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(AboutActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(AboutActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Only reports the stop before super and has no matching end call.
        NBSApplicationStateMonitor.getInstance().activityStopped(AboutActivity::class.java.name)
        super.onStop()
    }

    private lateinit var versionView: TextView

    private var serviceSelect = -1
}
