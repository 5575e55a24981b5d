/*
 * Shows the signed-in user's name and avatar, read from UserManager, and hands every row tap and
 * every activity result to the UserInfoPresenter built in createPresenter. onCreate inflates the
 * view binding, and later code reads that binding through getDataBinding and initView. initData
 * starts the presenter's loading. Each lifecycle override wraps its super call with networkbench
 * instrumentation calls that report this activity's class name.
 */
package com.welrazo.piaoxingqiu.user.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.chenenyu.router.annotation.Route
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.base.DataBindingHost
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.setOnLeftListener
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.user.UserManager
import com.welrazo.piaoxingqiu.user.presenter.UserInfoPresenter
import com.welrazo.piaoxingqiu.user.databinding.UserActivityUserInfoBinding

/**
 * Opened through the "user_info" route, and the router first runs the interceptor registered as
 * LoginRouteInterceptor.
 */
@Route(value = ["user_info"], interceptors = ["LoginRouteInterceptor"])
@NBSInstrumented
class UserInfoActivity : NMWActivity<UserInfoPresenter>(), DataBindingHost<UserActivityUserInfoBinding> {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Returns the binding that onCreate inflates, so it is valid only after onCreate has assigned
     * viewBinding.
     */
    override fun getDataBinding(): UserActivityUserInfoBinding = viewBinding
    override fun getScreenEnum(): MTLScreenEnum = MTLScreenEnum.USER_INFO

    override fun createPresenter(): UserInfoPresenter = UserInfoPresenter(this)

    override fun init() {}

    override fun initData() {
        // The non-null assertion throws NullPointerException if nmwPresenter is still null when
        // this runs.
        nmwPresenter!!.loadingData()
    }

    override fun initView() {
        viewBinding.titleBar.setOnLeftListener { onBackPressed() }
        // Name and avatar are read once, when initView runs, and these lines do not refresh them
        // later on their own.
        viewBinding.userInfoNameTv.text = UserManager.get().currentUser().userName;
        viewBinding.userInfoIconSdv.setImageURI(UserManager.get().currentUser().faviconUrl)

        // Each row only forwards the tap to the presenter, and the editing logic is not handled in
        // this activity.
        viewBinding.userInfoIconLayout.clickWithTrigger {
            nmwPresenter!!.userIconClick()
        }
        viewBinding.userInfoNameLayout.clickWithTrigger {
            nmwPresenter!!.userNameClick()
        }
        viewBinding.userInfoBirthdayLayout.clickWithTrigger {
            nmwPresenter!!.userBirthdayClick()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to the presenter after the base class has seen it, and this
        // activity does not look at requestCode itself.
        nmwPresenter!!.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Because this is lateinit, reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: UserActivityUserInfoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, and activityCreateEndIns runs after
        // setContentView, so the traced span covers base setup and layout inflation.
        NBSTraceEngine.startTracing(UserInfoActivity::class.java.name)
        super.onCreate(savedInstanceState)


        viewBinding = UserActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(UserInfoActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, UserInfoActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(UserInfoActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        // The start is reported to the state monitor before super.onStart. onStop reports its stop
        // before super.onStop in the same way.
        NBSApplicationStateMonitor.getInstance().activityStarted(UserInfoActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(UserInfoActivity::class.java.name)
        super.onStop()
    }

}
