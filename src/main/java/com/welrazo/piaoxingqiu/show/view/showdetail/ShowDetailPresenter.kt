/*
 * Drives a show's detail page: it loads the detail, notices, coupons, tips, recommendations and
 * reminder state through ShowDetailModel, and lays them out as the floors of one MultiTypeAdapter
 * list. refreshData starts the detail, notice and coupon requests together. The detail callback
 * sets isDataReady and calls onDetailLoaded, which starts the tip, recommendation and reservation
 * requests; each later callback fills its own buffer and calls rebuildItems. The shared items
 * list, basicInfo and the coupon, tip and recommendation buffers hold the page state between
 * callbacks. initAdapter must run before any callback touches adapter, and actions that need an
 * account pass through checkLogin first.
 */
package com.welrazo.piaoxingqiu.show.view.showdetail

import android.os.Handler
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.weltavan.android.libthree.share.ShareEnum
import com.weltavan.android.libthree.share.message.ShareWebpageMessage
import com.welrazo.piaoxingqiu.app.adapter.homeHolder.ShowBinder
import com.welrazo.piaoxingqiu.app.base.dialog.AppShareDialog
import com.welrazo.piaoxingqiu.app.entity.api.HomeCategoryEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowBuyTipInfoEn
import com.welrazo.piaoxingqiu.app.helper.ShareHelper
import com.welrazo.piaoxingqiu.app.network.AppConfig
import com.welrazo.piaoxingqiu.app.route.FlutterRouterUtils
import com.welrazo.piaoxingqiu.app.route.RouteHelper
import com.welrazo.piaoxingqiu.app.site.SiteManager
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.user.UserManager
import com.welrazo.piaoxingqiu.app.widgets.smarttablayout.SmartTabAdapter2
import com.welrazo.piaoxingqiu.show.entity.api.ComboActivitiesEn
import com.welrazo.piaoxingqiu.show.view.grabstrategy.GrabStrategyActivity
import com.welrazo.piaoxingqiu.show.view.showdetail.adapter.AnchorEnum
import com.welrazo.piaoxingqiu.show.view.showdetail.adapter.ShowCouponBinder
import com.welrazo.piaoxingqiu.show.view.showdetail.adapter.ShowFaqBinder
import com.welrazo.piaoxingqiu.show.view.showdetail.adapter.ShowPerformanceIntroduceBinder
import com.welrazo.piaoxingqiu.show.view.showdetail.adapter.ShowPosterBinder
import com.welrazo.piaoxingqiu.show.view.showdetail.adapter.ShowRecommendTitleBinder
import com.welrazo.piaoxingqiu.show.view.showdetail.adapter.ShowRelatedPicturesBinder
import com.welrazo.piaoxingqiu.show.view.showdetail.adapter.ShowSaleRemindBinder
import com.welrazo.piaoxingqiu.show.view.showdetail.adapter.ShowTipsBinder
import com.welrazo.piaoxingqiu.show.view.showdetail.adapter.ShowWebViewBinder
import com.welrazo.piaoxingqiu.show.view.showdetail.dialog.HealthAgreementDialog
import com.welrazo.piaoxingqiu.show.view.showdetail.dialog.ShowDetailWebDialog
import com.welrazo.piaoxingqiu.app.util.AgreementUtil
import com.weltavan.android.utility.utils.ArrayUtils
import com.weltavan.android.utility.utils.app.LogUtils
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.BaseApp
import com.welrazo.piaoxingqiu.app.adapter.homeHolder.HomeNoticeBinder
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.ExchangeCouponEn
import com.welrazo.piaoxingqiu.app.entity.api.CouponVO
import com.welrazo.piaoxingqiu.app.entity.api.NoticeEn
import com.welrazo.piaoxingqiu.app.entity.api.ReserveResponse
import com.welrazo.piaoxingqiu.app.entity.api.ReservationStatusEn
import com.welrazo.piaoxingqiu.app.entity.api.ServiceTipsEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowDetailEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowDetailTipsEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.network2.ResponseCodeHelper
import com.welrazo.piaoxingqiu.app.util.ErrorDialogHelper
import com.welrazo.piaoxingqiu.app.util.AgreementUtil as NoticeReadHelper
import com.welrazo.piaoxingqiu.app.util.countdown.recycler.CountDownCenter
import com.welrazo.piaoxingqiu.app.widgets.AppAlertDialog
import com.welrazo.piaoxingqiu.show.R
import com.welrazo.piaoxingqiu.show.common.helper.ShowTrackHelper

class ShowDetailPresenter(view: ShowDetailView) : BasePresenter2<ShowDetailView, ShowDetailModel>(view, ShowDetailModel()) {

    /**
     * One countdown ticker, built on first use and handed to the sale-remind binder, so the remind
     * floor keeps the same ticker across rebuilds.
     */
    private val countDownCenter: CountDownCenter by lazy { CountDownCenter(1000, false) }

    /**
     * Recommend fetch callback: restore host page state and refresh recommendation cards when data is ready.
     * 推荐数据回调：恢复上层页面状态，并在数据可用时刷新推荐卡片展示。
     */
    internal inner class ShowListCallback : ResponseSubscriber<List<ShowEn>>() {

        /**
         * The loading is hidden before the list is handed over; onRecommendLoaded treats a null or
         * empty list as having no recommendation floor.
         */
        override fun onSuccess(data: List<ShowEn>?) {
            reloadFromBase()
            onRecommendLoaded(data)
        }

        /**
         * A failed recommendation load still ends the loading, leaves the recommendation buffer as
         * it was and only toasts the server message.
         */
        override fun onFailure(code: Int, message: String?) {
            reloadFromBase()
            ToastUtils.show(BaseApp.instance, message)
        }

        override fun onError(e: Throwable) {
            reloadFromBase()
            LogUtils.e("Error", "E:$e")
        }

    }

