/*
 * Builds the home feed list: floors from the model become typed header and content items,
 * notice-style cards are slotted in after the banner, and recommended shows follow at the end.
 * refreshAll starts four independent requests (floors, first show page, approaching order,
 * notices). Each one stores its result in a field and calls refreshList, which rebuilds `items`
 * from floorItems, the card fields and showItems, but only after the floor request has settled.
 * bindBinders has to run before the list shows data, since MultiTypeAdapter can only bind item
 * classes registered with it. Close callbacks and load-more edit `items` in place instead of
 * rebuilding it.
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
import com.welrazo.piaoxingqiu.app.base.multi.MultiRefreshBinder
import com.welrazo.piaoxingqiu.app.event.LoginEvent
import com.welrazo.piaoxingqiu.app.entity.api.ApproachingOrderEn
import com.welrazo.piaoxingqiu.home.entity.api.FloorBean
import com.welrazo.piaoxingqiu.app.entity.api.LogisticsEn
import com.welrazo.piaoxingqiu.app.entity.api.NewUserCouponEn
import com.welrazo.piaoxingqiu.app.entity.api.NoticeEn
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.entity.api.ShowEn
import com.welrazo.piaoxingqiu.app.entity.api.VersionUpdateEn
import com.welrazo.piaoxingqiu.app.entity.internal.HomeNotices
import com.welrazo.piaoxingqiu.app.entity.internal.PaymentRequestEn
import com.welrazo.piaoxingqiu.app.network2.NetworkException
import com.welrazo.piaoxingqiu.app.network2.ResponseCodes
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum
import com.welrazo.piaoxingqiu.app.util.AgreementUtil as NoticeCloseRecorder
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.BaseDialogFragment
import com.welrazo.piaoxingqiu.app.widgets.dialog.base.DialogFragmentBuilder
import com.welrazo.piaoxingqiu.home.R
import com.welrazo.piaoxingqiu.home.helper.ShowTrackHelper2
import com.welrazo.piaoxingqiu.home.main.ShowHomeView as HomeView
import com.welrazo.piaoxingqiu.home.main.adapter.HomeBannerBinder
import com.welrazo.piaoxingqiu.home.main.adapter.HomeHorizontalScrollBinder
import com.welrazo.piaoxingqiu.home.main.adapter.HomeHotBuyBinder
import com.welrazo.piaoxingqiu.home.main.adapter.HomeOnePlusThreeBigBinder
import com.welrazo.piaoxingqiu.home.main.adapter.HomeOnePlusThreeLittleBinder
import com.welrazo.piaoxingqiu.home.main.adapter.HomeOrderNextBinder
import com.welrazo.piaoxingqiu.home.main.adapter.HomeTitleOneBinder
import com.welrazo.piaoxingqiu.home.main.adapter.HomeTitleTabBinder
import com.welrazo.piaoxingqiu.home.main.adapter.HomeUpdateBinder
import com.welrazo.piaoxingqiu.home.main.model.HomeModel
import com.welrazo.piaoxingqiu.home.main.model.ShowHomeModel
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus

/**
 * The constructor reads homeFragment.context with !!, so the view must already have a context when
 * the presenter is created.
 */
