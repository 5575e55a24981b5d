/*
 * Shows one page of coupons for a single status, passed in as a string argument. `onCreate` hands
 * the status to `CouponListPresenter`. `onViewCreated` then lets the presenter build the list
 * adapter and set up the refresh layout. The first load starts when the page first becomes
 * visible, and again on each `CouponRefreshEvent`. The presenter reports back through the
 * `CouponListView` methods, which end refresh or load-more, update the multi-state view and push
 * data into the adapter.
 */
package com.priberel.piaoxinqiu.coupon.mine.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.priberel.piaoxinqiu.coupon.mine.presenter.CouponListPresenter
import com.priberel.piaoxinqiu.coupon.databinding.FragmentCouponListBinding
import com.priberel.piaoxinqiu.coupon.mine.adapter.AbstractCouponAdapter
import com.welrazo.piaoxingqiu.app.base.NMWFragment
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.event.CouponRefreshEvent
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CouponListFragment : NMWFragment<CouponListPresenter>(), CouponListView {

    private lateinit var binding: FragmentCouponListBinding

    /**
     * Stays null when no argument was given; in that case `initArguments` is never called.
     */
    private var couponStatus: String? = null
    private var adapter: AbstractCouponAdapter<*>? = null

    /**
     * override screen enum to use in track
     */
    override fun getScreenEnum(): MTLScreenEnum? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { couponStatus = it.getString(ARG_COUPON_STATUS) }
        // This runs before `onViewCreated`, so the presenter has the status before `buildAdapter`
        // and the refresh setup.
        couponStatus?.let { nmwPresenter?.initArguments(it) }
    }

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCouponListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Unregistering here pairs with registering in `onViewCreated`. It stops events from
        // reaching a destroyed binding, and a recreated view registers again.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)

        binding.rvCoupon.layoutManager = WrapLinearLayoutManager(context)
        // The adapter is kept so the view callbacks below can forward data to it.
        // `createPresenter` always returns a presenter, which the `!!` relies on.
        adapter = nmwPresenter!!.buildAdapter()
        binding.rvCoupon.adapter = adapter
        nmwPresenter!!.initRefreshLayout(binding.refreshLayout, true)
    }

    override fun onFragmentFirstVisible() {
        // Loading is triggered through the refresh layout's auto refresh, so the pull-to-refresh
        // animation shows and the refresh layout set up in `onViewCreated` drives the request.
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCoupon(event: CouponRefreshEvent) {
        binding.refreshLayout.autoRefresh()
    }

    override fun refreshMultiStateView(viewStateError: Int, statusCode: Int) {
        MultiViewHelper.refreshMultiStateView(binding.multiStateView, viewStateError, statusCode, null)
    }

    override fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    /**
     * When `isCanLoadMore` is false, the layout is put into its no-more-data state.
     */
    override fun finishLoadMore(isCanLoadMore: Boolean) {
        if (isCanLoadMore) {
            binding.refreshLayout.finishLoadMore()
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Replaces the whole list, as after a refresh.
     */
    override fun notifyDataSetChanged(data: List<CouponVO>?) {
        adapter?.notifyDataSetChanged(data)
    }

    /**
     * Appends a loaded page rather than replacing the list.
     */
    override fun notifyItemRangeInserted(data: List<CouponVO>?) {
        adapter?.notifyItemRangeInsertedData(data)
    }

    override fun notifyItemChanged(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    override fun createPresenter(): CouponListPresenter {
        return CouponListPresenter(this)
    }

    companion object {
        /**
         * This key is shared by `newInstance`, which writes it, and `onCreate`, which reads it.
         */
        private const val ARG_COUPON_STATUS = "couponStatus"

        @JvmStatic
        fun newInstance(couponStatus: String): CouponListFragment {
            return CouponListFragment().apply {
                val args = Bundle()
                args.putString(ARG_COUPON_STATUS, couponStatus)
                arguments = args
            }
        }
    }
}
