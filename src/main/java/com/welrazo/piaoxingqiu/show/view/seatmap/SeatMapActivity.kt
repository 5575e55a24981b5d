/*
 * Shows one image, loaded from a URL passed in the starting intent, under a title bar whose left
 * button closes the screen. Callers start it through gotoSeatMapActivity, which stores the URL
 * under "seat_plan_url". onCreate reads that same key back, finishes the activity when the value
 * is null or empty, and hands it to Glide. The presenter does no work here, since initData and
 * initView are empty. The other lifecycle overrides wrap their super calls in NBS begin and end
 * instrumentation calls.
 */
package com.welrazo.piaoxingqiu.show.view.seatmap

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.baseapp.view.ICommonView
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.bumptech.glide.Glide
import com.welrazo.piaoxingqiu.app.base.ActivityView
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.ext.setOnLeftListener
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.show.databinding.ActivitySeatMapBinding

@NBSInstrumented
class SeatMapActivity : NMWActivity<BasePresenter2<ICommonView, IBaseModel>>() {
    companion object {
        /**
         * The "seat_plan_url" key must match the one onCreate reads, or the activity finds no URL
         * and finishes.
         */
        fun gotoSeatMapActivity(context: Context, seatPlanUrl: String) {
            val intent = Intent(context, SeatMapActivity::class.java)
            intent.putExtra("seat_plan_url", seatPlanUrl)
            context.startActivity(intent)
        }
    }

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    override fun createPresenter(): BasePresenter2<ICommonView, IBaseModel> {
        return BasePresenter2(this, ActivityView(this))
    }

    /**
     * Returning null means this screen supplies no MTLScreenEnum.
     */
    override fun getScreenEnum(): MTLScreenEnum? {
        return null
    }

    override fun initData() {

    }

    override fun initView() {

    }
    /**
     * Returns true for every event, so the image's touch listener reports each touch as consumed.
     */
    private fun consumeTouchEvent(v: View?, motionEvent: MotionEvent): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the base class's setup falls inside it, and
        // activityCreateEndIns at the end of the method closes the create phase.
        NBSTraceEngine.startTracing(SeatMapActivity::class.java.name)
        super.onCreate(savedInstanceState)
        val binding = ActivitySeatMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.addStatusBarHeightForView(binding.titleBar)
        binding!!.titleBar.setOnLeftListener {
            this.finish()
        }
        val b = this.intent.extras
        val seatPlanUrl = b?.getString("seat_plan_url")
        // Both a missing extra and an empty string lead to finish().
        if (seatPlanUrl == null || seatPlanUrl.isEmpty()) {
            finish()
        }
        // FIT_START scales the image to fit the view, keeps its aspect ratio and aligns it to the
        // top-left.
        binding.imageView.setScaleType(ImageView.ScaleType.FIT_START)
        binding.imageView.setOnTouchListener { v, motionEvent ->
            this.consumeTouchEvent(v,motionEvent)
        }
        // Glide.with(this) ties the request to this activity's lifecycle.
        Glide.with(this).load(seatPlanUrl).into(binding.imageView)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }
    override fun onRestart() {
        // The restart begin and end calls bracket super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(SeatMapActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(SeatMapActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // The state monitor is told about the start before super.onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(SeatMapActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // The stop is reported before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(SeatMapActivity::class.java.name)
        super.onStop()
    }


}