class ShowHomePresenter(homeFragment: HomeView) : MultiRefreshBinder<HomeView, ShowHomeModel>(homeFragment, ShowHomeModel(homeFragment.context!!)) {
    /**
     * Type tag of the most recently added floor item, starting at "NONE". Each new floor item is
     * handed the previous tag through setLastType before this is overwritten, so a floor can tell
     * what sits above it.
     */
    private var lastType: String = "NONE"
    /**
     * Backing list of the adapter. refreshList rebuilds it, while close callbacks and load-more
     * change it in place and then send matching notify calls.
     */
    private val items: ArrayList<Any> = ArrayList()
    private val bannerBinder: HomeBannerBinder
    /**
     * Floor-derived items only, kept apart so refreshList can rebuild `items` without asking for
     * floors again.
     */
    private val floorItems = ArrayList<Any>()
    /**
     * Every recommended show loaded so far, across pages, so refreshList can append them again
     * after a rebuild.
     */
    private val showItems = ArrayList<Any>()
    private val adapter: MultiTypeAdapter
    /**
     * Size of floorItems right after the last banner floor was added, so cards land just below it.
     * Floors [one-title, banner] give 2, and with no banner it stays 0.
     */
    private var insertIndex: Int = 0
    private var notice: NoticeEn? = null
    private var couponNotice: NoticeEn? = null
    private var preOrder: OrderEn? = null
    private var logistics: LogisticsEn? = null
    private var versionUpdate: VersionUpdateEn? = null
    /**
     * Set in both branches of the floor request. Until then refreshList does nothing, but card and
     * show results are still kept in their fields.
     */
    private var loaded: Boolean = false

    init {
        this.insertIndex = 0
        this.bannerBinder = HomeBannerBinder()
        // The adapter wraps `items` itself, so any change to that list must be followed by a
        // notify call for the view to match.
        this.adapter = MultiTypeAdapter(this.items)
    }

    /**
     * An empty or null floor list leaves floorItems empty, so only cards and shows can appear.
     */
    private fun buildFloorItems() {
        this.floorItems.clear()
        val flooBeans = this.model!!.getFloorList()
        if (ArrayUtils.isNotEmpty(flooBeans)) {
            buildFloors(flooBeans!!)
        }
    }

    /**
     * Adds at most one content item per floor, taking the first true flag in the order banner,
     * one-plus-three, topic, hot buy, scroll. A floor with none of these flags adds nothing here.
     * Only the banner branch moves insertIndex.
     */
    private fun addFloor(floorBean: FloorBean) {
        when {
            floorBean.getCurRoom().isBanner -> {
                floorBean.setLastType(this.lastType)
                this.lastType = "HOME_PAGE_BANNER"
                this.floorItems.add(HomeBannerBinder.HomeBannerEn(floorBean))
                this.insertIndex = this.floorItems.size
            }
            floorBean.getCurRoom().isOnePlusThree -> {
                floorBean.setLastType(this.lastType)
                this.lastType = "ONE_PLUS_THREE"
                this.floorItems.add(HomeOnePlusThreeLittleBinder.HomeOnePlusThreeLittleEn(floorBean))
            }
            floorBean.getCurRoom().isTopic -> {
                floorBean.setLastType(this.lastType)
                this.lastType = "RECOMMEND_TOPIC"
                this.floorItems.add(HomeOnePlusThreeBigBinder.HomeOnePlusThreeBigEn(floorBean))
            }
            floorBean.getCurRoom().isHotBuy -> {
                floorBean.setLastType(this.lastType)
                this.lastType = "HOT_BUYING"
                this.floorItems.add(HomeHotBuyBinder.HomeHotGrabEn(floorBean))
            }
            floorBean.getCurRoom().isScrollType -> {
                floorBean.setLastType(this.lastType)
                this.lastType = "scroll"
                this.floorItems.add(HomeHorizontalScrollBinder.HomeScrollEn(floorBean))
            }
        }
    }

    /**
     * For every floor the header goes in first and the content item second, so each title sits
     * directly above its content. A floor with a title and the banner flag adds two items and sets
     * insertIndex to the new size.
     */
    private fun buildFloors(bean: List<FloorBean>) {
        var i = 0
        val count = bean.size
        while (i < count) {
            if (bean[i].isTabType) {
                this.addTabItem(bean[i])
            } else {
                this.addOneItem(bean[i])
            }
            this.addFloor(bean[i])
            ++i
        }
    }

    /**
     * A floor with an empty or null title gets no header, and lastType keeps its old value.
     */
    private fun addOneItem(floorBean: FloorBean) {
        if (!TextUtils.isEmpty(floorBean.getTitle())) {
            floorBean.setLastType(this.lastType)
            this.lastType = "one"
            this.floorItems.add(HomeTitleOneBinder.HomeTitleOneEn(floorBean))
        }
    }

