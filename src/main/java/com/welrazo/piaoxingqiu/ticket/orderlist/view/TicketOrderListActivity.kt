/*
 * Shows the ticket orders whose ids arrive in the launch bundle under "orderIds", on a route that
 * is guarded by a login interceptor. onCreate inflates the layout, writes the order count into the
 * title and passes the ids to the presenter. initView wires the list and refresh layout, and
 * initData starts the first load with an automatic refresh. The presenter then calls back through
 * the view methods to supply data, end the refresh and switch the state view. The binding is
 * assigned in onCreate and read by every other method, so none of them may run before it.
 */
package com.welrazo.piaoxingqiu.ticket.orderlist.view

import android.os.Bundle
import com.chenenyu.router.annotation.Route
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.base.NMWActivity
import com.welrazo.piaoxingqiu.app.base.multi.MultiRefreshPresenter
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.app.widgets.recyclerViewDecoration.HorizontalDividerItemDecoration
import com.welrazo.piaoxingqiu.ticket.R
import com.welrazo.piaoxingqiu.ticket.databinding.ActivityTicketOrderListBinding
import com.welrazo.piaoxingqiu.ticket.mvp.presenter.TicketOrderListPresenter
import com.welrazo.piaoxingqiu.ticket.orderlist.adapter.TicketOrderAdapter

@Route(value = ["ticket_cabin_order_list"], interceptors = ["LoginRouteInterceptor"])
class TicketOrderListActivity : NMWActivity<TicketOrderListPresenter>(), TicketOrderListView {

    private lateinit var binding: ActivityTicketOrderListBinding

    /**
     * Null until initRecyclerView runs, so any data or item updates that arrive earlier are
     * dropped by the safe calls.
     */
    private var adapter: TicketOrderAdapter? = null

    private fun initRecyclerView() {
        binding.rvTicketOrder.layoutManager = WrapLinearLayoutManager(context)
        // The presenter builds the adapter, and the view keeps a reference only to push data and
        // row updates into it.
        adapter = (nmwPresenter as TicketOrderListPresenter).buildAdapter()
        binding.rvTicketOrder.adapter = adapter
        (nmwPresenter as MultiRefreshPresenter<*, *>).initRefreshLayout(binding.refreshLayout, true)
        // the extension's getColor is named in full, the Activity's own getColor would shadow it
        binding.rvTicketOrder.addItemDecoration(HorizontalDividerItemDecoration.Builder(AppDelegate.application).color(com.welrazo.piaoxingqiu.app.ext.getColor(R.color.color_line)).sizeResId(R.dimen.dimension_line_height_0).build())
        // Only pull-to-refresh is enabled, so each load replaces the whole list instead of
        // appending pages.
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun createPresenter(): TicketOrderListPresenter {
        return TicketOrderListPresenter(this)
    }

    override fun finish() {
        super.finish()
        // Passing zero for both animations closes the screen with no exit transition.
        overridePendingTransition(0,0)
    }

    override fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    override fun getScreenEnum(): MTLScreenEnum? {
        return MTLScreenEnum.TICKET_CABIN_ORDER_LIST
    }

    override fun initData() {
        // Starts the first load through the refresh layout that was wired to the presenter in
        // initRecyclerView.
        binding.refreshLayout.autoRefresh()
    }

    override fun initView() {
        StatusBarHelper.addStatusBarHeightForView(binding.statusBar)
        initRecyclerView()
        binding.ivClose.clickWithTrigger { finish() }
    }

    override fun notifyDataSetChanged(data: List<OrderEn>?) {
        adapter?.setData(data)
    }

    /**
     * Redraws a single row in place without replacing the list.
     */
    override fun notifyItemChanged(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicketOrderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The soft cast turns a missing or non-list extra into null, which gives a count of 0 and
        // passes null to the presenter.
        val orderIds = (bundle.getSerializable("orderIds") as? List<*>)
        val count = orderIds?.size ?: 0
        // For example, with three ids the count placeholder in the title string is filled with 3.
        binding.tvTitle.text = getString(R.string.ticket_order_count_tip).format(count)
        (nmwPresenter as? TicketOrderListPresenter)?.initArguments(orderIds)
    }

    override fun refreshMultiStateView(viewStateError: Int, statusCode: Int) {
        MultiViewHelper.refreshMultiStateView(binding.multiStateView, viewStateError, statusCode, null)
    }
}
