/*
 * Drives the user's profile screen: a header with name and avatar, a banner, a list of unpaid
 * orders, and two three-column grids of shortcuts. The fragment only renders. It registers for
 * login events and, on each resume or login, asks the MinePresenter to reload, and the presenter
 * answers through the MineView callbacks below. Every tap that leaves the page becomes an integer
 * request code passed to the presenter's toActivity. Results come back through onActivityResult.
 * The unpaid-order and shortcut adapters are built lazily on their first data, so later updates
 * only swap data.
 */
package com.welrazo.piaoxingqiu.user.view.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.weltavan.android.utility.utils.ArrayUtils
import com.weltavan.apm.ApmManager
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.adapter.homeHolder.HomeOrderPreBinder
import com.welrazo.piaoxingqiu.app.base.MTLPagerFragment
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.event.LoginEvent
import com.welrazo.piaoxingqiu.app.helper.FilterTrackHelper as TrackHelper
import com.welrazo.piaoxingqiu.app.util.StatusBarHelper
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.user.UserManager
import com.welrazo.piaoxingqiu.app.util.RecyclerUtils as ScrollUtils
import com.welrazo.piaoxingqiu.app.util.AgreementUtil as UnpaidOrderPrefs
import com.welrazo.piaoxingqiu.app.util.clickEnable
import com.welrazo.piaoxingqiu.app.widgets.WrapLinearLayoutManager
import com.welrazo.piaoxingqiu.app.widgets.recyclerViewDecoration.HorizontalDividerItemDecoration
import com.welrazo.piaoxingqiu.user.R
import com.welrazo.piaoxingqiu.user.contract.MineView
import com.welrazo.piaoxingqiu.user.databinding.UserFragmentMineBinding
import com.welrazo.piaoxingqiu.user.mine.adapter.OrderServiceAdapter
import com.welrazo.piaoxingqiu.user.mine.adapter.UserServiceAdapter
import com.welrazo.piaoxingqiu.user.presenter.MinePresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosted as a pager page identified by ID_FRAGMENT. The presenter is built in createPresenter and
 * reached through nmwPresenter.
 */
@NBSInstrumented
class MineFragment : MTLPagerFragment<MinePresenter>(), MineView {

    companion object {
        /**
         * Returns a new, empty fragment on every call; nothing is shared between instances.
         */
        fun getInstance(): MineFragment {
            return MineFragment()
        }

        /**
         * Returned by getNMWFragmentID, so this page's identity depends on this constant staying
         * unique among pager fragments.
         */
        const val ID_FRAGMENT  = 3004
    }

    /**
     * Stays null until updateCouponCount first runs. That null check is what keeps the grid and
     * its divider from being set up twice.
     */
    private var userServiceAdapter: UserServiceAdapter? = null
    /**
     * Stays null until a non-empty unpaid-order list arrives. Logged-out users or users with no
     * unpaid orders may never create it.
     */
    private var orderPreAdapter: MultiTypeAdapter? = null

    /**
     * Assigned in onCreateRootView; every view access in this class throws if it runs before that.
     */
    private lateinit var binding: UserFragmentMineBinding

