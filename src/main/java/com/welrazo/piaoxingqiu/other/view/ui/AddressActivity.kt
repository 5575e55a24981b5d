/*
 * Shows the address list screen and hands its data loading, list adapter, pull-to-refresh setup,
 * result handling and screen tracking to an AddressPresenter created for this activity. The
 * activity owns the view binding and only wires views to presenter calls: the add button, the list
 * scroll that fades the title in, and retry taps on the error or empty state. The binding is
 * inflated in onCreate, so every method that touches it must run after that. Leaving the screen,
 * by back button or back key, always asks the presenter whether to set an OK result before the
 * activity finishes.
 */
package com.welrazo.piaoxingqiu.other.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chenenyu.router.annotation.Route
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.adapter.TitleAlphaScroller
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.setOnLeftListener
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.other.R
import com.welrazo.piaoxingqiu.other.contract.AddressView
import com.welrazo.piaoxingqiu.other.databinding.AddressActivityAddressBinding
import com.welrazo.piaoxingqiu.other.presenter.AddressPresenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Navigation through the "address_list" route passes through the interceptor registered as
 * LoginRouteInterceptor before this screen opens.
 */
@Route(value = ["address_list"], interceptors = ["LoginRouteInterceptor"])
@NBSInstrumented
class AddressActivity : NMWActivity<AddressPresenter>(), AddressView {
    /**
     * Exposed as a plain Java field through JvmField; it holds the trace unit used by the
     * performance tracing calls in the lifecycle methods.
     */
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: AddressActivityAddressBinding
    /**
     * Title渐变滚动助手对象
     */
    private val titleScrollHelper = TitleAlphaScroller()

    override fun createPresenter(): AddressPresenter {
        return AddressPresenter(this)
    }

    override fun init() {
        nmwPresenter!!.init(intent)
    }

    override fun initView() {
        //标题初始透明，随列表滚动渐显
        binding.titleBar.titleView.alpha = 0f
        // The title bar's left button goes through onBackPressed, so it also gets the presenter's
        // result check.
        binding.titleBar.setOnLeftListener {
            onBackPressed()
        }
        binding.tvAddAddress.clickWithTrigger {
            nmwPresenter!!.toAddAddress(this@AddressActivity)
        }
        initAddressList()

        // The refresh layout is looked up by id, not through the binding, before being passed to
        // the presenter.
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.pullrefreshLayout)
        nmwPresenter!!.initRefreshLayout(refreshLayout, false)
    }

    private fun initAddressList() {
        val layoutManager = WrapLinearLayoutManager(this)
        binding.address.layoutManager = layoutManager
        // Every scroll event passes its vertical delta to the title helper, which changes the
        // alpha of the initially transparent title.
        binding.address.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                titleScrollHelper.onScrolled(binding.titleBar.titleView, dy)
            }
        })
        nmwPresenter!!.initAdapter(binding.address)
    }

    override fun initData() {
        nmwPresenter!!.loadingData()
    }

    /**
     * A state of 0 hides titleTv and any other state shows it; the multi-state view itself is
     * updated by MultiViewHelper.
     */
    override fun refreshMultiStateView(state: Int, statusCode: Int) {
        if (state == 0) {
            binding.titleTv.visibility = View.GONE
        } else {
            binding.titleTv.visibility = View.VISIBLE
        }
        MultiViewHelper.refreshMultiStateView(
            binding.multiStateView,
            state,
            statusCode,
            object : MultiViewHelper.StateListener {
                // Both the error and empty states retry the same way, reloading with a loading
                // dialog.
                override fun onErrorClick(status: Int) {
                    nmwPresenter!!.loadingDataWithLoadingDialog()
                }

                override fun onEmptyClick(status: Int) {
                    nmwPresenter!!.loadingDataWithLoadingDialog()
                }
            })
    }

    /**
     * Replaces the list's adapter; passing null leaves the list with no adapter.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        binding.address.adapter = adapter
    }

    override fun getScreenEnum(): MTLScreenEnum? = nmwPresenter!!.getScreenEnum()

    /**
     * The base class handles the result first, then the presenter receives the same request code,
     * result code and data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        nmwPresenter!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Runs before super.onBackPressed finishes the activity, so any result the presenter sets
        // is still delivered to the caller.
        nmwPresenter!!.checkShouldSetResultOk()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, and the matching end call comes only after the
        // content view is set.
        NBSTraceEngine.startTracing(AddressActivity::class.java.name)
        super.onCreate(savedInstanceState)
        this.binding = AddressActivityAddressBinding.inflate(layoutInflater)
        setContentView(this.binding.root)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, AddressActivity::class.java.name)
        // The back key is consumed here and sent to onBackPressed, so the result check runs; other
        // keys go to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(AddressActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(AddressActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(AddressActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(AddressActivity::class.java.name)
        super.onStop()
    }
}
