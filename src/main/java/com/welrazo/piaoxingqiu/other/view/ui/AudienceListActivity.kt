/*
 * Shows a scrollable list of audience entries behind a login-guarded route, with a title that
 * fades in as the list scrolls. The activity builds views and forwards events, while the presenter
 * loads data, handles the add action and activity results, and receives the list and the
 * pull-refresh layout. setAdapter and refreshMultiStateView are how the list and its loading,
 * empty or error state get updated. The binding is inflated in onCreate and must exist before
 * initView, setAdapter or refreshMultiStateView read it.
 */
package com.welrazo.piaoxingqiu.other.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chenenyu.router.annotation.Route
import com.welrazo.piaoxingqiu.app.adapter.TitleAlphaScroller
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.setOnLeftListener
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.other.presenter.AudienceListPresenter
import com.welrazo.piaoxingqiu.other.view.AudienceListView
import com.welrazo.piaoxingqiu.other.databinding.AudienceActivityAudienceListBinding

/**
 * The route is registered as audience_list and passes through the interceptor named
 * LoginRouteInterceptor before the activity opens.
 */
@Route(value = ["audience_list"], interceptors = ["LoginRouteInterceptor"])
class AudienceListActivity : NMWActivity<AudienceListPresenter>(), AudienceListView {
    private lateinit var binding: AudienceActivityAudienceListBinding
    /**
     * Created with the activity and fed every vertical scroll delta from the list, together with
     * the title view it changes.
     */
    private val titleScroller = TitleAlphaScroller()

    override fun getScreenEnum(): MTLScreenEnum? {
        // The screen tracking value comes from the presenter, so this returns null while the
        // presenter is absent.
        return nmwPresenter?.getScreenEnum()
    }

    override fun init() {
        nmwPresenter!!.init(intent)
    }

    override fun initData() {
        nmwPresenter!!.loadingData()
    }

    override fun initView() {
        binding.nextTv.clickWithTrigger { nmwPresenter!!.toAddAudience(this) }
        val titleView = binding.titleBar.titleView
        // The title starts fully transparent; the scroll listener installed in initRecyclerView
        // then drives its alpha.
        titleView.alpha = 0f
        // The title bar's left button and the hardware back key both end in onBackPressed.
        binding.titleBar.setOnLeftListener{ onBackPressed() }
        initRecyclerView()

        //初始化下拉刷新
        nmwPresenter!!.initRefreshLayout(binding.pullrefreshLayout, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        nmwPresenter!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation has to happen here, before any method reads binding, because reading the
        // lateinit field earlier throws.
        binding = AudienceActivityAudienceListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed by returning true after onBackPressed, so default key handling
        // never sees it. Other keys fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun refreshMultiStateView(state: Int, statusCode: Int) {
        // State 0 hides the title text and every other value shows it. For example, state 2 makes
        // it visible.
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
                override fun onEmptyClick(index: Int) {
                    // Tapping the empty view and tapping the error view both trigger the same
                    // reload with a loading dialog.
                    nmwPresenter!!.loadingDataWithLoadingDialog()
                }

                override fun onErrorClick(index: Int) {
                    nmwPresenter!!.loadingDataWithLoadingDialog()
                }
            })
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        binding.rvAudienceList.adapter = adapter
    }

    override fun createPresenter(): AudienceListPresenter {
        return AudienceListPresenter(this)
    }

    private fun initRecyclerView() {
        val layoutManager: RecyclerView.LayoutManager = WrapLinearLayoutManager(this)
        binding.rvAudienceList.layoutManager = layoutManager
        val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the vertical delta dy is forwarded, so horizontal scrolling leaves the
                // title unchanged.
                titleScroller.onScrolled(binding.titleBar.titleView, dy)
            }
        }
        binding.rvAudienceList.addOnScrollListener(onScrollListener)
        // The layout manager and scroll listener are already set when the presenter receives the
        // list.
        nmwPresenter!!.initAdapter(binding.rvAudienceList)
    }
}