    /**
     * Home-notice fetch callback: shows the first notice when it has not been read yet.
     * 首页 notice 回调：首条内容未读时展示顶部提示。
     */
    internal inner class NoticeQueryCallback : ResponseSubscriber<List<NoticeEn>>() {

        /**
         * Only the first notice is considered. A null or empty list shows nothing, and so does a
         * first notice whose id is already marked read; later notices in the list are never looked
         * at.
         */
        override fun onSuccess(data: List<NoticeEn>?) {
            if (ArrayUtils.isNotEmpty(data) && !NoticeReadHelper.isRead(data!![0].noticeId)) {
                onNoticeLoaded(data[0])
            }
        }

        /**
         * Failures are only logged, and the page goes on without a notice.
         */
        override fun onFailure(code: Int, message: String?) {
            LogUtils.e("HttpError", "status:$code, comments:$message")
        }

        override fun onError(e: Throwable) {
            LogUtils.e("Error", "E:$e")
        }

    }

    /**
     * Dismiss listener for home-notice banner: persist the seen notice id, clear cached state, and remove the banner from the list.
     * notice 顶部提示的关闭监听：持久化已读 id、清空缓存状态，并从列表中移除该提示。
     */
    internal class NoticeDismissListener(
        private val binder: HomeNoticeBinder,
        private val presenter: ShowDetailPresenter
    ) : HomeNoticeBinder.NoticeCloseCallback {

        /**
         * The notice is marked read first, so a later NoticeQueryCallback skips it. It is then
         * dropped from the presenter and the row at position is removed, so position must be the
         * banner's current index in items for the removal to match the adapter notification.
         */
        override fun onClosed(position: Int, noticeEn: NoticeEn) {
            NoticeReadHelper.markRead(noticeEn.noticeId)
            presenter.homeNotice = null
            presenter.items.removeAt(position)
            binder.adapter.notifyItemRemoved(position)
        }

    }

    /**
     * Alert dialog click listener that reports a tracking event.
     */
    internal class DialogTrackListener : AppAlertDialog.OnButtonClickListener {

        /**
         * Only records a tracking event for the click.
         */
        override fun onClick(dialog: AppAlertDialog?) {
            ShowTrackHelper.trackDialogClick()
        }

    }

    /**
     * Main detail callback that transitions the page from loading to stable content, status-error handling, or true business-empty state.
     * 详情主回调，把页面从 loading 收敛到内容可用、状态异常页或真实业务空态。
     * if detail exists -> content, if error -> multi-state recovery, if empty -> semantic empty.
     * 详情存在就进入内容态，出错走统一恢复，返回空才展示真实语义空态。
     */
    internal inner class ShowDetailCallback : ResponseSubscriber<ShowDetailEn>() {

        /**
         * A null body still counts as answered: the loading ends and the view gets the empty
         * state, with no list built. For a real detail, isDataReady is set first so that coupons
         * arriving later rebuild the list. setDetail must come before onDetailLoaded, because
         * rebuildItems returns early while the model has no detail.
         */
        override fun onSuccess(data: ShowDetailEn?) {
            reloadFromBase()
            if (data == null) {
                uiView!!.refreshMultiStateView(2, 510)
            } else {
                isDataReady = true
                uiView!!.refreshMultiStateView(0, 200)
                model.setDetail(data)
                onDetailLoaded(data)
                runSnapUpCheck()
                refreshListAccess()
            }
        }

        /**
         * There are four outcomes by code. Codes in the dialog set show the page at once and pop
         * the error dialog after the configured HTTP limit delay. Delayed codes wait the same
         * delay before the error state. 11006 gets the same state as a null body, and any other
         * code gets the error state at once. In the two delayed branches the loading ends only
         * inside the runnable, so it stays visible during the wait.
         */
        override fun onFailure(code: Int, message: String?) {
            if (ResponseCodeHelper.getDialogErrorCodes().contains(code)) {
                uiView!!.refreshMultiStateView(0, code)
                // Handler() with no arguments binds to the calling thread's Looper and throws if
                // that thread has none.
                Handler().postDelayed(ShowDialogRunnable(message),
                    AppManager.get().getPropertiesEn().getHttpLimitDelayTime().toLong())
            } else if (ResponseCodeHelper.isDelayedErrorCode(code)) {
                Handler().postDelayed(RefreshStateRunnable(code),
                    AppManager.get().getPropertiesEn().getHttpLimitDelayTime().toLong())
            } else if (11006 == code) {
                reloadFromBase()
                uiView!!.refreshMultiStateView(2, code)
            } else {
                reloadFromBase()
                uiView!!.refreshMultiStateView(1, code)
            }
        }

        /**
         * A thrown error has no server code, so the error state is given -1 as its code.
         */
        override fun onError(e: Throwable) {
            uiView!!.refreshMultiStateView(1, -1)
            reloadFromBase()
        }

        /**
         * Posted by onFailure for delayed codes; it ends the loading and shows the error state
         * only once the delay has passed.
         */
        private inner class RefreshStateRunnable(private val code: Int) : Runnable {
            override fun run() {
                reloadFromBase()
                uiView!!.refreshMultiStateView(1, code)
            }
        }

        /**
         * Posted for dialog codes. The page is already in content state, so the error reaches the
         * user only through this dialog.
         */
        private inner class ShowDialogRunnable(private val message: String?) : Runnable {
            override fun run() {
                reloadFromBase()
                ErrorDialogHelper.show(uiView!!.context, message, uiView!!.activityFragmentManager, 533)
            }
        }
    }

