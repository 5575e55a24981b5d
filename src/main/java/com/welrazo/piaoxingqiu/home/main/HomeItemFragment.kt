/*
 * Shows one paged list of shows: a pull-to-refresh layout wraps a RecyclerView, while
 * HomeItemPresenter owns the adapter, paging and loading. The view is inflated and wired in
 * onViewCreated, but data loading waits until onFragmentFirstVisible hands the arguments Bundle to
 * the presenter. The presenter reports back through setAdapter, refreshMultiStateView,
 * finishRefresh and finishLoadMore. Scroll events and header releases go to an optional
 * HomeScrollListener that the host may attach.
 */
package com.welrazo.piaoxingqiu.home.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.drakeet.multitype.MultiTypeAdapter
import com.welrazo.piaoxingqiu.app.base.MTLPagerFragment
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.entity.internal.ShowFilterParam
import com.welrazo.piaoxingqiu.app.tab.TabPageView
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.app.util.RecyclerUtils
import com.welrazo.piaoxingqiu.app.helper.FilterTrackHelper as TrackHelper
import com.welrazo.piaoxingqiu.home.databinding.FragmentHomeItemBinding
import com.welrazo.piaoxingqiu.home.helper.HomeScrollListener
import com.welrazo.piaoxingqiu.home.main.presenter.HomeItemPresenter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

class HomeItemFragment : MTLPagerFragment<HomeItemPresenter>(), PagedListView, TabPageView {

    companion object {

        fun newInstance(showFilterParam: ShowFilterParam?) = HomeItemFragment().also {
            // The filter param may be null and is stored under "show_all_extra_key"; the presenter
            // later gets the whole Bundle in onFragmentFirstVisible.
            it.arguments = Bundle().apply { putSerializable("show_all_extra_key", showFilterParam) }
        }
    }

    private lateinit var binding: FragmentHomeItemBinding
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null
    private lateinit var layoutManager: RecyclerView.LayoutManager

    /**
     * Can be replaced or cleared at any time; each forwarding call uses ?. so events are dropped
     * while it is null.
     */
    private var scrollListener: HomeScrollListener? = null

    /**添加滚动监听*/
    fun setOnScrollListener(listener: HomeScrollListener?) {
        scrollListener = listener
    }

    override fun createPresenter() = HomeItemPresenter(this)

    override fun getScreenEnum(): MTLScreenEnum? = MTLScreenEnum.SHOW_LIST

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the base class has not created the presenter before the view exists.
        nmwPresenter!!.initRefreshLayout(binding.refreshLayout)
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderReleased(
                header: RefreshHeader?,
                headerHeight: Int,
                extendHeight: Int
            ) {
                // Fires once the user lets go of a pulled header, not on every header move.
                scrollListener?.onDisplayView()
            }
        })
        initRecyclerView()
    }

    override fun onFragmentFirstVisible() {
        // Loading is deferred to first visibility, so a page created offscreen does not fetch
        // until it is shown.
        nmwPresenter!!.init(arguments)
    }

    override fun setAdapter(multiTypeAdapter: MultiTypeAdapter?) {
        // A null adapter is ignored and any adapter already set stays in place.
        multiTypeAdapter?.let { binding.recyclerView.adapter = it }
    }

    /**不在顶部时回到顶部并上报，已在顶部时刷新*/
    override fun showTopContentOrRefresh() {
        // canScrollVertically(-1) is true when the list can still move up, so true means "not at
        // top": scroll up and track the tap; false means already at top, so refresh.
        val checkTop = binding.recyclerView.canScrollVertically(-1)
        if (checkTop) {
            RecyclerUtils.scrollTop(binding.recyclerView)
            TrackHelper.trackClickBackTop("首页演出", nmwPresenter!!.params.page)
        } else
            binding.refreshLayout.autoRefresh()
    }

    override fun refreshData() {
        nmwPresenter!!.refreshDataWithAnim()
    }

    private fun initRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        // Caps the holders kept per view type: type 9 keeps 2, types 19 and 29 keep 8 each; other
        // types use the pool default.
        recycledViewPool = RecyclerView.RecycledViewPool().also {
            it.setMaxRecycledViews(9, 2)
            it.setMaxRecycledViews(19, 8)
            it.setMaxRecycledViews(29, 8)
        }
        binding.recyclerView.setRecycledViewPool(recycledViewPool)
        layoutManager = WrapLinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        nmwPresenter!!.initAdapter()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollListener?.onScrollStateChanged(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollListener?.onScrolled(dx, dy)
            }
        })
    }

    override fun refreshMultiStateView(state: Int, statusCode: Int) {
        MultiViewHelper.refreshMultiStateView(
            binding.multiStateView,
            state,
            statusCode,
            object : MultiViewHelper.StateListener {
                override fun onEmptyClick(statusCode: Int) {
                    // Empty and error taps retry the same way, whatever the statusCode.
                    nmwPresenter!!.loadingDataWithLoadingDialog()
                }

                override fun onErrorClick(statusCode: Int) {
                    nmwPresenter!!.loadingDataWithLoadingDialog()
                }
            })
    }

    override fun loadMoreData() {
        nmwPresenter!!.loadMoreData()
    }

    override fun visibleAlway() {
    }

    override fun finishRefresh(refreshSuccess: Boolean) {
        // refreshSuccess is ignored, so the header closes the same way on success or failure.
        binding.refreshLayout.finishRefresh()
    }

    override fun finishLoadMore(isCanLoadMore: Boolean) {
        // Passing false switches the footer to its no-more-data state instead of just closing it.
        if (isCanLoadMore)
            binding.refreshLayout.finishLoadMore()
        else
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
    }
}
