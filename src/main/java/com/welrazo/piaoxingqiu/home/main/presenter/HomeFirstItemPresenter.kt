/*
 * Builds and maintains the home screen's mixed list of server floor rows, dismissible notice cards
 * and paged hot shows, all shown through one MultiTypeAdapter over itemList. refreshData starts
 * four independent loads: home floors, notices, the approaching order and the first page of hot
 * shows. The floor, notice, coupon and show loads store their results in fields and call
 * refreshItemList. refreshItemList rebuilds itemList from those fields, but only once the floor
 * request has answered (isRefreshDone). Cards go in at bannerPosition, just after the banner
 * floor, and shows follow the floors behind the model's title row. Close callbacks from the
 * binders null the matching field and remove the row in place, and load-more pages are appended
 * directly to both itemList and showList.
 */
package com.welrazo.piaoxingqiu.home.main.presenter

import android.os.Handler
import android.text.TextUtils
import androidx.annotation.ColorInt
import com.chenenyu.router.Router
import com.drakeet.multitype.MultiTypeAdapter
import com.weltavan.android.trackdata.NMWTrackDataApi
import com.weltavan.android.utility.utils.ArrayUtils
import com.weltavan.android.utility.utils.app.LogUtils
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.adapter.homeHolder.HomeNoticeBinder
import com.welrazo.piaoxingqiu.app.adapter.homeHolder.HomeOrderPreBinder
import com.welrazo.piaoxingqiu.app.adapter.homeHolder.ShowBinder
import com.welrazo.piaoxingqiu.app.base.BasePresenter2.ResultCallback
import com.welrazo.piaoxingqiu.app.base.multi.MultiPresenter
import com.welrazo.piaoxingqiu.app.event.LoginEvent
import com.welrazo.piaoxingqiu.app.entity.api.ApproachingOrderEn
import com.welrazo.piaoxingqiu.home.entity.api.FloorBean
import com.welrazo.piaoxingqiu.app.entity.api.NoticeEn
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.api.VersionUpdateEn
import com.welrazo.piaoxingqiu.app.entity.internal.PaymentRequestEn
import com.welrazo.piaoxingqiu.app.network.NetworkErrorHelper
import com.welrazo.piaoxingqiu.app.network.NetworkException
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.AgreementUtil as LayoutManagerPrefs
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.DialogFragmentBuilder
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.helper.ShowTrackHelper2
import com.welrazo.piaoxingqiu.home.main.HomeFirstView as HomeView
import com.welrazo.piaoxingqiu.home.main.adapter.HomeBannerBinder
import com.welrazo.piaoxingqiu.home.main.adapter.HomeHorizontalScrollBinder
import com.welrazo.piaoxingqiu.home.main.adapter.HomeHotBuyBinder
import com.welrazo.piaoxingqiu.home.main.adapter.HomeOnePlusThreeBigBinder
import com.welrazo.piaoxingqiu.home.main.adapter.HomeOnePlusThreeLittleBinder
import com.welrazo.piaoxingqiu.home.main.adapter.HomeTitleOneBinder
import com.welrazo.piaoxingqiu.home.main.adapter.HomeTitleTabBinder
import com.welrazo.piaoxingqiu.home.main.adapter.HomeUpdateBinder
import com.welrazo.piaoxingqiu.home.main.model.HomeModel
import com.welrazo.piaoxingqiu.home.main.model.HomeModelImpl
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus

/**
 * Builds its HomeModelImpl from homeFragment.context!!, so the view must already have a context
 * when the presenter is created, or construction throws a NullPointerException.
 */
