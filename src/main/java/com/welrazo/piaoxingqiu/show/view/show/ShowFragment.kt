/*
 * Hosts a refreshable, paged list whose data and MultiTypeAdapter come from ShowPresenter, and
 * switches it between a two-column grid and a single column. onCreateRootView inflates the
 * binding, and onViewCreated then wires the refresh layout and builds the RecyclerView. Loading
 * starts only when the fragment first becomes visible, through presenter.init(arguments). The
 * fragment stays registered on EventBus from onCreate to onDestroy. A filter event hands the new
 * filter to the presenter and reloads, and a layout event swaps the layout manager and refreshes
 * the items. ShowView callbacks such as refreshMultiStateView, finishRefresh and finishLoadMore
 * report load results back to the views.
 */
package com.welrazo.piaoxingqiu.show.view.show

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
import com.welrazo.piaoxingqiu.app.base.multi.MultiRefreshPresenter
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.listener.FragmentLifecycleListener
import com.welrazo.piaoxingqiu.app.entity.internal.ShowFilterParam
import com.welrazo.piaoxingqiu.app.ext.dp2px
import com.welrazo.piaoxingqiu.app.helper.FilterTrackHelper as TrackHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.RecyclerUtils
import com.welrazo.piaoxingqiu.app.widgets.MultiStateView
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.app.widgets.recyclerViewDecoration.GridSpaceItemDecoration
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.databinding.FragmentShowBinding
import com.welrazo.piaoxingqiu.show.event.FilterChangedEvent
import com.welrazo.piaoxingqiu.show.event.LayoutChangedEvent
import com.welrazo.piaoxingqiu.show.view.show.presenter.ShowPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShowFragment : MTLPagerFragment<ShowPresenter>(), ShowView, FragmentLifecycleListener {
    /**
     * Assigned in onCreateRootView, so any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentShowBinding
    /**
     * One shared instance, so grid mode can add the same decoration that list mode later removes;
     * it uses SPAN_COUNT columns and 10dp spacing.
     */
    private val spaceItemDecoration = GridSpaceItemDecoration(SPAN_COUNT, dp2px(10), dp2px(10))
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null
    private lateinit var layoutManager: RecyclerView.LayoutManager
    override fun createPresenter(): ShowPresenter {
        return ShowPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun visibleAlway() {}

    override fun showTopContentOrRefresh() {
        // canScrollVertically(-1) is true when the list is away from the top, so the first tap
        // scrolls up and is tracked with the current page; when the list is already at the top,
        // the tap triggers a refresh instead.
        if (binding.recyclerView.canScrollVertically(-1)) {
            RecyclerUtils.scrollTop(binding.recyclerView)
            TrackHelper.trackClickBackTop("全部演出", nmwPresenter!!.params.page)
        } else {
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun refreshData() {
        nmwPresenter!!.refreshDataWithAnim()
    }

    override fun getScreenEnum(): MTLScreenEnum? {
        return MTLScreenEnum.SHOW_LIST
    }

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFragmentFirstVisible() {
        // Passes the bundle built by newInstance to the presenter.
        nmwPresenter!!.init(arguments)
    }

    override fun refreshMultiStateView(state: Int, statusCode: Int) {
        val multiStateView: MultiStateView = binding.multiStateView
        // An error state and an empty state retry the same way, reloading behind a loading dialog.
        MultiViewHelper.refreshMultiStateView(multiStateView, state, statusCode, object: MultiViewHelper.StateListener{
            override fun onErrorClick(statusCode: Int) {
                nmwPresenter!!.loadingDataWithLoadingDialog()
            }

            override fun onEmptyClick(statusCode: Int) {
                nmwPresenter!!.loadingDataWithLoadingDialog()
            }

        })
    }

    override fun finishRefresh(refreshSuccess: Boolean) {
        // refreshSuccess does not change the outcome; the refresh indicator closes either way.
        binding.refreshLayout.finishRefresh()
    }

    override fun finishLoadMore(isCanLoadMore: Boolean) {
        // When isCanLoadMore is false, the list is marked as having no more data.
        if (isCanLoadMore){
            binding.refreshLayout.finishLoadMore()
        }else{
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun loadMoreData() {
        nmwPresenter!!.loadMoreData()
    }

    override fun setAdapter(multiTypeAdapter: MultiTypeAdapter?) {
        // A null adapter leaves the current adapter in place.
        if (multiTypeAdapter == null) {
            return
        }

        binding.recyclerView.adapter = multiTypeAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (nmwPresenter as MultiRefreshPresenter<*, *>?)!!.initRefreshLayout(binding.refreshLayout)
        initRecyclerView()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDataByFilter(event: FilterChangedEvent) {
        // The filter is set before the reload, so the reload uses the new filter.
        nmwPresenter!!.setFilter(event.showFilter)
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshRecyclerViewLayoutManager(event: LayoutChangedEvent) {
        // The layout is swapped before the items refresh, so the refreshed items are laid out by
        // the new manager.
        switchLayoutManager(event.layoutManagerType)
        nmwPresenter?.refreshItemsData()
    }

    private fun initRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        recycledViewPool = RecyclerView.RecycledViewPool()
        // Caps the number of pooled views per view type: type 9 keeps 2, and types 19 and 29 keep
        // 8 each.
        recycledViewPool!!.setMaxRecycledViews(9, 2)
        recycledViewPool!!.setMaxRecycledViews(19, 8)
        recycledViewPool!!.setMaxRecycledViews(29, 8)
        binding.recyclerView.setRecycledViewPool(recycledViewPool)

        // The initial layout follows the presenter's current layout type.
        switchLayoutManager(nmwPresenter!!.currentLayoutManagerType)
        val itemAnimator = binding.recyclerView.itemAnimator as SimpleItemAnimator?
        itemAnimator!!.supportsChangeAnimations = false
        // The adapter is created only after the layout manager is attached.
        nmwPresenter!!.initAdapter()
    }

    private fun switchLayoutManager(
        lmte: LayoutManagerTypeEnum
    ) {
        // Reads the first fully visible position before the manager is replaced, so the new
        // manager can return to it; with no manager attached yet it starts at 0. For example, if
        // item 6 is at the top of the grid, switching to the list calls scrollToPosition(6).
        val firstPosition: Int = if (binding.recyclerView.layoutManager != null) {
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager?
            layoutManager!!.findFirstCompletelyVisibleItemPosition()
        } else {
            0
        }
        when (lmte) {
            LayoutManagerTypeEnum.GRID_LAYOUT_MANAGER -> {
                layoutManager = GridLayoutManager(context, SPAN_COUNT)
                // Grid mode adds the spacing decoration, 14dp side padding and its own background.
                binding.recyclerView.addItemDecoration(spaceItemDecoration)
                binding.recyclerView.setPadding(dp2px(14), 0, dp2px(14), 0)
                binding.refreshLayout.setBackgroundResource(R.color.color_text_reverse_3)
            }
            LayoutManagerTypeEnum.LINEAR_LAYOUT_MANAGER -> {
                // List mode removes the decoration and clears the padding, so list rows span the
                // full width.
                binding.recyclerView.removeItemDecoration(spaceItemDecoration)
                layoutManager = WrapLinearLayoutManager(context)
                binding.recyclerView.setPadding(0, 0, 0, 0)
                binding.refreshLayout.setBackgroundResource(R.color.color_background_1)
            }
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.scrollToPosition(firstPosition)
    }

    companion object {
        /**
         * The same value of 2 sets the grid's span count and the decoration's column count, so the
         * two always agree.
         */
        private const val SPAN_COUNT = 2

        fun newInstance(showFilterParam: ShowFilterParam?): ShowFragment {
            val showFragment = ShowFragment()
            val extras = Bundle()
            // The filter param is stored under "show_all_extra_key" as given, including when it is
            // null.
            extras.putSerializable("show_all_extra_key", showFilterParam)
            showFragment.arguments = extras
            return showFragment
        }
    }
}