    /**
     * Sale-state check callback reused by remind toggle; passes whether the reservation is enabled on to the remind flow.
     * 销售状态检查回调，供 remind 开关复用。
     */
    internal inner class ReservationCheckCallback(private val showEn: ShowEn, private val remindFlag: Boolean) : ResponseSubscriber<List<ReservationStatusEn>>() {

        /**
         * enabled must be exactly true to count as on, so null counts as off. An empty list makes
         * no call at all and leaves the remind state as it was.
         */
        override fun onSuccess(data: List<ReservationStatusEn>?) {
            if (ArrayUtils.isNotEmpty(data)) {
                onRemindStateChanged(showEn, data!![0].enabled == true, remindFlag)
            }
        }

        /**
         * A failed check is reported as not enabled, so with remindFlag set onRemindStateChanged
         * then tries to turn the reminder on.
         */
        override fun onFailure(code: Int, message: String?) {
            onRemindStateChanged(showEn, false, remindFlag)
        }

        override fun onError(e: Throwable) {
            onRemindStateChanged(showEn, false, remindFlag)
        }

    }

    /**
     * Reservation-status callback that converts sold-out/remind errors into page-level remind state instead of a dead-end toast-only flow.
     * 销售状态回调，把售罄/预约相关错误码翻译成页面级 remind 状态。
     * when reservation status responses arrive, keep the remind entry in a meaningful state.
     * 以上为登记预约状态回调分支，负责保证 remind 入口处于有意义的页面状态。
     */
    internal inner class ReservationStatusCallback : ResponseSubscriber<List<ReservationStatusEn>>() {

        /**
         * Only the first status is read. An enabled reservation of type oos or reservation
         * disables the button with the matching done label, and a disabled one re-enables it with
         * an empty label. Any other type leaves the button alone.
         */
        override fun onSuccess(data: List<ReservationStatusEn>?) {
            if (ArrayUtils.isNotEmpty(data)) {
                val en = data!![0]
                val type = en.reservationType
                if (en.enabled == true) {
                    if (type == "oos") {
                        uiView!!.setReservationStatus(false, getString(R.string.show_had_register))
                    } else if (type == "reservation") {
                        uiView!!.setReservationStatus(false, getString(R.string.show_had_reminded))
                    }
                } else {
                    if (type == "oos") {
                        uiView!!.setReservationStatus(true, "")
                    } else if (type == "reservation") {
                        uiView!!.setReservationStatus(true, "")
                    }
                }
            }
        }

        /**
         * Only 1106 and 1107 change the button, to the already-reminded and already-registered
         * labels; this is the same mapping that ReservationCallback uses. Other codes leave the
         * button as it was.
         */
        override fun onFailure(code: Int, message: String?) {
            if (code == 1106) {
                uiView!!.setReservationStatus(false, getString(R.string.show_had_reminded))
            } else if (code == 1107) {
                uiView!!.setReservationStatus(false, getString(R.string.show_had_register))
            }
        }

        override fun onError(e: Throwable) {
        }
    }

    /**
     * Service-tip callback: update footer content when tips load, fail softly otherwise.
     * 服务提示回调：成功时更新底部内容，失败时保持安静降级。
     */
    internal inner class ServiceTipsCallback : ResponseSubscriber<List<ServiceTipsEn.ServiceTipEn>>() {

        override fun onError(e: Throwable) {
        }

        override fun onSuccess(data: List<ServiceTipsEn.ServiceTipEn>?) {
            // When uiView is null the tips are dropped.
            uiView?.setServiceTips(data)
        }

        override fun onFailure(code: Int, s: String?) {
        }

    }

    /**
     * Auxiliary detail-tip callback.
     * 详情辅助提示回调。
     */
    internal inner class ShowDetailTipsCallback(private val showDetailEn: ShowDetailEn) : ResponseSubscriber<ShowDetailTipsEn>() {

        override fun onSuccess(data: ShowDetailTipsEn?) {
            // The detail is carried in from onDetailLoaded so that the tip floors take its
            // showType. Failures leave the tip buffer as it was.
            onTipsLoaded(data, showDetailEn)
        }

        override fun onFailure(code: Int, message: String?) {
        }

        override fun onError(e: Throwable) {
        }

    }

    /**
     * Remind-cancel callback that updates visible remind state to the canceled result after backend success.
     * 取消 remind 回调，在后端成功返回后把页面态显式收敛到“已取消预约”。
     * on cancel success, clear remind state and refresh the list.
     * 取消成功后显式关闭 `hasRemind` 并刷新界面。
     */
    internal inner class CancelRemindCallback : ResponseSubscriber<ReserveResponse>() {

        override fun onSuccess(data: ReserveResponse?) {
            // hasRemind is cleared on the remind floor item, if there is one. Because rebuildItems
            // reuses that same item, the cancelled state survives later rebuilds.
            val en = getSaleRemindEn()
            en?.hasRemind = false
            uiView?.setGrabRemindStatus(false)
            adapter.notifyDataSetChanged()
            ToastUtils.show(getString(R.string.cancel_remind))
        }

        override fun onFailure(code: Int, message: String?) {
            // With no message, the resource id of the fallback text is passed to ToastUtils
            // instead.
            ToastUtils.show(message ?: R.string.result_no_response)
        }

        override fun onError(e: Throwable) {
        }

    }

    /**
     * Coupon-list callback that stores the fetched coupons, or clears them on failure.
     * 优惠券列表回调。
     */
    internal inner class CouponListCallback : ResponseSubscriber<List<CouponVO>>() {

        /**
         * Every outcome ends the loading. Errors and failures pass null, so old coupons are
         * cleared rather than left showing.
         */
        override fun onError(e: Throwable) {
            reloadFromBase()
            setCouponsAccess(null)
            LogUtils.e("Error", "E:$e")
        }

        override fun onSuccess(data: List<CouponVO>?) {
            reloadFromBase()
            setCouponsAccess(data)
        }

        override fun onFailure(code: Int, message: String?) {
            reloadFromBase()
            setCouponsAccess(null)
            LogUtils.e("HttpError", "status:$code, comments:$message")
        }

    }

