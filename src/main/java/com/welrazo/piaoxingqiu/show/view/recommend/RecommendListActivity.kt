/*
 * Shows a pull-to-refresh, load-more list screen whose data and paging are run by
 * RecommendListPresenter, built in createPresenter with this activity as its view. initView gives
 * the presenter the refresh layout and recycler view, then sets the title and the scroll listener,
 * and initData starts the first refresh. The presenter reports back through refreshMultiStateView,
 * finishRefresh and finishLoadMore. The lifecycle overrides wrap each super call in NBS
 * instrumentation calls.
 */
package com.welrazo.piaoxingqiu.show.view.recommend

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import com.welrazo.piaoxingqiu.app.adapter.TitleAlphaScroller as TitleAlphaScrollHelper
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.ext.setOnLeftListener
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.show.databinding.ShowActivityRecommendListBinding
import com.welrazo.piaoxingqiu.show.view.recommend.presenter.RecommendListPresenter

@NBSInstrumented
class RecommendListActivity : NMWActivity<RecommendListPresenter>(),
    RecommendListView {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Set only in onCreate, so any method that touches it before the layout is inflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ShowActivityRecommendListBinding

    /**
     * Keeps its own state across scroll events, so one instance serves the whole life of the
     * activity.
     */
    private val titleAlphaHelper = TitleAlphaScrollHelper()

    /**
     * super.onCreate runs between the NBS start-tracing and create-end calls, so the base setup is
     * timed too; the binding is inflated before setContentView so its root becomes the content
     * view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(RecommendListActivity::class.java.name)
        super.onCreate(savedInstanceState)
        binding = ShowActivityRecommendListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun initView() {
        nmwPresenter.initRefreshLayout(binding.refreshLayout)
        nmwPresenter.initAdapter(binding.recyclerView)
        // The title starts fully transparent; after that only the scroll listener changes its
        // alpha.
        binding.titleBar.titleView.alpha = 0f
        binding.titleBar.setOnLeftListener {
            onBackPressed()
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val scrollHelper = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the vertical delta dy is passed on, and dx is ignored.
                titleAlphaHelper.onScrolled(binding.titleBar.titleView, dy)
            }
        }
        // The presenter has already received this recycler view in initView; the layout manager
        // and scroll listener are attached afterwards.
        val layoutManager = WrapLinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(scrollHelper)
    }

    override fun createPresenter(): RecommendListPresenter {
        return RecommendListPresenter(this)
    }

    override fun initData() {
        nmwPresenter.refreshDataWithAnim()
    }

    /**
     * State 0 hides titleTv and turns load-more on; any other value, such as 2, shows titleTv and
     * turns load-more off. The state and statusCode are then passed to MultiViewHelper, and both
     * the empty and the error click rerun the animated refresh whatever code they receive.
     */
    override fun refreshMultiStateView(state: Int, statusCode: Int) {
        if (state == 0) {
            binding.titleTv.visibility = View.GONE
            binding.refreshLayout.setEnableLoadMore(true)
        } else {
            binding.titleTv.visibility = View.VISIBLE
            binding.refreshLayout.setEnableLoadMore(false)
        }
        MultiViewHelper.refreshMultiStateView(
            binding.multiStateView,
            state,
            statusCode,
            object : MultiViewHelper.StateListener {
                override fun onEmptyClick(code: Int) {
                    nmwPresenter!!.refreshDataWithAnim()
                }

                override fun onErrorClick(code: Int) {
                    nmwPresenter!!.refreshDataWithAnim()
                }
            })
    }

    /**
     * Passes the presenter's success flag straight to the refresh layout to end the
     * pull-to-refresh.
     */
    override fun finishRefresh(refreshSuccess: Boolean) {
        binding.refreshLayout.finishRefresh(refreshSuccess)
    }

    /**
     * True ends the current page load and leaves paging open; false marks the list as having no
     * more data.
     */
    override fun finishLoadMore(isCanLoadMore: Boolean) {
        if (isCanLoadMore) {
            binding.refreshLayout.finishLoadMore()
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * The screen value this activity reports for tracking.
     */
    override fun getScreenEnum(): MTLScreenEnum? {
        return MTLScreenEnum.ROUTE_RECOMMEND_LIST
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each of these lifecycle overrides places the super call between NBS begin and end calls, or
     * reports the start or stop to NBSApplicationStateMonitor first.
     */
    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(RecommendListActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(RecommendListActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(RecommendListActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(RecommendListActivity::class.java.name)
        super.onStop()
    }
}