class HomeFirstItemPresenter(homeFragment: HomeView) : MultiPresenter<HomeView, HomeModel>(
    homeFragment, HomeModelImpl(
        homeFragment.context!!
    )
) {

    /**
     * Gate for refreshItemList: false from refreshData until the home-floor request answers with
     * success, a false result or an error. Notice, coupon and show results that arrive earlier are
     * kept in their fields and drawn by the next rebuild after this turns true.
     */
    private var isRefreshDone: Boolean = false
    /**
     * Server notice card, set or cleared by getNotices and cleared when its card is closed;
     * refreshItemList gives it fixed margins before inserting it.
     */
    private var itemNotice: NoticeEn? = null
    /**
     * New-user coupon card built locally by getNewUserCoupon; null when there is no coupon content
     * to show or after its card is closed.
     */
    private var itemNewUserCoupon: NoticeEn? = null
    /**
     * Unpaid order card from getNotices; it is nulled when the user closes it, so later rebuilds
     * skip it.
     */
    private var itemPreOrder: OrderEn? = null
    /**
     * Version update card from getNotices; nulled on close so the next rebuild does not reinsert
     * it.
     */
    private var itemUpdate: VersionUpdateEn? = null

    // insert position for notice items, right after the banner floor
    private var bannerPosition = 0

    /**
     * Backing list of the adapter, rebuilt whole by refreshItemList and edited in place by close
     * callbacks and load-more, with the adapter notified after each change.
     */
    internal val itemList = CopyOnWriteArrayList<Any>()

    private val bannerBinder = HomeBannerBinder()
    /**
     * Floor rows from the last successful home refresh, in server order with each title row before
     * its room row; kept as they are across failed refreshes.
     */
    private val floorItems: ArrayList<Any> = ArrayList()
    /**
     * Hot shows loaded so far: replaced by a reset-offset refresh, extended by each load-more
     * page, and appended after the floors on every rebuild.
     */
    internal val showList: ArrayList<Any> = ArrayList()
    internal val adapter = MultiTypeAdapter(itemList)

    /**
     * Type tag of the last floor row added; each new row copies it into bean.lastType before
     * replacing it, so each bean carries the type of the row before it.
     */
    private var lastType = "NONE"

    /**
     * Adds a plain title row only when the floor has a non-empty title; a floor without one gets
     * no title row and leaves lastType unchanged.
     */
    private fun addTitleOneItem(bean: FloorBean) {
        if (!TextUtils.isEmpty(bean.title)) {
            bean.lastType = lastType
            lastType = "one"
            floorItems.add(HomeTitleOneBinder.HomeTitleOneEn(bean))
        }
    }

    /**
     * Records the order id through LayoutManagerPrefs and clears itemPreOrder so later rebuilds
     * skip it. Then removes just the row at the given adapter position instead of rebuilding the
     * list.
     */
    private fun onUnpaidOrderClosed(en: OrderEn, position: Int) {
        LayoutManagerPrefs.setHomeUnpaidOrderClosed(en.orderId)
        itemPreOrder = null

        itemList.removeAt(position)
        adapter.notifyItemRemoved(position)
    }

    /**
     * Adds a tab-style title row only when the floor's current room has a non-empty title; a null
     * curRoom counts as empty here.
     */
    private fun addTitleTabItem(bean: FloorBean) {
        val curRoom = bean.curRoom
        if (!TextUtils.isEmpty(curRoom?.title)) {
            bean.lastType = lastType
            lastType = "tab"
            floorItems.add(HomeTitleTabBinder.HomeTitleTabEn(bean))
        }
    }

    /**
     * For each floor, in order, adds at most one title row and then at most one room row. Example:
     * a titled banner floor followed by a titled hot-buy floor yields title, banner, title,
     * hot-buy.
     */
    private fun addFloors(list: List<FloorBean>) {
        for (bean in list) {
            if (bean.isTabType()) {
                addTitleTabItem(bean)
            } else {
                addTitleOneItem(bean)
            }
            addRoomItem(bean)
        }
    }

    /**
     * Picks the row kind from the room's type checks in this order; the first match wins, and a
     * room matching none adds no row. A banner sets bannerPosition to the list size after the add,
     * the index right after the banner: with [title, banner] it is 2. A later banner in the same
     * response overwrites it.
     */
    private fun addRoomItem(bean: FloorBean) {
        val curRoom = bean.curRoom
        if (curRoom.isBanner()) {
            bean.lastType = lastType
            lastType = "HOME_PAGE_BANNER"
            floorItems.add(HomeBannerBinder.HomeBannerEn(bean))
            bannerPosition = floorItems.size
        } else if (curRoom.isOnePlusThree()) {
            bean.lastType = lastType
            lastType = "ONE_PLUS_THREE"
            floorItems.add(HomeOnePlusThreeLittleBinder.HomeOnePlusThreeLittleEn(bean))
        } else if (curRoom.isTopic()) {
            bean.lastType = lastType
            lastType = "RECOMMEND_TOPIC"
            floorItems.add(HomeOnePlusThreeBigBinder.HomeOnePlusThreeBigEn(bean))
        } else if (curRoom.isHotBuy()) {
            bean.lastType = lastType
            lastType = "HOT_BUYING"
            floorItems.add(HomeHotBuyBinder.HomeHotGrabEn(bean))
        } else if (curRoom.isScrollType()) {
            bean.lastType = lastType
            lastType = "scroll"
            floorItems.add(HomeHorizontalScrollBinder.HomeScrollEn(bean))
        }
    }

    /**
     * Reads floorList as filled by the latest refresh and skips null or empty lists.
     */
    private fun addFloorsFromModel() {
        val floorList = model!!.floorList
        if (ArrayUtils.isNotEmpty(floorList)) {
            addFloors(floorList!!)
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    /////////////////////////刷新网络数据////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////

    private fun refreshHomeData() {
        // Success path order: hide loading, end pull-to-refresh, update the state view, rebuild
        // the floors only for a true result, then open the gate and rebuild the whole list.
        val disposable = model!!.refreshData(createParams())
            .subscribe(Consumer { refreshResult ->
                hideLoading()
                uiView!!.finishRefresh(true)
                if (!refreshResult) {
                    uiView!!.refreshMultiStateView(1, 200)
                } else {
                    uiView!!.refreshMultiStateView(0, 200)
                    // Floors are replaced only on a successful result. On a false result or an
                    // error, the previous floorItems stay in place.
                    // Resets the position so a response without a banner does not reuse the
                    // previous banner's index.
                    bannerPosition = 0
                    floorItems.clear()
                    addFloorsFromModel()
                }
                // Set before refreshItemList so the rebuild below is not skipped; on a false
                // result it redraws the old floors with any newer cards and shows.
                isRefreshDone = true
                refreshItemList()
            }, Consumer { throwable ->
                if (throwable is NetworkException && NetworkErrorHelper.isLimitResponse(throwable.getCode())) {
                    Handler().postDelayed(Runnable {
                        hideLoading()
                        uiView!!.finishRefresh(false)
                        uiView!!.refreshMultiStateView(1, throwable.getCode())
                    }, AppManager.get().propertiesEn.getHttpLimitDelayTime().toLong())
                } else if (throwable is NetworkException) {
                    hideLoading()
                    uiView!!.finishRefresh(false)
                    uiView!!.refreshMultiStateView(1, throwable.getCode())
                } else {
                    hideLoading()
                    uiView!!.finishRefresh(false)
                    uiView!!.refreshMultiStateView(1, -1)
                }
                // Error paths open the gate without rebuilding, so the next notice, coupon or show
                // callback that calls refreshItemList draws the list. In the rate-limit branch
                // this runs before the delayed UI update.
                isRefreshDone = true
            })
        disposable.addTo(getCompositeDisposable())
    }


    //////////////////////////////////////////////////////////////////////////////
    /////////////////////////刷新剧目列表////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////

    private fun loadHotShows() {
        // Resets the offset on the shared params so this load starts the show list over.
        // loadMoreData reads the same params without resetting, continuing from the offset that
        // the observers advance.
        val params = getParams()
        params.resetOffset()
        model!!.loadingHotShows(params)
            .subscribe(ShowRefreshObserver())
    }

    /**
     * Rebuilds the list as floors, then cards inserted at bannerPosition, then the show title and
     * shows. Each card goes in at the same index, so later inserts push earlier ones down. With
     * bannerPosition 2 and all four cards: floor0, floor1, coupon, notice, pre-order, update, then
     * the remaining floors. With no banner, bannerPosition is 0 and the cards lead the list.
     */
    internal fun refreshItemList() {
        if (!isRefreshDone) {
            return
        }

        itemList.clear()
        itemList.addAll(floorItems)
        if (itemUpdate != null) {
            itemList.add(bannerPosition, HomeUpdateBinder.HomeUpdateEn(itemUpdate!!))
        }
        if (itemPreOrder != null) {
            itemList.add(bannerPosition, HomeOrderPreBinder.HomeOderPreEn(itemPreOrder!!))
        }
        if (itemNotice != null) {
            // Margins are set on the shared notice object on every rebuild; the coupon card gets
            // none here.
            itemNotice!!.margin = listOf(24, 6, 24, 0)
            itemList.add(bannerPosition, HomeNoticeBinder.HomeNoticeEn(itemNotice!!))
        }
        if (itemNewUserCoupon != null) {
            itemList.add(bannerPosition, HomeNoticeBinder.HomeNoticeEn(itemNewUserCoupon!!))
        }
        if (showList.isNotEmpty()) {
            // The model's title row precedes the shows and is added only when showList has
            // entries.
            itemList.add(model!!.showListTitle)
            itemList.addAll(showList)
        }

        // When there are no floors, cards or shows, the view gets state codes 2 and 510 instead of
        // an adapter notification.
        if (ArrayUtils.isNotEmpty(itemList)) {
            adapter.notifyDataSetChanged()
        } else {
            uiView!!.refreshMultiStateView(2, 510)
        }
    }

    /**
     * Looks up the payment fragment through the router only for its class and passes that class to
     * DialogFragmentBuilder with the order wrapped in PaymentRequestEn. Then reports a click
     * event.
     */
    private fun toPayment(orderEn: OrderEn) {
        val activity = uiView!!.activity
        val paymentRequestEn = PaymentRequestEn(orderEn)
        val dialogFragment =
            Router.build("order_pay").getFragment(activity) as BaseDialogFragment
        DialogFragmentBuilder(uiView!!.context, uiView!!.activityFragmentManager, dialogFragment.javaClass)
            .putArgs("paymentRequest", paymentRequestEn)
            .show()

        NMWTrackDataApi.onUmengEvent(activity, "click_order_to_payment")
    }

    /**
     * Runs only when the login event flags a provided coupon or comes from the coupon page; a null
     * event or any other event clears the coupon card. Without a provided coupon the card gets the
     * old-user title and text. With one it gets the success title, a coupon_list link, and
     * firstDisplay from the coupon page or secondDisplay otherwise.
     */
    fun getNewUserCoupon(loginEvent: LoginEvent?) {
        if (loginEvent?.providerNewUserCoupon == true || loginEvent?.fromPage.equals("from_new_user_coupon")) {
            val disposable = model!!.newUserCoupon.subscribe(Consumer { itemEn ->
                val noticeEn = NoticeEn()
                noticeEn.noticeCanDelete = true
                // loginEvent is non-null here, because the guard above is false for a null event.
                if (!loginEvent!!.providerNewUserCoupon) {
                    // Falls back to the local string resources when the server title is null.
                    noticeEn.noticeTitle = itemEn.oldUserTitle ?: getString(R.string.coupon_received_failed)
                    noticeEn.noticeContent = itemEn.oldDisplay
                } else {
                    noticeEn.noticeTitle = itemEn.successTitle ?: getString(R.string.coupon_received_success)
                    noticeEn.noticeMoreUrl = "coupon_list"
                    if (loginEvent.fromPage.equals("from_new_user_coupon")) {
                        noticeEn.noticeContent = itemEn.firstDisplay
                    } else {
                        noticeEn.noticeContent = itemEn.secondDisplay
                    }
                }

                // A card with null or empty content is dropped, so a missing display text clears
                // any earlier coupon card; every outcome, errors included, ends in a rebuild.
                if (!noticeEn.noticeContent.isNullOrEmpty()) {
                    itemNewUserCoupon = noticeEn
                    refreshItemList()
                } else {
                    itemNewUserCoupon = null
                    refreshItemList()
                }
            }, Consumer{ e ->
                LogUtils.e("Error", "E:$e")
                itemNewUserCoupon = null
                refreshItemList()
            })
            getCompositeDisposable().add(disposable)
        } else {
            itemNewUserCoupon = null
            refreshItemList()
        }
    }

    /**
     * Replaces all three card fields from one response, so a card absent from it disappears on the
     * next rebuild; an error clears all three.
     */
    fun getNotices() {
        val disposable = model!!.notices.subscribe(Consumer { homeItemNotices->
            itemNotice = homeItemNotices.notice
            itemPreOrder = homeItemNotices.preOrder
            itemUpdate = homeItemNotices.update

            refreshItemList()

        }, Consumer { e->
            LogUtils.e("Error", "E:$e")
            itemNotice = null
            itemPreOrder = null
            itemUpdate = null
            refreshItemList()
        })
        getCompositeDisposable().add(disposable)
    }

    /**
     * Wires the binder callbacks to this presenter's fields, registers the binders by row class
     * and hands the adapter to the view. Banner scroll colors go to the view. Close callbacks null
     * the matching field before removing the row, so a later refreshItemList does not bring it
     * back.
     */
    fun initAdapter() {
        bannerBinder.setOnBannerPageChange(object : HomeBannerBinder.OnBannerPageChangeListener {

            override fun onPageScrolled(@ColorInt colorAlpha: Int) {
                uiView?.refreshByBannerPageChange(colorAlpha)
            }

        })
        val noticeBinder = HomeNoticeBinder()

        noticeBinder.closeCallback = (object : HomeNoticeBinder.NoticeCloseCallback {

            override fun onClosed(position: Int, noticeEn: NoticeEn) {
                // The new-user coupon card shares this binder; it is no server notice to record.
                if (noticeEn === itemNewUserCoupon) {
                    itemNewUserCoupon = null
                } else {
                    LayoutManagerPrefs.setHomeNoticeClosed(noticeEn.noticeId)
                    itemNotice = null
                }

                // Removes by the position the binder reports, against the current itemList, rather
                // than rebuilding.
                itemList.removeAt(position)
                adapter.notifyItemRemoved(position)
            }

        })
        val preOrderBinder = HomeOrderPreBinder()

        preOrderBinder.closeCallback = (object : HomeOrderPreBinder.OrderCloseCallback {

            override fun onClosed(position: Int, closed: Boolean, data: OrderEn) {
                onUnpaidOrderClosed(data, position)
            }

        })
        preOrderBinder.listener = (object : HomeOrderPreBinder.OrderItemClickListener {

            override fun onItemClick(order: OrderEn) {
                toPayment(order)
            }
        })
        val updateBinder = HomeUpdateBinder()

        updateBinder.setCloseCallback(object : HomeUpdateBinder.CloseCallback {

            override fun onClosed(position: Int, data: VersionUpdateEn) {
                // Records the closed version through LayoutManagerPrefs, keyed by updateVersion.
                LayoutManagerPrefs.setUpdateVersionClosed(data.updateVersion)

                itemUpdate = null

                itemList.removeAt(position)
                adapter.notifyItemRemoved(position)
            }

        })

        val titleOneBinder = HomeTitleOneBinder()

        val titleTabBinder = HomeTitleTabBinder()

        val onePlusThreeLittleBinder = HomeOnePlusThreeLittleBinder()

        val onePlusThreeBigBinder = HomeOnePlusThreeBigBinder()

        // Horizontal scroll rows share the view's RecyclerView pool.
        val pool = uiView!!.recyclerViewPool
        val horizontalBinder = HomeHorizontalScrollBinder(pool)

        val hotBuyBinder = HomeHotBuyBinder()

        val showBinder = ShowBinder()
        // Show clicks record entrance and click tracking, then route to show_detail with the show
        // id, the show itself and the home screen name.
        showBinder.onItemClickListener = (object : ShowBinder.OnItemClickListener {
            override fun onItemClick(show: ShowEn) {
                ShowTrackHelper2.registerShowEntranceProperties(uiView!!.activity, "首页热门")
                ShowTrackHelper2.trackClickHotShow(uiView!!.activity, show)
                Router.build("show_detail")
                    .with("showId", show.getShowId())
                    .with("show:show", show)
                    .with("fromWebUrl", MTLScreenEnum.HOME.screenName)
                    .go(uiView!!.context)
            }
        })

        // Rows are matched to binders by their class; shows are put into itemList as plain ShowEn
        // objects, so their binder is keyed on ShowEn itself.
        adapter.register(HomeBannerBinder.HomeBannerEn::class.java, bannerBinder)
        adapter.register(HomeNoticeBinder.HomeNoticeEn::class.java, noticeBinder)
        adapter.register(HomeOrderPreBinder.HomeOderPreEn::class.java, preOrderBinder)
        adapter.register(HomeUpdateBinder.HomeUpdateEn::class.java, updateBinder)
        adapter.register(HomeOnePlusThreeLittleBinder.HomeOnePlusThreeLittleEn::class.java, onePlusThreeLittleBinder)
        adapter.register(HomeOnePlusThreeBigBinder.HomeOnePlusThreeBigEn::class.java, onePlusThreeBigBinder)
        adapter.register(HomeTitleOneBinder.HomeTitleOneEn::class.java, titleOneBinder)
        adapter.register(HomeTitleTabBinder.HomeTitleTabEn::class.java, titleTabBinder)
        adapter.register(HomeHotBuyBinder.HomeHotGrabEn::class.java, hotBuyBinder)
        adapter.register(HomeHorizontalScrollBinder.HomeScrollEn::class.java, horizontalBinder)
        adapter.register(ShowEn::class.java, showBinder)

        uiView!!.setAdapter(adapter)
    }

    /**
     * True once a banner floor was added by the latest successful refresh, because bannerPosition
     * is the list size after the add and so at least 1. Before any refresh it stays 0.
     */
    fun isBannerExist() = bannerPosition != 0

    /**
     * Posts the approaching order as a sticky EventBus event, so subscribers that register later
     * still receive the latest value.
     */
    fun loadingApproachShow() {
        val disposable = model!!.approachingShowOrder
            .subscribe(ApproachingConsumer, ApproachingErrorConsumer)
        getCompositeDisposable().add(disposable)
    }

    /**
     * isLoadMoreEnd decides from the page whether more pages remain; failures pass null.
     */
    private fun finishLoad(list: List<ShowEn>?) {
        uiView!!.finishLoadMore(isLoadMoreEnd(list))
    }

    /**
     * Shows the loading indicator that refreshHomeData hides in each of its outcomes.
     */
    fun loadingDataWithLoadingDialog() {
        showLoading(false)
        refreshData()
    }

    /**
     * Closes the gate first so the three other loads cannot rebuild the list before the floor
     * request answers; the four requests may finish in any order.
     */
    override fun refreshData() {
        isRefreshDone = false
        refreshHomeData()
        loadHotShows()
        loadingApproachShow()
        getNotices()
    }

    /**
     * Uses the params as the last load left them, so the offset continues after the pages already
     * shown.
     */
    override fun loadMoreData() {
        model!!.loadingHotShows(getParams())
            .subscribe(ShowListObserver())
    }

    fun startBannerTurning() {
        bannerBinder.startBannerTurning()
    }

    fun stopBannerTurning() {
        bannerBinder.stopBannerTurning()
    }

    private object ApproachingConsumer :Consumer<List<ApproachingOrderEn>>{
        override fun accept(approachingOrders: List<ApproachingOrderEn>) {
            // Only the first order is considered, and only when its isShowApproaching flag is set;
            // otherwise an empty placeholder order replaces the sticky value.
            if(ArrayUtils.isNotEmpty(approachingOrders) && approachingOrders!![0].isShowApproaching){
                EventBus.getDefault().postSticky(approachingOrders[0])
            } else {
                EventBus.getDefault().postSticky(ApproachingOrderEn.getEmptyApproachingOrder())
            }
        }

    }
    private object ApproachingErrorConsumer:Consumer<Throwable>{
        /**
         * Errors are only logged and no event is posted, so the previous sticky order stays in
         * place.
         */
        override fun accept(e: Throwable) {
            LogUtils.e("Error", "E:$e")
        }

    }

    /**
     * Handles the reset-offset first page of hot shows. Success ends pull-to-refresh and sets the
     * success state first. A null or empty page then returns before touching showList, keeping the
     * shows already there.
     */
    inner class ShowRefreshObserver : ResultCallback<List<ShowEn>>() {

        override fun onResultSuccess(showList: List<ShowEn>?) {
            uiView!!.finishRefresh(true)
            uiView!!.refreshMultiStateView(0, 200)
            if (showList == null || showList.isEmpty()) {
                return
            }

            this@HomeFirstItemPresenter.showList.clear()
            // Sets a top margin on the first show only, changing the received object.
            showList[0].firstMarginTop = 12
            this@HomeFirstItemPresenter.showList.addAll(showList)
            refreshItemList()
            // Advances the shared paging offset for the next loadMoreData call.
            getParams().calculateOffset()
        }

        override fun onResultFailed(code: Int, message: String?) {
            uiView!!.finishRefresh(false)
        }

        override fun onError(throwable: Throwable) {
            uiView!!.finishRefresh(false)
        }
    }

    /**
     * Handles load-more pages without a rebuild: the page is appended and only the new range is
     * notified. With 20 rows and a page of 10, this calls notifyItemRangeInserted(20, 10).
     */
    inner class ShowListObserver : ResultCallback<List<ShowEn>>() {

        override fun onResultSuccess(showList: List<ShowEn>?) {
            if (ArrayUtils.isNotEmpty(showList)) {
                // Pages loaded here are appended to both itemList and showList. The next
                // refreshItemList rebuilds from showList and floorItems alone.
                val start = itemList.size
                val end = start + showList!!.size
                this@HomeFirstItemPresenter.showList.addAll(showList)
                itemList.addAll(showList)
                adapter.notifyItemRangeInserted(start, end - start)

                getParams().calculateOffset()
            }
            // Runs for empty pages too, so the load-more state ends in every outcome.
            finishLoad(showList)
        }

        override fun onResultFailed(code: Int, message: String?) {
            finishLoad(null)
            // Rate-limited failures also show a toast; other failure codes only end the load.
            if (NetworkErrorHelper.isLimitResponse(code)) {
                ToastUtils.show(getString(R.string.net_limit_black_hole))
            }
        }

        override fun onError(throwable: Throwable) {
            finishLoad(null)
        }
    }

    companion object {

        const val TAG = "HomeMainPresenter"

        const val BANNER_POSITION_IN_FLOOR = 0
    }
}