    /**
     * Coupon-claim callback that refreshes coupon state and UI after a claim action.
     * 领券结果回调，在领券动作后刷新券状态和 UI。
     */
    internal inner class CouponObtainCallback(private val couponVO: CouponVO) : ResponseSubscriber<ExchangeCouponEn>() {

        override fun onSuccess(data: ExchangeCouponEn?) {
            // A body whose result is false is routed to onFailure with its msg, while a null body
            // is treated as success. On success the coupon is marked obtained in place and the
            // whole list is redrawn, so CouponClickListener ignores further taps on it.
            if (data != null && !data.result) return onFailure(-1, data.msg)
            reloadFromBase()
            ToastUtils.show(BaseApp.instance, "领取成功")
            couponVO.setObtained()
            adapter.notifyDataSetChanged()
        }

        override fun onFailure(code: Int, message: String?) {
            reloadFromBase()
            ToastUtils.show(BaseApp.instance, message)
        }

        override fun onError(e: Throwable) {
            reloadFromBase()
            LogUtils.e("Error", "E:$e")
        }
    }

    /**
     * Builds a new ShowDetailModel on each call; the presenter's own model is the one given to
     * BasePresenter2 in the constructor.
     */
    fun createModel(): ShowDetailModel? {
        return ShowDetailModel()
    }

    fun getShowEn(): ShowEn? {
        return model!!.getShowEn()
    }

    fun getLat(): Double? {
        // Index 0 of the model's coordinate pair is read as latitude and index 1 as longitude.
        // Both getters use !!, so a missing model or coordinate list throws.
        return model!!.getLatLng()!![0].toDouble()
    }

    fun getLng(): Double? {
        return model!!.getLatLng()!![1].toDouble()
    }


    /** Every item of the detail list, in the order shown. */
    val items: MutableList<Any> = ArrayList()
    /**
     * Assigned only in initAdapter. Any callback or rebuild that touches adapter before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MultiTypeAdapter
    /**
     * Kept so that tab and coupon taps can scroll; scrolling happens only when the layout manager
     * is a LinearLayoutManager.
     */
    private var recyclerView: RecyclerView? = null

    /** The notice shown in the poster floor, until it is closed. */
    var homeNotice: NoticeEn? = null

    /** Whether the detail has loaded; until then the delayed loading dialog may show. */
    var isDataReady = false

    /**
     * A single poster item reused across rebuilds. Its show, notice and coupons fields are updated
     * in place, and rebuildItems puts this same instance at index 0.
     */
    private val basicInfo = ShowPosterBinder.ShowBasicInfo(0)
    /**
     * Holds one coupon floor per coupon. setCouponsAccess fills it, and each rebuild places its
     * floors after the remind floor.
     */
    private val couponItems = ArrayList<ShowCouponBinder.ShowCouponsEn>()
    /**
     * Built lazily, on first use by initSmartTabAdapter.
     */
    private val tabAdapter by lazy { SmartTabAdapter2(context) }

    /** Ends whatever loading the page shows. */
    fun reloadFromBase() {
        hideLoadingDialog()
    }

    fun initArguments(intent: Intent?) {
        // A missing intent or extra leaves showId null.
        model.showId = intent?.getStringExtra(EXTRA_SHOW_ID)
    }

    /** Loads the detail, its notices and coupons; the loading dialog shows if this takes a second. */
    fun refreshData() {
        // Resetting isDataReady does two things: coupons and notices that return before the new
        // detail only buffer their data, and the delayed loading dialog is allowed to show. The
        // three requests run independently and may return in any order. The detail callback builds
        // the list from whatever has arrived by then.
        isDataReady = false
        uiView?.delayShowLoading()
        model.loadDetail().subscribe(ShowDetailCallback())
        model.loadNotices().subscribe(NoticeQueryCallback())
        model.loadCoupons().subscribe(CouponListCallback())
    }

    fun loadingDataWithLoadingDialog() {
        // Shows the dialog at once, instead of waiting for the delayed loading.
        showLoadingDialog()
        refreshData()
    }

    fun showLoadingDialogDelay() {
        // Skips the dialog if the detail has already come back.
        if (!isDataReady) showLoadingDialog()
    }

    fun initAdapter(recyclerView: RecyclerView, lifecycle: Lifecycle) {
        this.recyclerView = recyclerView
        // The adapter is built on items itself. items is only ever cleared and refilled, never
        // replaced, because it is a val.
        adapter = MultiTypeAdapter(items)
        adapter.register(ShowPosterBinder.ShowBasicInfo::class.java, ShowPosterBinder().apply {
            onItemClickListener = PosterClickListener()
        })
        adapter.register(ShowSaleRemindBinder.ShowSaleRemindEn::class.java, ShowSaleRemindBinder(countDownCenter).apply {
            setRemindListener(SaleRemindListener())
        })
        adapter.register(ShowCouponBinder.ShowCouponsEn::class.java, ShowCouponBinder().apply {
            setOnCouponClickListener(CouponClickListener())
        })
        adapter.register(ShowPerformanceIntroduceBinder.ShowIntroduceEn::class.java, ShowPerformanceIntroduceBinder().apply {
            listener = IntroduceShowMoreListener()
        })
        adapter.register(ShowWebViewBinder.ShowWebEn::class.java, ShowWebViewBinder(lifecycle).apply {
            onItemClickListener = WebShareListener()
        })
        adapter.register(ShowRelatedPicturesBinder.ShowRelatedPictureEn::class.java, ShowRelatedPicturesBinder())
        adapter.register(ShowTipsBinder.ShowTipsEn::class.java, ShowTipsBinder().apply {
            onItemClickListener = TipsClickListener()
        })
        adapter.register(ShowFaqBinder.ShowFaqEn::class.java, ShowFaqBinder().apply {
            listener = FaqClickListener()
        })
        adapter.register(ShowRecommendTitleBinder.PageTitleEn::class.java, ShowRecommendTitleBinder())
        // Recommended shows are plain ShowEn items, so ShowEn must stay registered for
        // recommendItems to render. A tap opens that show's own detail page.
        adapter.register(ShowEn::class.java, ShowBinder().apply {
            onItemClickListener = object : ShowBinder.OnItemClickListener {
                override fun onItemClick(show: ShowEn) {
                    ShowTrackHelper.trackClickRecommendShow(context, show)
                    FlutterRouterUtils.toShowDetail(show.getShowId(), context)
                }
            }
        })
        recyclerView.adapter = adapter
    }