    // region MTLPagerFragment中的生命周期
    override fun getNMWFragmentID(): Int {
        return ID_FRAGMENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UserFragmentMineBinding.inflate(inflater, container, false)
        // Adds status bar height to the statusBar view so the header is laid out below the system
        // bar.
        StatusBarHelper.addStatusBarHeightForView(binding.statusBar)
        return binding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registration is paired with the unregister in onDestroyView. Without that pairing,
        // recreating the view would register the same subscriber twice, which EventBus rejects.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // The order grid adds an item decoration on each call, so it is set up here rather than on
        // every resume.
        initMyOrderList()
        // 260 opens the user info page; its result refreshes the header
        binding.username.setOnClickListener(RequestClickListener(260))
        binding.avatar.setOnClickListener(RequestClickListener(260))
        binding.tvUserEdit.setOnClickListener(RequestClickListener(260))
        if ("qa" == "online"){
            binding.tvMyOrder.setOnClickListener(object : View.OnClickListener{
                private var clickCount = 0
                private var lastClickTime: Long = 0
                /**
                 * 获取连续点击的次数
                 */
                val CONTINUOUS_CLICK_NUMBER = 4
                /**
                 * 获取连续点击的时差阈值，单位毫秒
                 */
                val MIN_CLICK_INTERVAL: Long = 1000;
                /**
                 * 处理连续点击的逻辑
                 *
                 * @param v v
                 */
                override fun onClick(v: View) {
                    val nowTime = SystemClock.uptimeMillis();
                    val interval = nowTime - lastClickTime;
                    lastClickTime = nowTime;
                    if (interval < MIN_CLICK_INTERVAL) {
                        clickCount++;
                        if (CONTINUOUS_CLICK_NUMBER == clickCount) {
                            switchApmUi();
                            clickCount = 0;
                        }
                    } else {
                        clickCount = 0;
                    }
                }
            })
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        StatusBarHelper.compat(context, true)
        // Visibility is reset from the local login flag before the presenter reloads. That way a
        // logged-out user never briefly sees stale shortcuts or unpaid orders.
        updateUserViews()
        hideOrderPreIfLoggedOut()
        nmwPresenter?.onResumeLoadingView()
    }

    /**
     * Delivered on the main thread because the reload it triggers ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent?) {
        nmwPresenter.onResumeLoadingView()
    }
    // endregion

    // region 事件处理

    override fun showTopContentOrRefresh() {
        // Does nothing when already at the top. Only an actual scroll back is tracked, under the
        // page label "我的".
        if (binding.scrollView.scrollY > 0) {
            ScrollUtils.scrollTop(binding.scrollView)
            TrackHelper.trackClickBackTop("我的", 0)
        }
    }

    override fun getScreenEnum(): MTLScreenEnum {
        return MTLScreenEnum.MINE
    }

    override fun setUserInfo(username: String?, url: String?) {
        var infoName = username
        // A null name means logged out: show the login prompt and the logged-out avatar and ignore
        // url. For example, name "a" with url "" shows the logged-in placeholder avatar, not a
        // remote image.
        if (infoName == null) {
            infoName = getString(R.string.login_click_btn)
            binding.tvUserEdit.text = getString(R.string.mine_login_pxq)
            binding.avatar.setImageResource(R.drawable.ic_user_avatar_logout)
        } else {
            binding.tvUserEdit.text = getString(R.string.mine_set_user_info)
            if (url.isNullOrEmpty()) {
                binding.avatar.setImageResource(R.drawable.ic_user_avatar_login)
            } else {
                binding.avatar.setImageURI(url)
            }
        }
        binding.username.text = infoName
    }

    override fun setupUnpaidOrderStatus(orderItems: List<Any>) {
        // An empty list only hides the section through setUnpaidOrderGone, which hides nothing
        // while logged out; in that state hideOrderPreIfLoggedOut has already hidden it on resume.
        if (ArrayUtils.isEmpty(orderItems)) {
            setUnpaidOrderGone()
        } else {
            initOrderPreList()
            // Items are replaced wholesale and the whole list is redrawn, so no diffing against
            // earlier orders happens.
            orderPreAdapter?.items = orderItems
            orderPreAdapter?.notifyDataSetChanged()
            binding.rvOrderPre.visibility = View.VISIBLE
        }
    }

    override fun setupBanner(posterUrl: String) {
        binding.ivBanner.visibility = View.VISIBLE
        binding.ivBanner.setImageURI(posterUrl)
    }

    override fun setupCoupon(count: Int) {
        updateCouponCount(count)

    }

    override fun setBannerGone() {
        binding.ivBanner.visibility = View.GONE
    }

    override fun setUnpaidOrderGone() {
            // Hides the section only for a logged-in user; the logged-out case is handled by
            // hideOrderPreIfLoggedOut.
            if (AppManager.get().isHasLogined){
                binding.rvOrderPre.visibility = View.GONE
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                260 -> {
                    setUserInfo(UserManager.get().currentUser().userName, UserManager.get().currentUser().faviconUrl)
                }
                else -> {
                    // Any other successful code is sent back to the presenter. For example, an OK
                    // result for code 300 calls toActivity(this, 300), which can open a follow-up
                    // screen.
                    nmwPresenter!!.toActivity(this, requestCode)
                }
            }
        }
    }

    /**
     * Shared by the three header views with code 260. Taps are ignored whenever clickEnable()
     * returns false.
     */
    inner class RequestClickListener(var requestCode: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            if (clickEnable()) {
                nmwPresenter!!.toActivity(this@MineFragment, requestCode)
            }
        }
    }

