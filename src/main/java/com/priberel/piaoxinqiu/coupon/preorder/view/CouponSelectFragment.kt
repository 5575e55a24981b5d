/*
 * Lists the coupons available for a pre-order and lets the user pick one, exposing the pick
 * through CouponSelectCallback. onCreate reads the arguments, hands the request to
 * CouponSelectPresenter and keeps the preselected couponId. onViewCreated then passes that
 * couponId to the adapter built by the same presenter. The presenter drives the screen through the
 * CouponListView methods, which forward to the refresh layout, the multi-state view and the
 * adapter. Each resume starts a refresh, and loading more is switched off.
 */
package com.priberel.piaoxinqiu.coupon.preorder.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.priberel.piaoxinqiu.coupon.R
import com.priberel.piaoxinqiu.coupon.select.presenter.CouponSelectPresenter
import com.priberel.piaoxinqiu.coupon.databinding.FragmentCouponListBinding
import com.priberel.piaoxinqiu.coupon.mine.view.CouponListView
import com.priberel.piaoxinqiu.coupon.preorder.adapter.CouponSelectAdapter
import com.welrazo.piaoxingqiu.app.base.NMWFragment
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO
import com.welrazo.piaoxingqiu.app.entity.request.PreOrderCouponReq
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager

/**
 * The constructor is public so the fragment manager can recreate the fragment; create instances
 * with newInstance(), which always sets the arguments bundle.
 */
class CouponSelectFragment : NMWFragment<CouponSelectPresenter>(), CouponListView, CouponSelectCallback {
    /**
     * Set in onCreateRootView; the CouponListView callbacks use it, so they must not run before
     * the view exists.
     */
    private lateinit var binding: FragmentCouponListBinding
    /**
     * Empty string when the argument is absent; stored in onCreate and read in onViewCreated,
     * which runs later.
     */
    private var couponId: String? = null
    private var callback: CouponSelectCallback? = null
    /**
     * Null until onViewCreated, so list updates sent earlier are dropped by the safe calls below.
     */
    private var adapter: CouponSelectAdapter? = null

    override fun getScreenEnum(): MTLScreenEnum? {
        return null
    }

    override fun createPresenter(): CouponSelectPresenter {
        return CouponSelectPresenter(this)
    }


    override fun onAttach(ctx: Context) {
        super.onAttach(ctx)
        callback = context as? CouponSelectCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing request, or one of another type, means initArguments is never called from
            // here.
            val req = it.getSerializable("PreOrderCouponReq") as? PreOrderCouponReq
            this.couponId = it.getString("couponId", "")
            req?.let { nmwPresenter?.initArguments(req) }
        }
    }

    /**
     * Runs on every resume, not only the first, so returning to the screen reloads the list.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        //此处刷新优惠劵列表
        binding.refreshLayout.autoRefresh()
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCouponListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.multiStateView.setViewForState(R.layout.layout_empty_select_coupon, 2)
        binding.rvCoupon.layoutManager = WrapLinearLayoutManager(context)
        // The presenter builds the adapter and the preselected couponId is applied before it is
        // attached to the list.
        adapter = nmwPresenter!!.buildAdapter().apply { this.setCouponId(couponId) }
        binding.rvCoupon.adapter = adapter
        nmwPresenter!!.initRefreshLayout(binding.refreshLayout, true)
        // Turns load-more off after initRefreshLayout has run, so only pull-to-refresh stays
        // active.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun refreshMultiStateView(viewStateError: Int, statusCode: Int) {
        MultiViewHelper.refreshMultiStateView(binding.multiStateView, viewStateError, statusCode, null)
    }

    override fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    /**
     * False shows the no-more-data state instead of finishing a normal load.
     */
    override fun finishLoadMore(isCanLoadMore: Boolean) {
        if (isCanLoadMore) {
            binding.refreshLayout.finishLoadMore()
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun notifyDataSetChanged(dataList: MutableList<CouponVO>?) {
        adapter?.notifyDataSetChanged(dataList)
    }

    override fun notifyItemRangeInserted(dataList: MutableList<CouponVO>?) {
        adapter?.notifyItemRangeInsertedData(dataList)
    }

    /**
     * Called by the hosting activity on confirm; returns null while the adapter is not yet built.
     */
    override fun getSelectCoupon(): CouponVO? {
        return adapter?.getSelectCoupon()
    }

    override fun notifyItemChanged(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    companion object {
        @JvmStatic
        fun newInstance(arguments: Bundle?): CouponSelectFragment {
            val fragment = CouponSelectFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
