/*
 * Shows a list of shows in a RecyclerView inside a refresh layout and a multi-state view, and
 * hands all loading to ShowListPresenter. Once the view exists, the presenter is bound to the
 * refresh layout and the RecyclerView is set up, which makes the presenter build its adapter and
 * pass it back through setAdapter. The first time the fragment becomes visible, the presenter
 * reads the filter stored by newInstance and starts loading. Results come back through
 * finishRefresh, finishLoadMore and refreshMultiStateView.
 */
package com.welrazo.piaoxingqiu.home.show

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.drakeet.multitype.MultiTypeAdapter
import com.welrazo.piaoxingqiu.app.base.MTLPagerFragment
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.base.multi.bindRefreshLayout
import com.welrazo.piaoxingqiu.app.callback.ShowPageCallback
import com.welrazo.piaoxingqiu.app.helper.PageTracker
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.RecyclerUtils as RecyclerHelper
import com.welrazo.piaoxingqiu.home.databinding.FragmentHomeShowListBinding
import com.welrazo.piaoxingqiu.home.main.entity.ShowFilterParam
import com.welrazo.piaoxingqiu.home.show.presenter.ShowListPresenter

class ShowListFragment : MTLPagerFragment<ShowListPresenter>(), ShowView, ShowPageCallback {
    private lateinit var binding: FragmentHomeShowListBinding

    /**
     * Kept as a field so the pool outlives setupRecyclerView; each limit set on it applies to one
     * view type.
     */
    private lateinit var recycledViewPool: RecyclerView.RecycledViewPool

    /**
     * 初始化RecyclerView
     */
    private fun setupRecyclerView() {
        binding.mainView.setHasFixedSize(true)
        //这里面的参数实际与项目的item布局类型数量相关
        recycledViewPool = RecyclerView.RecycledViewPool()
        // Caps how many detached holders the pool keeps for each listed view type: 2 for type 9
        // and 8 each for types 19 and 29.
        recycledViewPool.setMaxRecycledViews(9, 2)
        recycledViewPool.setMaxRecycledViews(19, 8)
        recycledViewPool.setMaxRecycledViews(29, 8)
        binding.mainView.setRecycledViewPool(recycledViewPool)

        val linearLayoutManager = LinearLayoutManager(context)
        binding.mainView.setLayoutManager(linearLayoutManager)

        // 禁用局部刷新动画
        (binding.mainView.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)

        // Must run after the layout manager is set, because initAdapter calls back into
        // setAdapter, which attaches the adapter to mainView.
        nmwPresenter!!.initAdapter()
    }

    override fun finishLoadMore(isCanLoadMore: Boolean) {
        if (isCanLoadMore) {
            binding.refreshLayout.b()
        } else {
            binding.refreshLayout.c()
        }
    }

    override fun finishRefresh(isSuccess: Boolean) {
        binding.refreshLayout.d()
    }

    override fun scrollToTopOrReset() {
        // canScrollVertically(-1) is true when the list is not at its top, so a scrolled list is
        // first brought back up, and only a list already at the top goes to the refresh layout.
        if (binding.mainView.canScrollVertically(-1)) {
            RecyclerHelper.scrollToTop(binding.mainView)
            PageTracker.trackScrollToTop("演出", nmwPresenter!!.getFilterParams().page)
        } else {
            binding.refreshLayout.a()
        }
    }

    override fun getScreen(): MTLScreenEnum? {
        return MTLScreenEnum.SHOW_LIST
    }

    override fun showTopContentOrRefresh() = scrollToTopOrReset()

    override fun getScreenEnum(): MTLScreenEnum? = getScreen()

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeShowListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFragmentFirstVisible() {
        nmwPresenter!!.loadFromArguments(arguments)
    }

    override fun onPageShown() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // By this point onCreateRootView has inflated binding, so both calls can use it.
        nmwPresenter!!.bindRefreshLayout(binding.refreshLayout)
        setupRecyclerView()
    }

    override fun refreshData() {
        nmwPresenter!!.refresh()
    }

    override fun refreshMultiStateView(viewState: Int, code: Int) {
        // Retry and reload both go through the presenter's retry, so either one restarts the list
        // from its refresh path.
        MultiViewHelper.refreshState(binding.multiStateView, viewState, code, object : MultiViewHelper.OnRetryListener {
            override fun onRetry(state: Int) {
                nmwPresenter!!.retry()
            }

            override fun onReload(state: Int) {
                nmwPresenter!!.retry()
            }
        })
    }

    override fun setAdapter(adapter: MultiTypeAdapter?) {
        // A null adapter leaves whatever adapter mainView already has in place.
        adapter?.let {
            binding.mainView.setAdapter(adapter)
        }
    }

    override fun createPresenter(): ShowListPresenter {
        return ShowListPresenter(this)
    }

    companion object {
        fun newInstance(transferValue: ShowFilterParam?): ShowListFragment {
            val fragment = ShowListFragment()
            val bundle = Bundle()
            // The key must match the one ShowListPresenter.loadFromArguments reads; a null filter
            // is stored as null, and that method then skips setFilterParams.
            bundle.putSerializable("key_venue_value", transferValue)
            fragment.arguments = bundle
            return fragment
        }
    }
}
