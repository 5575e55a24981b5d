/*
 * Shows the signed-in user's ticket list in a RecyclerView, wrapped in a pull-to-refresh layout
 * and a multi-state view, with TicketCabinPresenter doing the loading. On first visibility the
 * fragment wires up the list, gets the adapter and refresh behaviour from the presenter, and then
 * starts a refresh. The presenter reports back through the TicketCabinView callbacks here: notify
 * methods, finishRefresh, finishLoadMore, showEmpty, showNoLogin and refreshMultiStateView.
 * Screens opened for login, customer service, outer-ticket binding and ticket actions carry
 * request codes, and onActivityResult uses them to reload or resume. Pay, login and
 * ticket-transfer events from EventBus also reload the list while the view exists.
 */
package com.welrazo.piaoxingqiu.ticket.cabinlist.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chenenyu.router.Router
import com.drakeet.multitype.MultiTypeAdapter
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.base.MTLPagerFragment
import com.welrazo.piaoxingqiu.app.base.multi.MultiViewHelper
import com.welrazo.piaoxingqiu.app.entity.api.ShowBuyTipInfoEn
import com.welrazo.piaoxingqiu.app.entity.internal.CommonTipsEn
import com.welrazo.piaoxingqiu.app.ext.clickWithTrigger
import com.welrazo.piaoxingqiu.app.ext.getColor
import com.welrazo.piaoxingqiu.app.event.LoginEvent
import com.welrazo.piaoxingqiu.app.event.PayEvent
import com.welrazo.piaoxingqiu.app.event.TransformTicketEvent
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.route.RouteHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.RecyclerUtils
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.app.widgets.dialog.CommonTipsDialog
import com.welrazo.piaoxingqiu.ticket.R
import com.welrazo.piaoxingqiu.ticket.cabinlist.presenter.TicketCabinPresenter
import com.welrazo.piaoxingqiu.ticket.databinding.FragmentTicketCabinListBinding
import com.welrazo.piaoxingqiu.ticket.entity.api.PresentNotice
import com.welrazo.piaoxingqiu.ticket.entity.api.TicketCabinEn

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TicketCabinListFragment : MTLPagerFragment<TicketCabinPresenter>(), TicketCabinView {

    /**
     * Assigned in onCreateRootView, so every callback that touches a view must run after that
     * point.
     */
    private lateinit var binding: FragmentTicketCabinListBinding

    /**
     * Stays null until initRecyclerView runs on first visibility, which is why the notify methods
     * use safe calls.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: MultiTypeAdapter? = null

    override fun createPresenter(): TicketCabinPresenter {
        return TicketCabinPresenter(this)
    }

    override fun getScreenEnum(): MTLScreenEnum {
        return MTLScreenEnum.TICKET_WALLET_LIST
    }

    override fun showTopContentOrRefresh() {
        // A value of -1 checks whether the list can still scroll up. If it is not at the top, the
        // first tap scrolls it to the top; a tap when it is already at the top starts a
        // pull-to-refresh.
        if (binding.rvTicket.canScrollVertically(-1)) {
            RecyclerUtils.scrollTop(binding.rvTicket)
        } else {
            binding.srlytTicketList.autoRefresh()
        }
    }

    override fun onCreateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTicketCabinListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun refreshMultiStateView(state: Int, statusCode: Int) {
        // The empty state's button goes to the home screen, and the error state's button refreshes
        // again.
        MultiViewHelper.refreshMultiStateView(
            binding.msvTicketList, state, statusCode, object : MultiViewHelper.StateListener {
                override fun onEmptyClick(statusCode: Int) {
                    navigateHome()
                }

                override fun onErrorClick(statusCode: Int) {
                    binding.srlytTicketList.autoRefresh()
                }
            })
        // State 0 hides the outer-ticket bind button and uses the background_2 colour; any other
        // state shows the button on a white background.
        if (state == 0) {
            binding.bindOuterTicket.visibility = View.GONE
            binding.srlytTicketList.setBackgroundResource(R.color.color_background_2)
        } else {
            binding.bindOuterTicket.visibility = View.VISIBLE
            binding.srlytTicketList.setBackgroundResource(R.color.white)
        }
    }

    override fun showPresentNotice(presentNotice: PresentNotice?) {
        // If the notice or its count is null, the plain title is shown instead of the notice.
        if (presentNotice?.presentingCount != null) {
            val text = SpannableString(
                getString(
                    R.string.ticket_present_accept,
                    presentNotice.presentingCount.toString()
                ) + "    去看看"
            )
            // Only the last three characters, the appended "去看看", are bolded; the four spaces
            // before them stay plain.
            text.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                text.length - 3, text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.tvNotice.text = text
            binding.tvNotice.setOnClickListener {
                // The jumpURL of this notice is captured when the listener is set, and a tap
                // routes to it.
                RouteHelper.RouteBuilder.build(presentNotice.jumpURL).go(context)
            }
            binding.tvTitle.visibility = View.GONE
            binding.tvNotice.visibility = View.VISIBLE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvNotice.visibility = View.GONE
        }
    }

    /**
     * 打开登录界面.
     */
    override fun navigateLogin() {
        // The result comes back to onActivityResult with REQUEST_LOGIN, which falls into that
        // method's final branch and is checked for the needRefresh extra.
        FlutterRouterUtils.toLogin(REQUEST_LOGIN, getContext()!!)
    }

    /**
     * 打开首页.
     */
    override fun navigateHome() {
        Router.build("home").go(context)
    }

    override fun onFragmentFirstVisible() {
        //调整状态栏
        addStatusBarPadding()
        // This must run before autoRefresh below, so the adapter and refresh layout are connected
        // before the presenter delivers data.
        initRecyclerView()

        binding.tvCustomer.clickWithTrigger {
            openCustomerOrLogin()
        }
        binding.bindOuterTicket.clickWithTrigger {
            gotoOuterBind()
        }
        binding.srlytTicketList.autoRefresh()
    }

    /**
     * On every resume the status bar is reapplied. For a logged-in user the rows are also redrawn
     * and the present notice is fetched again.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        StatusBarHelper.compat(context, true)
        notifyAdapterIfLoggedIn()
        if (AppManager.get().isHasLogined) {
            nmwPresenter.refreshPresentNotice()
        }
    }

    override fun showTicketTip(ticketCabin: TicketCabinEn) {
        // The dialog holds a single tip whose text is the cabin's deliverDesc, under the
        // warm-prompt title.
        CommonTipsDialog.newInstance(
            CommonTipsEn(
                getString(R.string.warm_prompt),
                listOf(
                    ShowBuyTipInfoEn().apply {
                        value = ticketCabin.deliverDesc
                    }
                )
            )
        ).show(childFragmentManager, TicketCabinListFragment::class.simpleName)
    }

    /**
     * 调整标题栏高度
     */
    private fun addStatusBarPadding() {
        StatusBarHelper.addStatusBarHeightForView(binding.titleBar)
    }

    private fun notifyAdapterIfLoggedIn() {
        if (AppManager.get().isHasLogined) {
            adapter?.notifyDataSetChanged()
        }
    }

    private fun openCustomerOrLogin() {
        if (!AppManager.get().isHasLogined) {
            // After a successful login, onActivityResult sees REQUEST_CUSTOMER and calls this
            // method again, which now takes the logged-in branch and opens customer service.
            FlutterRouterUtils.toLogin(REQUEST_CUSTOMER, requireContext())
        } else {
            RouteHelper.RouteBuilder.build("online_customer").go(context)
        }
    }

    private fun gotoOuterBind() {
        FlutterRouterUtils.gotoOuterBindPage(requireContext(), REQUEST_OUTER_BIND)
    }

    private fun initRecyclerView() {
        layoutManager = WrapLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvTicket.layoutManager = layoutManager

        (binding.rvTicket.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The presenter builds the adapter, so it owns the item types and the data list. The
        // fragment only forwards change notifications to it.
        adapter = nmwPresenter!!.buildAdapter()
        binding.rvTicket.adapter = adapter
        binding.srlytTicketList.setBackgroundColor(getColor(R.color.color_background_1))
        // The presenter attaches its own refresh and load-more handling to the layout.
        nmwPresenter!!.initRefreshLayout(binding.srlytTicketList)
    }

    //region EventBus

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration is tied to the view's lifetime, matching the unregister in onDestroyView,
        // so subscribers receive events only while the binding's views exist.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread because the handlers change views and start a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(payMessage: PayEvent) {
        if (payMessage.isPaySuccess) {
            refreshTicketList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(loginEvent: LoginEvent?) {
        // A null event is treated the same as a logout, so the bind button is hidden. The list
        // reloads in either case.
        if (loginEvent != null && loginEvent.isLogin) {
            binding.bindOuterTicket.visibility = View.VISIBLE
        } else {
            binding.bindOuterTicket.visibility = View.GONE
        }
        refreshTicketList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransformTicketEvent(event: TransformTicketEvent) {
        refreshTicketList()
    }
    //endregion


    //region Android Lifecycle

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result first triggers a refresh, then the request code decides what else happens.
        // For example, REQUEST_OUTER_BIND with "result" set to true also calls refreshTicketList.
        // REQUEST_LOGIN and REQUEST_FLUTTER results fall into the last branch and check
        // "needRefresh".
        if (Activity.RESULT_OK == resultCode) {
            binding.srlytTicketList.autoRefresh()
            if (requestCode == REQUEST_CUSTOMER) {
                openCustomerOrLogin()
            } else if (requestCode == REQUEST_OUTER_BIND) {
                if (data?.getBooleanExtra(FLUTTER_BACK_RESULT, false) == true) {
                    refreshTicketList()
                }
            } else {
                if (data?.getBooleanExtra(FLUTTER_BACK_RESULT_REFRESH, false) == true) {
                    refreshTicketList()
                }
            }
        }
    }
    //endregion

    override fun notifyDataSetChanged() {
        // Scrolls to the top before the full rebind, so a new data set is shown from its first
        // row.
        RecyclerUtils.scrollTop(layoutManager)
        adapter?.notifyDataSetChanged()
    }

    override fun notifyItemChanged(pos: Int) {
        adapter?.notifyItemChanged(pos)
    }

    override fun notifyItemRangeInserted(positionStart: Int, itemCount: Int) {
        adapter?.notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun finishRefresh() {
        binding.srlytTicketList.finishRefresh()
    }

    override fun finishLoadMore(canLoadMore: Boolean) {
        // When canLoadMore is false, the layout is marked as having no more data, which ends
        // further load-more attempts.
        when (canLoadMore) {
            true -> binding.srlytTicketList.finishLoadMore()
            false -> binding.srlytTicketList.finishLoadMoreWithNoMoreData()
        }
    }

    override fun showNoLogin() {
        binding.srlytTicketList.setBackgroundResource(R.color.white)
        binding.bindOuterTicket.visibility = View.GONE
        // Switches the multi-state view to state 4. If that state has a view with a visible
        // tvRetry, tapping it opens login; otherwise the method returns without wiring anything.
        binding.msvTicketList.setViewState(4)
        val view = binding.msvTicketList.getView(4) as LinearLayout?
            ?: return
        val tvRetry = view.findViewById<TextView>(R.id.tvRetry)
        if (tvRetry != null && tvRetry.isShown) {
            tvRetry.setOnClickListener {
                navigateLogin()
            }
        }
    }

    override fun showEmpty() {
        // Goes through refreshMultiStateView with state 2, so the bind button is shown on white
        // and the empty click leads home.
        refreshMultiStateView(2, 510)
    }


    /**
     * This and the other goto methods below all use REQUEST_FLUTTER, so the returning screen only
     * causes an extra reload if it sets needRefresh.
     */
    override fun gotoTicketReservation(sessionId: String?, entranceMethod: String?) {
        FlutterRouterUtils.gotoTicketReservation(
            requireContext(),
            REQUEST_FLUTTER,
            sessionId,
            entranceMethod
        )
    }

    override fun gotoTicketCabin(
        sessionId: String?,
        entranceMethod: String?,
        type: String?,
        startTime: Long?,
        isReservation: Boolean?
    ) {
        FlutterRouterUtils.gotoTicketCabin(
            requireContext(),
            REQUEST_FLUTTER,
            sessionId,
            entranceMethod,
            type,
            startTime,
            isReservation
        )
    }

    override fun gotoRealNameIdentity(sessionId: String?, entranceMethod: String?, showId: String?, orderIds: String?) {
        FlutterRouterUtils.gotoRealNameIdentity(
            requireContext(),
            REQUEST_FLUTTER,
            sessionId,
            entranceMethod,
            showId,
            orderIds
        )
    }

    override fun gotoRealNameIdentityCollection(
        sessionId: String?,
        entranceMethod: String?,
        showId: String?,
        orderIds: String?
    ) {
        FlutterRouterUtils.gotoRealNameIdentityCollection(
            requireContext(),
            REQUEST_FLUTTER,
            sessionId,
            entranceMethod,
            showId,
            orderIds
        )
    }

    private fun refreshTicketList() {
        // The presenter reloads with animation; this is shared by the event handlers and
        // onActivityResult.
        nmwPresenter!!.refreshDataWithAnim()
    }

    companion object {
        /**
         * Request codes that onActivityResult compares to pick the follow-up action.
         */
        const val REQUEST_LOGIN = 257
        const val REQUEST_CUSTOMER = 258
        const val REQUEST_OUTER_BIND = 259
        const val REQUEST_FLUTTER = 260
        const val ID_FRAGMENT = 3005

        /**
         * Boolean extras read from the result Intent, each defaulting to false when absent.
         */
        const val FLUTTER_BACK_RESULT = "result" //绑定外部票成功字段
        const val FLUTTER_BACK_RESULT_REFRESH = "needRefresh" //返回刷新字段

        /**
         * Returns a fresh instance with no arguments; all state is built once the fragment becomes
         * visible.
         */
        fun getInstance(): TicketCabinListFragment {
            return TicketCabinListFragment()
        }
    }
}
