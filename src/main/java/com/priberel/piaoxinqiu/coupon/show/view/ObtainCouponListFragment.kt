/*
 * Loads and shows the coupon list for one show, leaving fetching and adapter creation to the
 * presenter and acting as the view the presenter calls back into. The show id is read from the
 * arguments in onCreate. The list, refresh layout and event subscription are set up in
 * onViewCreated, and the first data load waits until the fragment first becomes visible. A coupon
 * refresh event on the event bus triggers a refresh. Load more is turned off, so only refresh
 * fetches data.
 */
package com.priberel.piaoxinqiu.coupon.show.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.priberel.piaoxinqiu.coupon.mvp.presenter.CouponListPresenter
import com.priberel.piaoxinqiu.coupon.databinding.FragmentCouponListBinding
import com.priberel.piaoxinqiu.coupon.mine.view.CouponListView
import com.priberel.piaoxinqiu.coupon.show.adapter.CouponObtainAdapter
import com.welrazo.piaoxingqiu.app.base.NMWFragment
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO
import com.welrazo.piaoxingqiu.app.event.CouponRefreshEvent
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ObtainCouponListFragment : NMWFragment<CouponListPresenter>(), CouponListView {
    private lateinit var binding: FragmentCouponListBinding
    private var adapter: CouponObtainAdapter? = null
    private var showId: String? = null

    override fun onCreateRootView(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Bundle?
    ): View {
        binding = FragmentCouponListBinding.inflate(p0, p1, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            showId = it.getString("showId")
        }
        // The presenter gets an id only when one was supplied; without one, initArguments is never
        // called.
        showId?.let {
            nmwPresenter?.initArguments(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration follows the view lifecycle and is undone in onDestroyView, so each
        // recreated view registers once. EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this)
        binding.rvCoupon.layoutManager = WrapLinearLayoutManager(context)
        // The presenter builds the adapter, and the fragment keeps it to forward the presenter's
        // notify calls.
        adapter = nmwPresenter!!.buildAdapter()
        binding.rvCoupon.adapter = adapter
        nmwPresenter!!.initRefreshLayout(binding.refreshLayout, true)
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun createPresenter(): CouponListPresenter = CouponListPresenter(this)

    override fun getScreenEnum(): MTLScreenEnum? = null

    override fun onFragmentFirstVisible() {
        nmwPresenter?.refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCoupon(couponRefreshEvent: CouponRefreshEvent) {
        // This runs on the main thread, so the refresh layout can be touched directly, and it
        // starts a refresh on the layout instead of reloading the data directly.
        binding.refreshLayout.autoRefresh()
    }

    override fun refreshMultiStateView(
        viewStateError: Int,
        statusCode: Int
    ) {
        MultiViewHelper.refreshMultiStateView(
            binding.multiStateView,
            viewStateError,
            statusCode, null
        )
    }

    override fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    override fun finishLoadMore(isCanLoadMore: Boolean) {
        // True ends the load-more state normally, and false marks the list as having no more data.
        if (isCanLoadMore) {
            binding.refreshLayout.finishLoadMore()
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }

    }

    override fun notifyDataSetChanged(data: MutableList<CouponVO>?) {
        adapter?.notifyDataSetChanged(data)
    }

    override fun notifyItemChanged(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    override fun notifyItemRangeInserted(data: MutableList<CouponVO>?) {
        adapter?.notifyItemRangeInsertedData(data)
    }
}