    private fun initOrderPreList() {
        if (orderPreAdapter == null) {
            // Built once. The binder's callbacks capture this fragment, and the RecyclerView gets
            // its layout manager and adapter only here.
            orderPreAdapter = MultiTypeAdapter().let {
                val binder = HomeOrderPreBinder()
                binder.closeCallback = (object : HomeOrderPreBinder.OrderCloseCallback {
                    override fun onClosed(position: Int, auto: Boolean, data: OrderEn) {
                        // The closed order's id is stored through UnpaidOrderPrefs before hiding,
                        // so the same order can be skipped on later loads.
                        UnpaidOrderPrefs.setMineUnpaidOrderClosed(data.orderId)
                        // Closing any row hides the whole section, not just that row.
                        setUnpaidOrderGone()
                    }
                })
                binder.listener = (object : HomeOrderPreBinder.OrderItemClickListener {
                    override fun onItemClick(order: OrderEn) {
                        // Tapping an order hands it to the presenter's payment flow rather than to
                        // toActivity.
                        nmwPresenter.toPayment(order)
                    }
                })
                it.register(HomeOrderPreBinder.HomeOderPreEn::class.java, binder)
                binding.rvOrderPre.layoutManager = WrapLinearLayoutManager(context)
                binding.rvOrderPre.adapter = it
                it
            }
        }
    }

    private fun initMyOrderList() {
        binding.rvMyOrder.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        // Color 0 is fully transparent, so the decoration acts only as vertical spacing between
        // rows.
        binding.rvMyOrder.addItemDecoration(HorizontalDividerItemDecoration
                .Builder(context)
                .color(0)
                .sizeResId(R.dimen.dimension_margin_vertical_4)
                .build())
        binding.rvMyOrder.adapter = OrderServiceAdapter().apply {
            listener = (object : OrderServiceAdapter.ItemClickListener {
                override fun onItemClick(requestCode: Int) {
                    nmwPresenter!!.toActivity(this@MineFragment, requestCode)
                }
            })
        }
    }

    private fun updateCouponCount(count: Int) {
        // First call: sets the three-column grid, spacer and adapter, then setCount. For example,
        // counts 2 then 5 build once and call setCount(2) and setCount(5), with no second
        // decoration.
        if (userServiceAdapter == null) {
            binding.rvUser.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            binding.rvUser.addItemDecoration(HorizontalDividerItemDecoration
                    .Builder(context)
                    .color(0)
                    .sizeResId(R.dimen.dimension_margin_vertical_1)
                    .build())
            userServiceAdapter = UserServiceAdapter().apply {
                listener = (object : UserServiceAdapter.ItemClickListener {
                    override fun onItemClick(requestCode: Int) {
                        nmwPresenter!!.toActivity(this@MineFragment, requestCode)
                    }
                })
            }
            binding.rvUser.adapter = userServiceAdapter
        }
        userServiceAdapter!!.setCount(count)

    }

    private fun updateUserViews() {
        // Uses UserManager's login flag, while the unpaid-order visibility uses AppManager's.
        if (UserManager.get().isHasLogined) {
            binding.rvUser.visibility = View.VISIBLE
            binding.tvUserEdit.visibility = View.VISIBLE
        } else {
            binding.rvUser.visibility = View.GONE
            binding.tvUserEdit.visibility = View.GONE
        }
    }

    private fun hideOrderPreIfLoggedOut() {
        if (!AppManager.get().isHasLogined) {
            binding.rvOrderPre.visibility = View.GONE
        }
    }

    // endregion 事件处理
    override fun createPresenter(): MinePresenter {
        return MinePresenter(this)
    }

    //<editor-fold desc="apm悬浮开关">
    fun switchApmUi() {
        val activity = activity
        // Toggles the APM panel: closes it when open, otherwise opens it only if the fragment is
        // attached to an activity.
        if (ApmManager.hasOpenUi(context)) {
            ApmManager.closeApmUi(activity)
        } else {
            activity?.let {
                ApmManager.openApmUi(it)
            }
        }
    }
    //</editor-fold>

}