    /**
     * Only logs. The notice, pre-order, logistics and update fields keep their previous values.
     */
    private object NoticeErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            LogUtils.e("Error", "" + t)
        }
    }

    /**
     * Only the first order is checked. When it is not flagged to show, or the list is empty, an
     * empty approaching order is posted instead, so EventBus subscribers still receive a value and
     * can clear their display.
     */
    private object ApproachingOrderConsumer : Consumer<List<ApproachingOrderEn>> {
        override fun accept(orders: List<ApproachingOrderEn>) {
            if (ArrayUtils.isNotEmpty(orders) && orders!![0].isShowApproaching) {
                EventBus.getDefault().post(orders[0])
            } else {
                EventBus.getDefault().post(ApproachingOrderEn.getEmptyApproachingOrder())
            }
        }
    }

    private object ApproachingErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            LogUtils.e("Error", "" + t)
        }
    }

    private object CouponErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            LogUtils.e("Error", "" + t)
        }
    }

    /**
     * Clears floor state before the request, so hasBanner returns false until new floors arrive.
     * On success the Boolean says whether any floors came back. On failure the error is sorted
     * into HTTP-limit, other network and anything else.
     */
    private fun refreshHome() {
        this.insertIndex = 0
        this.floorItems.clear()
        this.disposables().add(this.model!!.getHomeFloors(this.isRefreshing())
                .subscribe(Consumer<Boolean> { isFloor ->
                    this.runBaseLoad()
                    uiView!!.finishRefresh(true)
                    // Without floors the view gets state 1 with 200 and floorItems stays empty.
                    // With floors it gets state 0 and the items are built.
                    if (!isFloor) {
                        uiView!!.refreshMultiStateView(1, 200)
                    } else {
                        uiView!!.refreshMultiStateView(0, 200)
                        this.buildFloorItems()
                    }
                    this.loaded = true
                    this.refreshList()
                }, Consumer<Throwable> { throwable ->
                    if (throwable is NetworkException && ResponseCodes.isHttpLimitCode(throwable.code)) {
                        // For an HTTP-limit code only the view updates wait for the configured
                        // delay. The loaded flag and refreshList below still run at once.
                        Handler().postDelayed({
                            this@ShowHomePresenter.runBaseLoad()
                            uiView!!.finishRefresh(false)
                            uiView!!.refreshMultiStateView(1, (throwable as NetworkException).code)
                        }, AppManager.get().propertiesEn.getHttpLimitDelayTime().toLong())
                    } else if (throwable is NetworkException) {
                        // A non-limit network error hands its own code to the view, while any
                        // other throwable is reported as -1.
                        this.runBaseLoad()
                        uiView!!.finishRefresh(false)
                        uiView!!.refreshMultiStateView(1, throwable.code)
                    } else {
                        this.runBaseLoad()
                        uiView!!.finishRefresh(false)
                        uiView!!.refreshMultiStateView(1, -1)
                    }
                    this.loaded = true
                    this.refreshList()
                }))
    }

    /**
     * Clears earlier shows and resets the paging offset so the request fetches the first page.
     * RefreshCallback handles the answer.
     */
    private fun refreshRecommendShows() {
        this.showItems.clear()
        val params = filterParams()
        params.resetOffset()
        this.model!!.getRecommendShows(params)
                .subscribe(RefreshCallback())
    }

    /**
     * At one shared insertIndex, each later insertion pushes the earlier ones down, so the final
     * order is coupon, notice, logistics, pre-order, update. With floors [banner, title, topic]
     * and all five cards present, the list becomes [banner, coupon, notice, logistics, pre-order,
     * update, title, topic].
     */
    private fun refreshList() {
        if (this.loaded) {
            this.items.clear()
            this.items.addAll(this.floorItems)
            // Cards are inserted right after the banner floor (index 0 when there is no banner).
            this.versionUpdate?.let {
                this.items.add(this.insertIndex, HomeUpdateBinder.HomeUpdateEn(it))
            }
            this.preOrder?.let {
                this.items.add(this.insertIndex, HomeOrderPreBinder.HomeOderPreEn(it))
            }
            this.logistics?.let {
                this.items.add(this.insertIndex, HomeOrderNextBinder.HomeOrderNextEn(it))
            }
            this.notice?.let {
                // The margin is applied to the server notice on every rebuild. The coupon card
                // keeps whatever margin it already had.
                it.margin = listOf(24, 24, 24, 0)
                this.items.add(this.insertIndex, HomeNoticeBinder.HomeNoticeEn(it))
            }
            this.couponNotice?.let {
                this.items.add(this.insertIndex, HomeNoticeBinder.HomeNoticeEn(it))
            }
            // The recommendation title item appears only when at least one show is loaded.
            if (this.showItems.isNotEmpty()) {
                this.items.add(this.model!!.getRecommendTitleItem())
                this.items.addAll(this.showItems)
            }
            // When nothing at all is available, the view is sent state 2 with 510 and the adapter
            // gets no notify call.
            if (ArrayUtils.isNotEmpty(this.items)) {
                this.adapter.notifyDataSetChanged()
            } else {
                uiView!!.refreshMultiStateView(2, 510)
            }
        }
    }

    /**
     * Asks for the next page using the offset that calculateOffset moved forward after the last
     * successful page.
     */
    override fun loadMore() {
        this.model!!.getRecommendShows(filterParams())
                .subscribe(ShowListCallback())
    }

    /**
     * The flag is cleared first so cards or shows that arrive before the floors do not produce a
     * partial list. The four requests can finish in any order.
     */
    override fun refreshAll() {
        this.loaded = false
        this.refreshHome()
        this.refreshRecommendShows()
        this.loadApproachingOrder()
        this.loadNotices()
    }

    /**
     * Scans `items` for the first pre-order card, records it as closed and removes it at its
     * current position. Nothing happens if there is none.
     */
    fun removePreOrderItem() {
        var index = 0
        for (binder in this.items) {
            if (binder is HomeOrderPreBinder.HomeOderPreEn) {
                this.removePreOrderAt(binder.data, index)
                break
            } else {
                index++
            }
        }

    }

    /**
     * Every binder's close callback removes the row at the position it reports and clears the
     * field that created it. Without that, the next refreshList would bring the card back.
     */
    fun bindBinders() {
        bannerBinder.setOnBannerColorListener(object : HomeBannerBinder.OnBannerColorListener {
            override fun onColorChanged(@ColorInt color: Int) {
                this@ShowHomePresenter.uiView?.onBannerColorChanged(color)
            }
        })
        val mNoticeBinder = HomeNoticeBinder()
        mNoticeBinder.closeCallback = (object : HomeNoticeBinder.NoticeCloseCallback {
            override fun onClosed(position: Int, item: NoticeEn) {
                // The new-user coupon card shares this binder; it is no server notice to record.
                if (item === this@ShowHomePresenter.couponNotice) {
                    this@ShowHomePresenter.couponNotice = null
                } else {
                    NoticeCloseRecorder.closeNotice(item.noticeId)
                    this@ShowHomePresenter.notice = null
                }
                // The position comes from the binder, so it must still match `items`. A removal in
                // place leaves the other rows without a full rebind.
                this@ShowHomePresenter.items.removeAt(position)
                this@ShowHomePresenter.adapter.notifyItemRemoved(position)
            }
        })
        val mOrderPrePayBinder = HomeOrderPreBinder()
        mOrderPrePayBinder.closeCallback = (object : HomeOrderPreBinder.OrderCloseCallback {
            override fun onClosed(position: Int, isClosed: Boolean, item: OrderEn) {
                this@ShowHomePresenter.removePreOrderAt(item, position)
            }
        })
        mOrderPrePayBinder.listener = (object : HomeOrderPreBinder.OrderItemClickListener {
            override fun onItemClick(order: OrderEn) {
                this@ShowHomePresenter.openPreOrderPayment(order)
            }
        })
        val mOrderNextBinder = HomeOrderNextBinder()
        mOrderNextBinder.closeCallback = (object : HomeOrderNextBinder.OnCloseListener {
            override fun onClosed(index: Int, item: LogisticsEn) {
                NoticeCloseRecorder.closeLogistics(item.id)
                this@ShowHomePresenter.logistics = null
                this@ShowHomePresenter.items.removeAt(index)
                this@ShowHomePresenter.adapter.notifyItemRemoved(index)
            }
        })
        val mUpdateBinder = HomeUpdateBinder()
        mUpdateBinder.setCloseCallback(object : HomeUpdateBinder.CloseCallback {
            override fun onClosed(position: Int, versionUpdateEn: VersionUpdateEn) {
                NoticeCloseRecorder.closeVersionUpdate(versionUpdateEn.updateVersion)
                this@ShowHomePresenter.versionUpdate = null
                this@ShowHomePresenter.items.removeAt(position)
                this@ShowHomePresenter.adapter.notifyItemRemoved(position)
            }
        })
        val mOneBinder = HomeTitleOneBinder()
        val mTabBinder = HomeTitleTabBinder()
        val mOnePlusThreeLittleBinder = HomeOnePlusThreeLittleBinder()
        val mOnePlusThreeBigBinder = HomeOnePlusThreeBigBinder()
        // The horizontal scroll binder is given the view's recycled view pool.
        val recyclerViewPool = this.uiView!!.getRecycledViewPool()
        val mScrollBinder = HomeHorizontalScrollBinder(recyclerViewPool)
        val mHotBuyBinder = HomeHotBuyBinder()
        val showBinder = ShowBinder()
        showBinder.onItemClickListener = (object : ShowBinder.OnItemClickListener {
            override fun onItemClick(show: ShowEn) {
                // Two tracking calls go out, one with an empty click text, before the detail route
                // opens with the show's id, the show object and the home screen name as its
                // source.
                ShowTrackHelper2.trackShowClickText(this@ShowHomePresenter.uiView!!.activity, "")
                ShowTrackHelper2.trackShowClick(this@ShowHomePresenter.uiView!!.activity, show)
                Router.build("show_detail")
                        .with("showId", show.getShowId())
                        .with("show:show", show)
                        .with("fromWebUrl", MTLScreenEnum.HOME.screenName)
                        .go(this@ShowHomePresenter.uiView!!.context)
            }
        })
        this.adapter.register(HomeBannerBinder.HomeBannerEn::class.java, this.bannerBinder)
        this.adapter.register(HomeNoticeBinder.HomeNoticeEn::class.java, mNoticeBinder)
        this.adapter.register(HomeOrderPreBinder.HomeOderPreEn::class.java, mOrderPrePayBinder)
        this.adapter.register(HomeOrderNextBinder.HomeOrderNextEn::class.java, mOrderNextBinder)
        this.adapter.register(HomeUpdateBinder.HomeUpdateEn::class.java, mUpdateBinder)
        this.adapter.register(HomeOnePlusThreeLittleBinder.HomeOnePlusThreeLittleEn::class.java, mOnePlusThreeLittleBinder)
        this.adapter.register(HomeOnePlusThreeBigBinder.HomeOnePlusThreeBigEn::class.java, mOnePlusThreeBigBinder)
        this.adapter.register(HomeTitleOneBinder.HomeTitleOneEn::class.java, mOneBinder)
        this.adapter.register(HomeTitleTabBinder.HomeTitleTabEn::class.java, mTabBinder)
        this.adapter.register(HomeHotBuyBinder.HomeHotGrabEn::class.java, mHotBuyBinder)
        this.adapter.register(HomeHorizontalScrollBinder.HomeScrollEn::class.java, mScrollBinder)
        this.adapter.register(ShowEn::class.java, showBinder)
        this.uiView!!.bindAdapter(this.adapter)
    }

    /**
     * The routed "order_pay" fragment is used only for its class, and DialogFragmentBuilder shows
     * a dialog of that class with the payment request as its argument. If the route gives null or
     * a fragment of another type, the cast throws before anything is shown.
     */
    private fun openPreOrderPayment(orderEn: OrderEn) {
        val activity = this.uiView!!.activity

        val paymentRequest = PaymentRequestEn(orderEn)
        val fragment: Any? = Router.build("order_pay").getFragment(activity)
        val dialogFragment = fragment as BaseDialogFragment
        val builder = DialogFragmentBuilder(this.uiView!!.context, this.uiView!!.activityFragmentManager, dialogFragment.javaClass)
        builder.putArgument("paymentRequest", paymentRequest)
        builder.show()

        NMWTrackDataApi.onUmengEvent(activity, "click_order_to_payment")
    }

    /**
     * True once a banner floor has been added in the current floor build, because insertIndex is
     * then at least 1.
     */
    fun hasBanner(): Boolean {
        return this.insertIndex != 0
    }

    /**
     * The result only goes out through EventBus and never becomes a list item here.
     */
    fun loadApproachingOrder() {
        this.disposables().add(this.model!!.getApproachingOrders().subscribe(ApproachingOrderConsumer, ApproachingErrorLogger))
    }

    /**
     * Handles load-more pages. A non-empty page is appended to both lists and the inserted range
     * is notified: with 10 items and a page of 5, positions 10 to 14 are inserted, and then the
     * offset moves forward. Every outcome ends the load-more state.
     */
    inner class ShowListCallback : ResponseSubscriber<List<ShowEn>>() {
        public override fun onSuccess(data: List<ShowEn>?) {
            if (ArrayUtils.isNotEmpty(data)) {
                val positionStart = this@ShowHomePresenter.items.size
                val itemCount = data!!.size
                this@ShowHomePresenter.showItems.addAll(data)
                this@ShowHomePresenter.items.addAll(data)
                this@ShowHomePresenter.adapter.notifyItemRangeInserted(positionStart, itemCount)
                this@ShowHomePresenter.filterParams().calculateOffset()
            }

            this@ShowHomePresenter.appendShows(data)
        }

        public override fun onFailure(errorCode: Int, errorMsg: String?) {
            this@ShowHomePresenter.appendShows(null)
            val code = errorCode
            // The HTTP-limit code also brings up a toast, while other failures only end the
            // load-more state.
            if (ResponseCodes.isHttpLimitCode(code)) {
                ToastUtils.show(this@ShowHomePresenter.getString(R.string.net_limit_black_hole))
            }
        }

        public override fun onError(e: Throwable) {
            this@ShowHomePresenter.appendShows(null)
        }
    }

    /**
     * Adds nothing to the list. It only ends load-more on the view, passing hasMoreData's answer
     * for the page, which is null after a failure or error.
     */
    private fun appendShows(shows: List<ShowEn>?) {
        this@ShowHomePresenter.uiView!!.finishLoadMore(this@ShowHomePresenter.hasMoreData(shows))
    }

    /**
     * Clears the refreshing flag first, so refreshHome passes false to getHomeFloors.
     */
    fun reload() {
        this.setRefreshing(false)
        this.refreshAll()
    }

    fun startBanner() {
        this.bannerBinder.startLoop()
    }

    fun stopBanner() {
        this.bannerBinder.stopLoop()
    }

    /**
     * Returns early for a null event, or when the user is not new and the source is not
     * "from_new_user_coupon". The coupon answer is turned into a deletable notice card.
     */
    fun handleNewUserCoupon(event: LoginEvent?) {
        if (event == null) {
            return
        }
        if (!event.isNewUser() && "from_new_user_coupon" != event.getSource()) {
            return
        }
        this.disposables().add(this.model!!.getNewUserCoupon().subscribe(Consumer<NewUserCouponEn> {
            val couponNoticeEn = NoticeEn()
            couponNoticeEn.noticeCanDelete = true
            // Coming from the coupon source, an existing user gets the old-user title (or the
            // failed string) and oldDisplay. A new user gets the success title, the "coupon_list"
            // link, and firstDisplay from that source or secondDisplay otherwise.
            if (!event.isNewUser()) {
                couponNoticeEn.noticeTitle = it.oldUserTitle ?: this@ShowHomePresenter.getString(R.string.coupon_received_failed)
                couponNoticeEn.noticeContent = it.oldDisplay
            } else {
                couponNoticeEn.noticeTitle = it.successTitle
                        ?: this@ShowHomePresenter.getString(R.string.coupon_received_success)
                couponNoticeEn.noticeMoreUrl = "coupon_list"
                if ("from_new_user_coupon" == event.getSource()) {
                    couponNoticeEn.noticeContent = it.firstDisplay
                } else {
                    couponNoticeEn.noticeContent = it.secondDisplay
                }
            }
            // The card is stored and the list rebuilt only when there is text to show. Before the
            // floors have loaded, the rebuild does nothing, but the card stays stored for later.
            if (!couponNoticeEn.noticeContent.isNullOrEmpty()) {
                this@ShowHomePresenter.couponNotice = couponNoticeEn
                this@ShowHomePresenter.refreshList()
            }
        }, CouponErrorLogger))
    }

    /**
     * Uses a safe call, so a floor whose current room is null, or whose room title is empty, gets
     * no tab header.
     */
    private fun addTabItem(floorBean: FloorBean) {
        val curRoomBean = floorBean.getCurRoom()
        if (!TextUtils.isEmpty(curRoomBean?.title)) {
            floorBean.setLastType(this.lastType)
            this.lastType = "tab"
            this.floorItems.add(HomeTitleTabBinder.HomeTitleTabEn(floorBean))
        }
    }

    /**
     * Records the order id as closed, clears preOrder so rebuilds leave it out, and removes the
     * row at the given position, which must be its current index in `items`.
     */
    private fun removePreOrderAt(orderEn: OrderEn, position: Int) {
        NoticeCloseRecorder.closeOrder(orderEn.orderId)
        this@ShowHomePresenter.preOrder = null
        this@ShowHomePresenter.items.removeAt(position)
        this@ShowHomePresenter.adapter.notifyItemRemoved(position)
    }

    /**
     * All four card fields are replaced together from one answer before the rebuild. couponNotice
     * is never touched here.
     */
    private fun loadNotices() {
        disposables().add(model!!.getHomeNotices().subscribe(Consumer<HomeNotices> { homeNotice ->
            // Each card follows the latest answer, so one the server no longer sends goes away.
            notice = homeNotice.notice
            preOrder = homeNotice.preOrder
            logistics = homeNotice.logistics
            versionUpdate = homeNotice.update
            refreshList()
        }, NoticeErrorLogger))
    }

    /**
     * Handles the first show page. Refresh ends successfully and the view is given state 0 even
     * when the page is null or empty. In that case the list is not rebuilt, and showItems stays as
     * refreshRecommendShows left it.
     */
    private inner class RefreshCallback : ResponseSubscriber<List<ShowEn>>() {
        public override fun onSuccess(data: List<ShowEn>?) {
            uiView!!.finishRefresh(true)
            uiView!!.refreshMultiStateView(0, 200)
            if (data == null || data.isEmpty()) return
            showItems.clear()
            // Only the first show in the page is given a top margin of 12.
            data[0].firstMarginTop = 12
            showItems.addAll(data)
            refreshList()
            filterParams().calculateOffset()
        }

        public override fun onFailure(errorCode: Int, errorMsg: String?) {
            uiView!!.finishRefresh(false)
        }

        public override fun onError(e: Throwable) {
            uiView!!.finishRefresh(false)
        }
    }
}
