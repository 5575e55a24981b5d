/*
 * Drives the settings screen: the activity binds its layout, wires each row's click to the
 * presenter, and redraws itself when the presenter calls back through the SettingView methods.
 * Data flows one way: initData asks the presenter to load, and the presenter then sets login,
 * logout-button and update state here. Cache size and version text are read directly from utility
 * objects, not from the presenter. Every lifecycle override brackets the superclass call with
 * tracing-agent hooks, so super must stay between them.
 */
package com.welrazo.piaoxingqiu.user.view.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.chenenyu.router.annotation.Route
import com.weltavan.android.appupdate.config.ApkConfig
import com.weltavan.android.appupdate.manager.UpdateManager
import com.weltavan.android.utility.utils.app.ToastUtils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.getCompatColor
import com.welrazo.piaoxingqiu.app.ext.getCompatDrawable
import com.welrazo.piaoxingqiu.app.ext.getString as getExtString
import com.welrazo.piaoxingqiu.app.ext.setOnLeftListener
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.CacheUtils
import com.welrazo.piaoxingqiu.app.util.AppUtils as NotchUtils
import com.welrazo.piaoxingqiu.user.R
import com.welrazo.piaoxingqiu.user.d.SettingPresenter
import com.welrazo.piaoxingqiu.user.databinding.UserActivitySettingBinding
import com.welrazo.piaoxingqiu.user.e.SettingView

/**
 * Registered under the "setting" route so the router can open this screen by that name.
 */
@Route("setting")
@NBSInstrumented
class SettingActivity : NMWActivity<SettingPresenter>(), SettingView {
    /**
     * Holds the tracing agent's trace unit for this instance and is exposed as a plain Java field.
     */
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException, so every
     * view access depends on onCreate having run.
     */
    lateinit var binding: UserActivitySettingBinding

    override fun getScreenEnum(): MTLScreenEnum {
        return MTLScreenEnum.SETTING
    }

    override fun init() {
    }

    override fun initData() {
        // Starts the load whose results come back through setLoginStatus, setLogoutBtn and
        // setUpdateStatus.
        nmwPresenter!!.loadingData()
    }

    override fun initView() {
        // Pushes the title bar down by the status bar height so it is not drawn under the status
        // bar.
        StatusBarHelper.addStatusBarHeightTopMarginForView(binding.titleBar)
        binding.titleBar.setTitle("")
        binding.titleBar.setOnLeftListener { finish() }

        // Each row passes its own fixed code to toActivity; onActivityResult later receives those
        // same codes as requestCode.
        binding.userAgreementLl.clickWithTrigger { nmwPresenter.toActivity(this, 260) }
        binding.userPrivacyLl.clickWithTrigger { nmwPresenter.toActivity(this, 261) }
        binding.aboutPxqLl.clickWithTrigger { nmwPresenter.toActivity(this, 257) }
        binding.accountSecurityLl.clickWithTrigger { nmwPresenter.toActivity(this, 262) }

        // The row stays hidden unless setLoginStatus(true) makes it visible.
        binding.logoutLl.clickWithTrigger { nmwPresenter!!.logout() }

        initCacheSection()
        showVersionName()
    }

    /**
     * The size label is filled once here and refreshed after each clear, so it shows what is left
     * rather than the size before clearing.
     */
    private fun initCacheSection() {
        // 初始化缓存信息
        binding.cacheSizeTv.text = CacheUtils.getTotalCacheSize()
        
        // 设置清除缓存点击事件
        binding.clearCacheLl.clickWithTrigger {
            // 清理所有缓存
            CacheUtils.clearAllCache()
            
            // 显示清理成功提示
            ToastUtils.show(getString(R.string.clear_cache_success))
            
            // 更新缓存大小显示
            binding.cacheSizeTv.text = CacheUtils.getTotalCacheSize()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showVersionName() {
        // Joins the localized prefix with the version name from the utility class.
        binding.versionTv.text = getString(R.string.versions) + NotchUtils.getVersionName()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result acts; a cancelled one changes nothing, not even a reload.
        if (resultCode == Activity.RESULT_OK) {
            nmwPresenter!!.loadingData()

            // With code 260 only the reload happens; any other code, such as 262, reloads and then
            // calls toActivity(this, 262) again.
            when (requestCode) {
                260 -> { }
                else -> nmwPresenter!!.toActivity(this, requestCode)
            }
        }
    }

    override fun setLoginStatus(isLogin: Boolean) {
        // GONE removes the row from the layout, so the rows below move up when the user is logged
        // out.
        binding.logoutLl.visibility = if (isLogin) View.VISIBLE else View.GONE
    }

    /**
     * Lets the presenter set both the label and whether a tap on it does anything.
     */
    override fun setLogoutBtn(text: String?, enable: Boolean) {
        binding.logoutTv.text = text
        binding.logoutTv.isEnabled = enable
    }

    override fun setUpdateStatus(canUpdate: Boolean, apkUrl: String?, desc: String?) {
        // A true value puts a badge icon at the end of the version text and sets up the button.
        if (canUpdate) {
            binding.versionTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.user_ic_new, 0)
            val manager = UpdateManager.instance()
            // When a download is already running, the button is disabled and shows the updating
            // text, so a second download is not started from the initial state.
            if (manager.isDownloading()) {
                binding.versionBtnTv.isEnabled = false
                binding.versionBtnTv.setBackgroundColor(R.color.transparent.getCompatColor())
                binding.versionBtnTv.text = R.string.updating.getExtString()
            } else {
                binding.versionBtnTv.isEnabled = true
                binding.versionBtnTv.background = R.drawable.app_btn_stroke_border.getCompatDrawable()
                binding.versionBtnTv.text = getString(R.string.update)
            }
            // A tap disables the button first, then starts the download with the URL and
            // description passed in.
            binding.versionBtnTv.clickWithTrigger {
                binding.versionBtnTv.isEnabled = false
                binding.versionBtnTv.text = R.string.updating.getExtString()
                manager.setSmallIcon(R.mipmap.app_icon)
                        .setApkConfig(ApkConfig.Builder().setApkDescription(desc).setApkUrl(apkUrl).build())
                        .download(context)
            }
        } else {
            // Zero for every side clears any badge left from an earlier true call.
            binding.versionTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.versionBtnTv.text = getString(R.string.newest_version)
            binding.versionBtnTv.setBackgroundColor(R.color.transparent.getCompatColor())
        }
    }

    /**
     * Called by the base class to get the presenter behind nmwPresenter, which receives this
     * activity as its view.
     */
    override fun createPresenter(): SettingPresenter {
        return SettingPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(SettingActivity::class.java.name)
        super.onCreate(savedInstanceState)
        // Inflating after super.onCreate and then setting the root makes the binding's views the
        // screen content.
        binding = UserActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Only reports the key to the agent; the superclass result is returned unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, SettingActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(SettingActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    /**
     * The begin and end hooks surround super.onResume so the agent can time the resume.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(SettingActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(SettingActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * Notifies the agent's state monitor before the superclass stops the activity.
     */
    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(SettingActivity::class.java.name)
        super.onStop()
    }
}
