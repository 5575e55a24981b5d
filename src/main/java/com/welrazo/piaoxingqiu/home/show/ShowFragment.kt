/*
 * A list of shows sits inside a pull-to-refresh layout and can switch between a single-column list
 * and a two-column grid, while ShowPresenter loads the data and builds the adapter. The fragment
 * creates the presenter and hands it the refresh layout in onViewCreated. initRecyclerView then
 * sets up the view pool and the layout manager, and initAdapter passes an adapter back through
 * setAdapter. Loading starts only on first visibility, using the arguments from newInstance.
 * Filter and layout-type changes arrive as EventBus events on the main thread, and scroll and
 * header-release events go to an optional external ScrollListener.
 */
package com.welrazo.piaoxingqiu.home.show

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drakeet.multitype.MultiTypeAdapter
import com.welrazo.piaoxingqiu.app.base.MTLPagerFragment
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.RecyclerUtils as ScrollHelper
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.app.widgets.recyclerViewDecoration.GridSpaceItemDecoration
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.helper.FilterTrackHelper
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.databinding.FragmentShowBinding
import com.welrazo.piaoxingqiu.home.helper.ScrollListener
import com.welrazo.piaoxingqiu.home.event.LayoutManagerEvent
import com.welrazo.piaoxingqiu.show.event.FilterChangedEvent as ShowFilterEvent
import com.welrazo.piaoxingqiu.app.entity.internal.ShowFilterParam
import com.welrazo.piaoxingqiu.home.show.presenter.ShowPresenter
import com.welrazo.piaoxingqiu.app.listener.FragmentLifecycleListener as PageTrackable
import com.welrazo.piaoxingqiu.show.view.show.ShowView as IShowView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShowFragment : MTLPagerFragment<ShowPresenter>(), IShowView, PageTrackable {

    private lateinit var binding: FragmentShowBinding
    private lateinit var recycledViewPool: RecyclerView.RecycledViewPool
    private lateinit var layoutManager: RecyclerView.LayoutManager

    /**
     * A single decoration instance is kept so that switching back to the linear layout removes
     * exactly the object the grid branch added.
     */
    private val gridSpaceDecoration = GridSpaceItemDecoration(2, dp2px(10), dp2px(10))
    /**
     * This stays null until setOnScrollListener is called, and every forwarding call uses ?. so
     * events are dropped until then.
     */
    private var scrollListener: ScrollListener? = null

    companion object {
        private const val gridSpanCount = 2 //设置网格展示的列数
        /**
         * 启动演出列表的入口
         * @param param ShowFilterParam?
         */
        fun newInstance(param: ShowFilterParam?): ShowFragment {
            val instance = ShowFragment()
            //传递过滤条件
            val intent = Bundle()
            // The filter may be null; the whole arguments Bundle is later handed to the presenter
            // in onFragmentFirstVisible.
            intent.putSerializable("show_all_extra_key", param)
            instance.arguments = intent
            return instance
        }
    }

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //布局设置绑定并初始化
        binding = FragmentShowBinding.inflate(inflater, container, false)
        //根布局
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter configures the refresh layout before the multi-listener below is attached
        // and before the RecyclerView is set up.
        nmwPresenter!!.initRefreshLayout(binding.refreshLayout)
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderReleased(
                refreshHeader: RefreshHeader?,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // Releasing the pulled header tells the external listener to show its view again.
                scrollListener?.onDisplayView()
            }
        })
        initRecyclerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregister in onDestroy, so the subscriber methods
        // below receive events for the fragment's whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onFragmentFirstVisible() {
        // The first load is deferred until the page first becomes visible, not when the view is
        // created.
        nmwPresenter!!.init(arguments)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getScreenEnum(): MTLScreenEnum {
        return MTLScreenEnum.SHOW_LIST
    }

    override fun createPresenter(): ShowPresenter =
        ShowPresenter(this)

    //布局管理器类型
    private fun switchLayoutManager(lmte: LayoutManagerTypeEnum) {
        // The position is captured before the manager is replaced so the same item stays in view.
        // The cast also covers the grid because GridLayoutManager extends LinearLayoutManager, and
        // with no manager yet the list starts at 0.
        val count = if (binding.recyclerView.layoutManager == null) {
            0
        } else {
            (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        }
        when (lmte) {
            LayoutManagerTypeEnum.LINEAR_LAYOUT_MANAGER -> {
                binding.recyclerView.removeItemDecoration(gridSpaceDecoration)
                layoutManager = WrapLinearLayoutManager(context)
                // The linear list has no side padding and a different background. The grid below
                // adds 14dp on each side plus the spacing decoration.
                binding.recyclerView.setPadding(0, 0, 0, 0)
                binding.refreshLayout.setBackgroundResource(R.color.color_background_1)
            }
            LayoutManagerTypeEnum.GRID_LAYOUT_MANAGER -> {
                layoutManager = GridLayoutManager(context, gridSpanCount)
                binding.recyclerView.addItemDecoration(gridSpaceDecoration)
                binding.recyclerView.setPadding(dp2px(14), 0, dp2px(14), 0)
                binding.refreshLayout.setBackgroundResource(R.color.color_text_reverse_3)
            }

        }
        // The new manager is attached first and then restored to the saved position, so if item 6
        // was first in the grid, the list scrolls to item 6.
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.scrollToPosition(count)
    }

    private fun initRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        //设置item类型有效个数和缓存池大小，增加缓存池最大值
        recycledViewPool = RecyclerView.RecycledViewPool()
        // This sets a per-view-type cap on recycled holders: type 9 keeps 2 and types 19 and 29
        // keep 8 each, while other types use the pool's default.
        recycledViewPool.setMaxRecycledViews(9, 2)
        recycledViewPool.setMaxRecycledViews(19, 8)
        recycledViewPool.setMaxRecycledViews(29, 8)
        binding.recyclerView.setRecycledViewPool(recycledViewPool)
        // 绑定 recyclerView 到 layoutManager
        switchLayoutManager(nmwPresenter!!.currentLayoutManagerType)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollListener?.onScrollStateChanged(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollListener?.onScrolled(dx, dy)
            }
        })
        //取消局部更新动画
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        nmwPresenter!!.initAdapter()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDataByFilter(showFilterEvent: ShowFilterEvent) {
        // The filter is stored in the presenter before the refresh so the reload uses it.
        nmwPresenter.setFilter(showFilterEvent.showFilter)
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshRecyclerViewLayoutManager(layoutManagerEvent: LayoutManagerEvent) {
        switchLayoutManager(layoutManagerEvent.layoutManagerType)
        // After the layout type changes, the presenter is asked to refresh the item data.
        nmwPresenter?.refreshItemsData()
    }

    override fun setAdapter(adapter: MultiTypeAdapter?) {
        // A null adapter is ignored and the current one stays attached.
        if (adapter != null) {
            binding.recyclerView.adapter = adapter
        }
    }

    override fun finishLoadMore(isCanLoadMore: Boolean) {
        // When nothing more can be loaded, the footer is switched to its no-more-data state
        // instead of just stopping.
        if (isCanLoadMore) {
            binding.refreshLayout.finishLoadMore()
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun finishRefresh(refreshSuccess: Boolean) {
        binding.refreshLayout.finishRefresh()
    }

    override fun refreshMultiStateView(state: Int, statusCode: Int) {
        // Tapping the empty view or the error view reloads in the same way, with a loading dialog.
        MultiViewHelper.refreshMultiStateView(
            binding.multiStateView,
            state,
            statusCode,
            object : MultiViewHelper.StateListener {
                override fun onEmptyClick(status: Int) {
                    nmwPresenter!!.loadingDataWithLoadingDialog()
                }

                override fun onErrorClick(status: Int) {
                    nmwPresenter!!.loadingDataWithLoadingDialog()
                }

            })
    }

    override fun refreshData() {
        nmwPresenter!!.refreshDataWithAnim()
    }

    override fun loadMoreData() {
        nmwPresenter!!.loadMoreData()
    }

    /**
     * 给外界设置滚动的监听
     */
    fun setOnScrollListener(scrollListener: ScrollListener) {
        this.scrollListener = scrollListener
    }

    override fun showTopContentOrRefresh() {
        // If the list can still scroll up it is not at the top, so it scrolls to the top and the
        // click is tracked with the current page. If it is already at the top, a refresh is
        // triggered instead.
        if (binding.recyclerView.canScrollVertically(-1)) {
            ScrollHelper.scrollTop(binding.recyclerView)
            FilterTrackHelper.trackClickBackTop(
                "演出",
                nmwPresenter!!.params.page
            )
        } else {
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * This is intentionally empty; the fragment does nothing here.
     */
    override fun visibleAlway() {}
}
