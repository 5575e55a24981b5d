/*
 * Hosts a React Native screen inside an Android activity. onCreate takes a shared
 * ReactInstanceManager, reads the module name, launch properties and screen name from the
 * launching intent, and mounts a ReactRootView that fills the layout root. The lifecycle callbacks
 * pass pause, resume, destroy and back presses on to that manager, and resume and back also send
 * tracking events. Between onCreate and onDestroy the activity listens on EventBus: a comment
 * event is relayed to JavaScript as an event map, and a calendar-remind event becomes a ShowEn
 * that is added as a reminder once calendar permission is confirmed through a dialog and a runtime
 * request.
 */
package com.welrazo.piaoxingqiu.react

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import cn.udesk.R

import com.chenenyu.router.annotation.Route
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.android.utility.utils.StringUtils
import com.weltavan.android.utility.utils.app.ToastUtils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.event.ShowCommentEvent
import com.welrazo.piaoxingqiu.app.event.CalendarRemindEvent
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.CalendarHelper as CalendarUtils
import com.welrazo.piaoxingqiu.app.widgets.AppAlertDialog
import com.welrazo.piaoxingqiu.bridge.PageRouter
import com.welrazo.piaoxingqiu.bridge.ReactConverter
import com.welrazo.piaoxingqiu.show.common.helper.ShowTrackHelper
import com.tbruyelle.rxpermissions3.RxPermissions

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@Route("app_react")
@NBSInstrumented
class ReactNativeActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null
    /**
     * Assigned once in onCreate from ReactManagerProvider; every lifecycle, key and event method
     * below reads it afterwards.
     */
    private lateinit var reactInstanceManager: ReactInstanceManager
    private lateinit var reactRootView: ReactRootView
    /**
     * Holds either the whole intent extras or, when present, the nested "properties" bundle; it is
     * passed to React as the initial props and read again by buildOrderTrackData.
     */
    private var launchProperties: Bundle? = null
    private var moduleName: String? = null
    /**
     * Starts from the intent's "screenName" extra and is replaced by launchProperties'
     * "screenName" when that is non-null; it is used only in the onResume tracking payload.
     */
    private var screenName: String? = null

    /**
     * Records whether permission is missing, then either shows a dialog whose confirm button
     * triggers the runtime request, or adds the reminder at once when permission is already held.
     */
    private fun ensureCalendarPermission(show: ShowEn) {
        var isCalenderPermission = CalendarUtils.isCalenderPermission(this)
        ShowTrackHelper.requireAccessCalendar(!isCalenderPermission)
        if (!isCalenderPermission) {
            val alertDialog = AppAlertDialog.Builder(this).setTitle(this.getString(R.string.calender_permission_title)).setContentText(this.getString(R.string.calender_permission_content)).setNegativeButton(this.getString(R.string.no_apply), CalendarCancelListener()).setPositiveButton(this.getString(R.string.apply)) { dialog ->
                ShowTrackHelper.clickDialogConfirm()
                this?.let {
                    it.requestCalendarPermission(show)
                    dialog?.dismiss()
                }
            }.create()
            // The dialog cannot be cancelled, so the user must press a button; the negative button
            // only records a tracking click and adds no reminder.
            alertDialog.setCancelable(false)
            alertDialog.show()
        } else {
            this.addRemindMeToCalendar(show)
        }
    }

    private class CalendarCancelListener : AppAlertDialog.OnButtonClickListener {

        override fun onClick(dialog: AppAlertDialog?) {
            ShowTrackHelper.clickDialogCancel()
        }

    }

    private fun requestCalendarPermission(show: ShowEn) {
        // Both calendar permissions are requested together and RxPermissions emits one combined
        // boolean, true only when all are granted; the reminder is added only in that case,
        // otherwise a toast is shown.
        RxPermissions(this).request(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR).subscribe(object : Observer<Boolean> {
            override fun onSubscribe(disposable: Disposable) {}

            override fun onNext(checkResult: Boolean) {
                if (checkResult) {
                    addRemindMeToCalendar(show)
                } else {
                    ToastUtils.show(getString(R.string.calender_permission_error))
                }
            }

            override fun onError(throwable: Throwable) {}

            override fun onComplete() {}
        })
    }

    private fun addRemindMeToCalendar(show: ShowEn?) {
        // A null show is ignored, so nothing is written to the calendar.
        show?.let {
            CalendarUtils.addOrDeleteRemindMeCalendar(this, it, true)
        }
    }

    override fun finish() {
        // The caller always receives RESULT_OK, however the screen is closed.
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun invokeDefaultOnBackPressed() {
        // React Native calls this when JavaScript does not handle a back press, so the platform
        // default runs and finishes the activity.
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Tracking failures are swallowed so that back navigation still goes ahead.
        try {
            NMWTrackDataApi.track(this, "click_back", buildOrderTrackData())
        } catch (e: Exception) {
        }
        if (reactInstanceManager != null) {
            // The press goes to React first; if it goes unhandled there, it comes back through
            // invokeDefaultOnBackPressed.
            reactInstanceManager.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * CalendarRemindEvent处理入口
     *
     * @param event CalendarRemindEvent事件实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalenderRemindEvent(event: CalendarRemindEvent?) {

        if (event == null) {
            return
        }
        // Only sale time, title and location are copied into a fresh ShowEn, and the calendar
        // helper receives just these fields.
        var en = ShowEn()
        en.saleTime = event.remindStartTime
        en.showName = event.remindTitle
        en.venueAddress = event.remindLocation
        ensureCalendarPermission(en)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(ReactNativeActivity::class.java.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_react_native)
        val root = findViewById<View>(R.id.llayout_root) as RelativeLayout
        val reactInstance = ReactManagerProvider.getReactInstanceManager(this)
        // The screen cannot open without a React instance; a null from the provider aborts
        // onCreate.
        if (reactInstance == null) throw NullPointerException()
        reactInstanceManager = reactInstance
        reactRootView = ReactRootView(this)
        launchProperties = intent.extras
        // For example, extras {module: "M", properties: {screenName: "S"}} make launchProperties
        // the inner bundle, and "S" then overrides any intent-level screenName.
        if (intent.getBundleExtra("properties") != null) {
            launchProperties = intent.getBundleExtra("properties")
        }
        moduleName = intent.getStringExtra("module")
        screenName = intent.getStringExtra("screenName")
        if (launchProperties != null) {
            if (launchProperties!!.getString("screenName") != null) {
                screenName = launchProperties!!.getString("screenName")
            }
        }
        // The module named by the "module" extra is started with launchProperties as its initial
        // props.
        reactRootView.startReactApplication(reactInstanceManager, moduleName, launchProperties)
        val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        root.addView(reactRootView, layoutParams)
        // Registration here pairs with unregister in onDestroy, so events arrive only while the
        // React view is mounted.
        EventBus.getDefault().register(this)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        // The manager is told the host is gone before the root view is unmounted, and the activity
        // unregisters from EventBus last.
        super.onDestroy()
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this)
        }
        if (reactRootView != null) {
            reactRootView.unmountReactApplication()
        }
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // The menu key opens React's developer options and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (reactInstanceManager != null) {
                reactInstanceManager.showDevOptionsDialog()
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }


    /** MessageEvent 消息处理入口
     * @param message MessageEvent事件实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: ShowCommentEvent) {
        // The JavaScript payload has the keys "showCommentOID" and "result"; the event name comes
        // from the message, and it is sent through the shared manager's current React context.
        val event = Arguments.createMap()
        event.putString("showCommentOID", message.id)
        event.putBoolean("result", message.isResult)
        ReactConverter.sendEvent(this.reactInstanceManager.currentReactContext, message.eventName, event)
    }

    override fun onPause() {
        super.onPause()
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostPause(this)
        }
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ReactNativeActivity::class.java.name)
        super.onResume()
        // A screen view is tracked on every resume, but only when a module name was given;
        // screenName may still be null in the payload.
        if (StringUtils.isNotEmpty(moduleName)) {
            val trackData = JSONObject()
            try {
                trackData.put("screenName", screenName)
            } catch (e: Exception) {
            }
            NMWTrackDataApi.trackViewScreen(this, moduleName, trackData)
        }
        if (reactInstanceManager != null) {
            // Passing this as the back-button handler makes React route back presses it does not
            // handle to invokeDefaultOnBackPressed.
            reactInstanceManager.onHostResume(this, this)
        }
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * 返回点击的埋点参数：订单详情页时附带订单 OID
     */
    protected fun buildOrderTrackData(): JSONObject? {
        // The result stays an empty object unless the launch screen name matches ORDER_DETAIL's; a
        // missing or non-Bundle "order" entry throws inside the try and likewise leaves it empty.
        val trackData = JSONObject()
        if (launchProperties != null) {
            try {
                if (TextUtils.equals(launchProperties!!.getString(PageRouter.SCREEN_NAME), MTLScreenEnum.ORDER_DETAIL.screenName)) {
                    val bundle: Bundle = launchProperties!!.get("order") as Bundle
                    trackData.put(PageRouter.KEY_ORDER_ORDEROID, bundle.getString(PageRouter.KEY_ORDER_ORDEROID))
                }
            } catch (e: Exception) {
            }
        }
        return trackData
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The key press is recorded for instrumentation before default key handling runs.
        NBSActionInstrumentation.onKeyDownAction(keyCode, ReactNativeActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ReactNativeActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        // Instrumentation is notified of the start before the platform onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(ReactNativeActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Instrumentation is notified of the stop before the platform onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(ReactNativeActivity::class.java.name)
        super.onStop()
    }
}