    /** The anchor tabs: the show's introduction, the notices for buyers, the recommendations. */
    fun initSmartTabAdapter() {
        // Builds one tab per AnchorEnum value, in declaration order, so a tab's position equals
        // the enum ordinal that onTabChangeSelect looks up. getValue throws NoSuchElementException
        // if anchorTitles lacks a title for a value.
        tabAdapter.setData(AnchorEnum.values().map { anchor ->
            HomeCategoryEn().apply {
                categoryCode = anchor.name
                categoryName = getString(anchorTitles.getValue(anchor))
            }
        })
        uiView?.setTabAdapter(tabAdapter)
    }

    /** Scrolls the list to the first floor of the tab's section. */
    fun onTabChangeSelect(pos: Int) {
        // A position beyond the enum leaves the list where it is, and so does a section with no
        // floor yet, such as recommendations before they load. For example, with items [poster,
        // coupon, introduction, web, tips], the NOTICE tab finds the tips floor at index 4 and
        // scrolls it to the top.
        val anchor = AnchorEnum.values().getOrNull(pos) ?: return
        val index = items.indexOfFirst { anchorOf(it) == anchor }
        if (index < 0) return
        (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
    }

    /**
     * Only the first floor of each section matters to onTabChangeSelect. Introduction and web
     * content map to WEB_VEW, tips and FAQ to NOTICE, and the recommendation title to RECOMMEND;
     * other items belong to no tab.
     */
    private fun anchorOf(item: Any): AnchorEnum? = when (item) {
        is ShowPerformanceIntroduceBinder.ShowIntroduceEn, is ShowWebViewBinder.ShowWebEn -> AnchorEnum.WEB_VEW
        is ShowTipsBinder.ShowTipsEn, is ShowFaqBinder.ShowFaqEn -> AnchorEnum.NOTICE
        is ShowRecommendTitleBinder.PageTitleEn -> AnchorEnum.RECOMMEND
        else -> null
    }

    internal fun onDetailLoaded(detail: ShowDetailEn) {
        uiView?.setBottomBarView(detail)
        basicInfo.show = detail
        // The notice is copied in here because the notice request may have finished before the
        // detail did.
        basicInfo.notice = homeNotice
        rebuildItems()
        // Tips and recommendations are requested only once the detail is known, so their callbacks
        // find a detail when they call rebuildItems.
        model.loadTips().subscribe(ShowDetailTipsCallback(detail))
        model.loadRecommends().subscribe(ShowListCallback())
        // A show not yet on sale, or short of tickets, may already carry the user's reminder.
        if (UserManager.get().isHasLogined && (detail.isPending || detail.isLakeTicket)) {
            model.loadReservations().subscribe(ReservationStatusCallback())
        }
        ShowTrackHelper.trackShowDetail(context, detail, detail.isCountDown)
    }

    /** A show counting down to its sale shows the remind floor; its state comes from the server. */
    internal fun runSnapUpCheck() {
        // Only shows counting down to sale are checked. A logged-out user sees the remind button
        // off without any request. A logged-in user gets the server state with remindFlag false,
        // so nothing changes on the server.
        val show = model.getShowEn() ?: return
        if (!show.isCountDown) return
        if (UserManager.get().isHasLogined) {
            model.loadReservations().subscribe(ReservationCheckCallback(show, false))
        } else {
            uiView?.setGrabRemindStatus(false)
        }
    }

    internal fun refreshListAccess() {
        adapter.notifyDataSetChanged()
    }

    /**
     * The reminder state of the server has come: with remindFlag (the user asked to change it) the
     * reminder is turned the other way, else the page shows the state.
     */
    internal fun onRemindStateChanged(showEn: ShowEn, enabled: Boolean, remindFlag: Boolean) {
        // Three cases. With remindFlag false, the server state is copied to the remind floor and
        // the button. With remindFlag true and enabled true, the reminder is cancelled. With
        // remindFlag true and enabled false, a reservation of type reservation is made, and its
        // RemindCallback calls back here with remindFlag false to show the new state.
        if (!remindFlag) {
            getSaleRemindEn()?.hasRemind = enabled
            uiView?.setGrabRemindStatus(enabled)
            adapter.notifyDataSetChanged()
        } else if (enabled) {
            model.cancelReserve(TYPE_RESERVATION).subscribe(CancelRemindCallback())
        } else {
            model.reserve(TYPE_RESERVATION).subscribe(RemindCallback(showEn))
        }
    }

    /**
     * Finds the remind floor in the current items. Returns null when the show is not counting down
     * or before the first rebuild.
     */
    fun getSaleRemindEn(): ShowSaleRemindBinder.ShowSaleRemindEn? =
        items.firstOrNull { it is ShowSaleRemindBinder.ShowSaleRemindEn } as ShowSaleRemindBinder.ShowSaleRemindEn?

    internal fun setCouponsAccess(coupons: List<CouponVO>?) {
        // Each coupon becomes its own floor: three coupons give three ShowCouponsEn items, each
        // wrapping a one-element list. Before the detail is ready the list is not rebuilt, since
        // onDetailLoaded later rebuilds it from these buffers.
        basicInfo.coupons = coupons
        couponItems.clear()
        coupons?.forEach { couponItems.add(ShowCouponBinder.ShowCouponsEn(listOf(it))) }
        if (isDataReady) rebuildItems()
    }

    internal fun onNoticeLoaded(notice: NoticeEn) {
        // A pop-up notice (e.g. health terms) must be agreed to once per show before buying.
        if (notice.isPopUps) {
            // Without a FragmentActivity the dialog cannot be shown, and the notice is dropped.
            val activity = activity as? FragmentActivity ?: return
            // The dialog shows only while the stored setting for this show's key is empty. The key
            // joins HEALTH_AGREEMENT_KEY and showId, so each show is tracked on its own. Pop-up
            // notices never become the banner.
            if (AgreementUtil.getSettingString(HEALTH_AGREEMENT_KEY + model.showId, "").isEmpty()) {
                HealthAgreementDialog.newInstance(model.showId, notice).show(activity.supportFragmentManager, HEALTH_AGREEMENT_TAG)
            }
            return
        }
        // A banner notice is kept both on the presenter and on the poster item. Only a redraw is
        // needed, because basicInfo is already in items once the detail is ready.
        homeNotice = notice
        basicInfo.notice = notice
        if (isDataReady) adapter.notifyDataSetChanged()
    }

    internal fun onTipsLoaded(tips: ShowDetailTipsEn?, detail: ShowDetailEn) {
        // A null tips body keeps the old tip floors. Otherwise the buffer is rebuilt from scratch,
        // so a repeated load does not duplicate floors. It always gets two tip floors, plus an FAQ
        // floor only when ticketInstructions is not empty.
        if (tips == null) return
        tipItems.clear()
        tipItems.add(ShowTipsBinder.ShowTipsEn(3, detail.showType, tips.ticketInstructions))
        tipItems.add(ShowTipsBinder.ShowTipsEn(4, detail.showType, tips.observationInstructions))
        if (!tips.ticketInstructions.isNullOrEmpty()) tipItems.add(ShowFaqBinder.ShowFaqEn(tips.ticketInstructions))
        rebuildItems()
    }

    internal fun onRecommendLoaded(shows: List<ShowEn>?) {
        // The buffer is cleared first, so repeated loads replace rather than append. The title
        // floor is added only when there is at least one show, so an empty result removes the
        // section and leaves the RECOMMEND tab nothing to scroll to.
        recommendItems.clear()
        if (!shows.isNullOrEmpty()) {
            recommendItems.add(ShowRecommendTitleBinder.PageTitleEn(getString(R.string.show_detail_recommend), 11))
            recommendItems.addAll(shows)
        }
        rebuildItems()
    }

    /**
     * Buffers filled by onTipsLoaded and onRecommendLoaded. Every rebuild copies both into items,
     * so a rebuild from any callback keeps the other callbacks' floors.
     */
    private val tipItems = ArrayList<Any>()
    private val recommendItems = ArrayList<Any>()

    /** Lays the floors out: poster, remind, coupons, introduction, details, pictures, notices, recommendations. */
    private fun rebuildItems() {
        // Nothing is built before the detail exists. The existing remind item is taken before
        // clearing, so its hasRemind state survives the rebuild; a new one is made only when none
        // exists.
        val detail = model.getDetail() ?: return
        val saleRemind = getSaleRemindEn()
        items.clear()
        items.add(basicInfo)
        if (detail.isCountDown) items.add(saleRemind ?: ShowSaleRemindBinder.ShowSaleRemindEn(detail))
        items.addAll(couponItems)
        items.add(ShowPerformanceIntroduceBinder.ShowIntroduceEn(detail.showType, detail.showSummary, detail.content))
        // The web floor appears only when there is content, while the introduction floor is always
        // added.
        if (!detail.content.isNullOrEmpty()) items.add(ShowWebViewBinder.ShowWebEn(detail.content, 12))
        if (!detail.relatedPictures.isNullOrEmpty()) {
            items.add(ShowRelatedPicturesBinder.ShowRelatedPictureEn(getString(R.string.show_detail_related_pictures),
                R.drawable.ic_show_detail_performance, detail.relatedPictures))
        }
        items.addAll(tipItems)
        items.addAll(recommendItems)
        adapter.notifyDataSetChanged()
    }

    /** The buy button: reserve a show not on sale, register for a sold-out one, else pick tickets. */
    fun toNext() {
        // The order of checks decides the action. A pending show is reserved even if it is also
        // short of tickets. A show short of tickets gets a stock registration. Sold-out, completed
        // or cancelled shows do nothing, and every other show goes to ticket picking.
        val show = model.getShowEn() ?: return
        when {
            show.isPending -> reserve(TYPE_RESERVATION, show)
            show.isLakeTicket -> reserve(TYPE_OOS, show)
            show.isSoldOut || show.isCompleted || show.isCancel -> return
            else -> {
                ShowTrackHelper.trackClickBuy(context, show, show.isCountDown)
                RouteHelper.build("show_pick_ticket").with("buy:show", show).go(context)
            }
        }
    }

    private fun reserve(type: String, show: ShowEn) {
        // A logged-out user is sent to login and nothing is reserved. The loading shown here is
        // ended by ReservationCallback in every outcome.
        if (!checkLogin()) return
        showLoadingDialog()
        model.reserve(type).subscribe(ReservationCallback(type, show))
    }

    private fun checkLogin(): Boolean {
        // The login page is opened with REQUEST_LOGIN so that onActivityResult can reload
        // afterwards. Without an activity nothing opens, and the action is still refused.
        if (UserManager.get().isHasLogined) return true
        activity?.let { FlutterRouterUtils.toLogin(REQUEST_LOGIN, it) }
        return false
    }

    /** The sessions and price levels, read only. */
    fun toPreview() {
        val show = model.getShowEn() ?: return
        RouteHelper.build("show_view_seatplan").with("buy:show", show).go(context)
    }

    fun gotoGrabTicketStrategy() {
        val show = model.getShowEn() ?: return
        // The whole ShowEn goes in as the show extra, so it has to be a type that Intent.putExtra
        // accepts.
        context.startActivity(Intent(context, GrabStrategyActivity::class.java).putExtra("show", show))
    }

    /** The bottom bar's remind button asks for the reminder on (true) or off. */
    fun onGrabRemind(remind: Boolean) {
        val show = model.getShowEn() ?: return
        // The requested direction is not sent. The current server state is fetched first, and
        // onRemindStateChanged turns it the other way.
        if (!checkLogin()) return
        model.loadReservations().subscribe(ReservationCheckCallback(show, true))
    }

    fun gotoCustomer() {
        // Records a customer-service event for this show before opening the question page.
        ShowTrackHelper.trackOnlineCustomer(context, MTLScreenEnum.SHOW_DETAIL.screenUrl, model.showId, ShowTrackHelper.CustomerType.FAQ)
        RouteHelper.build("other_question").go(context)
    }

    fun toShare() {
        val show = model.getShowEn() ?: return
        val activity = activity as? FragmentActivity ?: return
        val dialog = AppShareDialog.newInstance(false)
        // The chosen channel is handed to shareShow, with the activity and show captured here.
        dialog.onShareListener = object : AppShareDialog.OnShareListener {
            override fun onShare(share: ShareEnum) {
                shareShow(activity, show, share)
            }
        }
        dialog.show(activity.supportFragmentManager)
        ShowTrackHelper.clickShare(context, show)
    }

    private fun shareShow(activity: Activity, show: ShowEn, share: ShareEnum) {
        // Builds a web-page message that takes the show name as title, its city and venue as
        // description, shareUrl as the link and the poster as the image.
        val message = ShareWebpageMessage()
        message.title = show.showName
        message.description = show.cityBothVenueName
        message.url = shareUrl(show)
        message.imageUrl = show.posterURL
        ShareHelper(activity).share(share, message)
        ShowTrackHelper.trackShare(context, show.getShowId())
    }

    /**
     * For show id 42, the link is API_BASE_SERVER_URL followed by show/42.
     */
    private fun shareUrl(show: ShowEn) = AppConfig.API_BASE_SERVER_URL + "show/" + show.getShowId()

    /**
     * Any other request code, or a return without login, is ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Back from logging in: the reminder state and coupons now belong to the user.
        if (requestCode == REQUEST_LOGIN && UserManager.get().isHasLogined) refreshData()
    }

    private inner class PosterClickListener : ShowPosterBinder.ShowPosterClickListener {
        /**
         * Marks the notice read and clears it from both the presenter and the poster item; the
         * list is not redrawn here.
         */
        override fun onClickCloseNotice(noticeEn: NoticeEn) {
            NoticeReadHelper.markRead(noticeEn.noticeId)
            homeNotice = null
            basicInfo.notice = null
        }

        override fun onClickCoupon(coupons: List<CouponVO>?) {
            // Scrolls to the first coupon floor; with no coupons, nothing moves.
            val index = items.indexOfFirst { it is ShowCouponBinder.ShowCouponsEn }
            if (index >= 0) (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
        }

        override fun onClickCombo(coupons: List<ComboActivitiesEn>?) {
        }

        override fun onClickPreSale() {
            toPreview()
        }

        override fun onClickServiceTips(serviceTipEn: ServiceTipsEn) {
        }
    }

    private inner class SaleRemindListener : ShowSaleRemindBinder.RemindListener {
        override fun onCountdownEnd() {
            // When the sale countdown ends, the page reloads to fetch the show's new state. While
            // a load is still running, the reload is skipped.
            if (isDataReady) refreshData()
        }

        override fun onRemindToggled(position: Int, showEn: ShowEn, isRemind: Boolean) {
            // The toggled value is passed on, but onGrabRemind decides the direction from the
            // server state.
            onGrabRemind(isRemind)
        }
    }

    private inner class CouponClickListener : ShowCouponBinder.OnCouponClickListener {
        override fun onCouponClick(multiple: Boolean, coupon: CouponVO?) {
            // Null taps and coupons already obtained are ignored. The loading shown below is ended
            // in every CouponObtainCallback outcome, including a false result routed to onFailure.
            if (coupon == null || coupon.obtained) return
            if (!checkLogin()) return
            showLoadingDialog()
            model.obtainCoupon(coupon.couponId).subscribe(CouponObtainCallback(coupon))
        }
    }

    private inner class IntroduceShowMoreListener : ShowPerformanceIntroduceBinder.OnIntroduceShowMoreListener {
        override fun onShowMoreClick(title: String, item: ShowPerformanceIntroduceBinder.ShowIntroduceEn) {
            // Opens the introduction's full content in the web dialog.
            showWebDialog(title, item.webData)
        }
    }

    /** The share icons under the introduction share the show as the title bar's share does. */
    private inner class WebShareListener : ShowWebViewBinder.OnShareClickListener {
        override fun onShareClick(share: ShareEnum) {
            val show = model.getShowEn() ?: return
            val activity = activity as? FragmentActivity ?: return
            // The poster option opens the share-poster page with the same link that other shares
            // use. Every other option goes through shareShow.
            if (share == ShareEnum.POSTER) {
                FlutterRouterUtils.toShowSharePoster(show.getShowId(), show.showTime, null, show.showName, show.venueName,
                    shareUrl(show), show.posterURL, null, null, activity)
            } else {
                shareShow(activity, show, share)
            }
        }
    }

    private inner class TipsClickListener : ShowTipsBinder.OnItemClickListener {
        override fun onItemClick(title: String, tips: ShowTipsBinder.ShowTipsEn, key: String?) {
            showWebDialog(title, tipsHtml(tips.dataList))
        }
    }

    private inner class FaqClickListener : ShowFaqBinder.OnFaqClickListener {
        override fun onFaqClick(faq: ShowFaqBinder.ShowFaqEn) {
            showWebDialog(getString(R.string.show_detail_faq), tipsHtml(faq.faqList))
        }
    }

    /**
     * Each tip becomes a heading and a paragraph, the heading falling back from name to tagContent
     * to nothing. For example, name null, tagContent Seat and value Row A give <h4>Seat</h4><p>Row
     * A</p>; a null list gives an empty string.
     */
    private fun tipsHtml(tips: List<ShowBuyTipInfoEn>?): String =
        tips.orEmpty().joinToString("") { "<h4>${it.name ?: it.tagContent ?: ""}</h4><p>${it.value ?: ""}</p>" }

    private fun showWebDialog(title: String?, html: String?) {
        // Without a FragmentActivity, no dialog opens.
        val activity = activity as? FragmentActivity ?: return
        ShowDetailWebDialog.newInstance(title, html).show(activity.supportFragmentManager, "showDetailWeb")
    }

    /** Turns the sale reminder on: the remind floor and button show it. 1106 means it was on already. */
    internal inner class RemindCallback(private val show: ShowEn) : ResponseSubscriber<ReserveResponse>() {
        /**
         * Reached from onRemindStateChanged with remindFlag true. It sends the success back with
         * remindFlag false, so the remind floor and the button show the reminder on.
         */
        override fun onSuccess(data: ReserveResponse?) {
            ShowTrackHelper.trackShowRemind(context, SiteManager.getInstance().currentSite, show, true)
            onRemindStateChanged(show, true, false)
            ToastUtils.show(context, getString(R.string.show_register_success_notice))
        }

        override fun onFailure(code: Int, message: String?) {
            // Other failures only toast, and the remind state stays unchanged.
            if (code == 1106) onRemindStateChanged(show, true, false) else ToastUtils.show(context, message)
        }

        override fun onError(e: Throwable) {
        }
    }

    companion object {
        /**
         * The intent extra read by initArguments.
         */
        const val EXTRA_SHOW_ID = "showId"
        /**
         * Reservation types sent to the model; the callbacks also compare the same literal
         * strings.
         */
        const val TYPE_RESERVATION = "reservation"
        const val TYPE_OOS = "oos"
        /**
         * Request code for the login page, matched in onActivityResult.
         */
        const val REQUEST_LOGIN = 531
        const val HEALTH_AGREEMENT_TAG = "healthAgreement"
        /**
         * Prefix of the per-show setting key that is checked before the health agreement dialog
         * shows.
         */
        private const val HEALTH_AGREEMENT_KEY = "health_agreement_"

        /**
         * Titles for the anchor tabs; it must cover every AnchorEnum value for
         * initSmartTabAdapter.
         */
        private val anchorTitles = mapOf(
            AnchorEnum.WEB_VEW to R.string.show_detail_anchor_detail,
            AnchorEnum.NOTICE to R.string.show_detail_anchor_notice,
            AnchorEnum.RECOMMEND to R.string.show_detail_anchor_recommend
        )
    }

    /******************************************预约监听********************************************/
    inner class ReservationCallback(private val type: String, private val en: ShowEn) :
        ResponseSubscriber<ReserveResponse>() {
        /**
         * The type decides the path. oos records a stock registration and any other type records a
         * remind; both disable the button with the matching done label.
         */
        override fun onSuccess(data: ReserveResponse?) {
            reloadFromBase()
            if ("oos" == type) {
                ShowTrackHelper.trackStockRegister(getView()!!.context, SiteManager.getInstance().currentSite, en, true)
                ToastUtils.show(getView()!!.context, getString(R.string.show_stock_register_success_notice))
                getView()!!.setReservationStatus(false, getString(R.string.show_had_register))
            } else {
                ShowTrackHelper.trackShowRemind(getView()!!.context, SiteManager.getInstance().currentSite, en, true)
                getView()!!.setReservationStatus(false, getString(R.string.show_had_reminded))
                ToastUtils.show(getView()!!.context, getString(R.string.show_register_success_notice))
            }
        }

        override fun onFailure(code: Int, message: String?) {
            reloadFromBase()
            // 1106 and 1107 set the same labels as the matching successes but are tracked as
            // false. Other codes end the loading with no message.
            if (code == 1106) {
                getView()!!.setReservationStatus(false, getString(R.string.show_had_reminded))
                //分析
                ShowTrackHelper.trackShowRemind(getView()!!.context, SiteManager.getInstance().currentSite, en, false)
            } else if (code == 1107) {
                getView()!!.setReservationStatus(false, getString(R.string.show_had_register))
                //分析
                ShowTrackHelper.trackStockRegister(getView()!!.context, SiteManager.getInstance().currentSite, en, false)
            }

        }

        override fun onError(throwable: Throwable) {
            // Only ends the loading started in reserve.
            reloadFromBase()
        }

    }
}
