/*
 * Shows a list of coupons in a RecyclerView inside a refresh layout, with CouponListPresenter
 * doing the loading. The calls happen in this order: onCreate passes the fragment arguments to the
 * presenter, onViewCreated takes the adapter from the presenter and hands it the refresh layout,
 * and the first time the fragment becomes visible an auto-refresh starts. The presenter then calls
 * back through the CouponListView methods here to notify the adapter, switch the multi-state view
 * and close the refresh or load-more indicators.
 */
package com.welrazo.piaoxingqiu.show.view.showcoupon.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.welrazo.piaoxingqiu.app.base.NMWFragment
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.show.presenter.showcoupon.presenter.CouponListPresenter
import com.welrazo.piaoxingqiu.show.databinding.FragmentShowSpecificListBinding

class ShowListCouponFragment : NMWFragment<CouponListPresenter>(), CouponListView {
    private var adapter: MultiTypeAdapter? = null
    private lateinit var binding: FragmentShowSpecificListBinding

    override fun createPresenter(): CouponListPresenter {
        return CouponListPresenter(this)
    }

    override fun getScreenEnum(): MTLScreenEnum? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is dereferenced with !!, so this throws if the base class has not set a
        // presenter by the time onCreate runs.
        nmwPresenter!!.initArguments(arguments)
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShowSpecificListBinding.inflate(inflater, container, false)
        val root = binding.root
        return root
    }

    /**
     * Loading is deferred until first visibility rather than view creation; autoRefresh sets off
     * the refresh handling that the presenter wired up in initRefreshLayout.
     */
    override fun onFragmentFirstVisible() {
        binding.refreshLayout.autoRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.rvCoupon
        recyclerView.layoutManager = WrapLinearLayoutManager(context)

        // The adapter is stored in a field so the notify callbacks can reach it; before this line
        // it is null and those callbacks do nothing.
        adapter = nmwPresenter!!.buildAdapter()
        recyclerView.adapter = adapter
        nmwPresenter!!.initRefreshLayout(binding.refreshLayout)
    }

    override fun refreshMultiStateView(viewStateError: Int, statusCode: Int) {
        // The error state and status code are forwarded unchanged, with null for the last
        // argument.
        MultiViewHelper.refreshMultiStateView(binding.multiStateView, viewStateError, statusCode, null)
    }

    override fun notifyItemRangeInserted(positionStart: Int, itemCount: Int) {
        adapter?.notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    override fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }
    /**
     * isCanLoadMore false puts the footer into its no-more-data state instead of simply ending the
     * current load-more.
     */
    override fun finishLoadMore(isCanLoadMore: Boolean) {
        if (isCanLoadMore) {
            binding.refreshLayout.finishLoadMore()
        } else {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): ShowListCouponFragment {
            // This is the way to create the fragment with its arguments. A
            // null bundle leaves it with no arguments.
            val fragment = ShowListCouponFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
