package com.welrazo.piaoxingqiu.show.view.showdetail

import android.os.Handler
import com.weltavan.android.utility.utils.ArrayUtils
import com.weltavan.android.utility.utils.app.LogUtils
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.AppManager
import com.welrazo.piaoxingqiu.app.BaseApp
import com.welrazo.piaoxingqiu.app.adapter.homeHolder.HomeNoticeBinder
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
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

class ShowDetailPresenter : BasePresenter2<ShowDetailView, ShowDetailModel>() {

    private val countDownCenter: CountDownCenter by lazy { CountDownCenter(1000, false) }

    /**
     * Recommend fetch callback: restore host page state and refresh recommendation cards when data is ready.
     * 推荐数据回调：恢复上层页面状态，并在数据可用时刷新推荐卡片展示。
     */
    internal inner class ShowListCallback : ResponseSubscriber<List<ShowEn>>() {

        override fun onSuccess(data: List<ShowEn>?) {
            // reloadFromBase runs first on every outcome, so loading always ends even when the
            // recommendations are empty or the call fails.
            reloadFromBase()
            onRecommendLoaded(data)
        }

        override fun onFailure(code: Int, message: String?) {
            reloadFromBase()
            ToastUtils.show(BaseApp.getContext(), message)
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

        override fun onSuccess(data: List<NoticeEn>?) {
            // Only the first notice is checked: if it has been read, nothing is shown even when
            // later notices are unread. An empty or null list shows nothing.
            if (ArrayUtils.isNotEmpty(data) && !NoticeReadHelper.isRead(data!![0].noticeId)) {
                onNoticeLoaded(data[0])
            }
        }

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
    ) : HomeNoticeBinder.OnNoticeCloseListener {

        override fun onNoticeClose(position: Int, noticeEn: NoticeEn) {
            // The id is marked read before removal, so a later notice query will not show this
            // notice again.
            NoticeReadHelper.markRead(noticeEn.noticeId)
            presenter.homeNotice = null
            // Removing the item from items before notifyItemRemoved with the same position keeps
            // the adapter's count in step with the list.
            presenter.items.removeAt(position)
            binder.getAdapter().notifyItemRemoved(position)
        }

    }

    /**
     * Alert dialog click listener that reports a tracking event.
     */
    internal class DialogTrackListener : AppAlertDialog.OnClickListener {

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

        override fun onSuccess(data: ShowDetailEn?) {
            reloadFromBase()
            if (data == null) {
                // A successful response with no body is shown as state 2 with 510, not as an
                // error.
                uiView!!.refreshMultiStateView(2, 510)
            } else {
                // The model must hold the detail before onDetailLoaded, runSnapUpCheck and
                // refreshListAccess run, so those steps can read it back from the model.
                isDataReady = true
                uiView!!.refreshMultiStateView(0, 200)
                model.setDetail(data)
                onDetailLoaded(data)
                runSnapUpCheck()
                refreshListAccess()
            }
        }

        override fun onFailure(code: Int, message: String?) {
            if (ResponseCodeHelper.getDialogErrorCodes().contains(code)) {
                uiView!!.refreshMultiStateView(0, code)
                // Dialog-class codes switch the page to the content state at once, but the error
                // dialog and the end of loading wait for the configured httpLimitDelayTime, so the
                // dialog appears only after that delay.
                Handler().postDelayed(ShowDialogRunnable(message),
                    AppManager.getInstance().getConfig().httpLimitDelayTime.toLong())
            } else if (ResponseCodeHelper.isDelayedErrorCode(code)) {
                // Delayed codes leave the page unchanged until httpLimitDelayTime elapses; only
                // then does RefreshStateRunnable end loading and show error state 1.
                Handler().postDelayed(RefreshStateRunnable(code),
                    AppManager.getInstance().getConfig().httpLimitDelayTime.toLong())
            } else if (11006 == code) {
                reloadFromBase()
                uiView!!.refreshMultiStateView(2, code)
            } else {
                reloadFromBase()
                uiView!!.refreshMultiStateView(1, code)
            }
        }

        override fun onError(e: Throwable) {
            uiView!!.refreshMultiStateView(1, -1)
            reloadFromBase()
        }

        private inner class RefreshStateRunnable(private val code: Int) : Runnable {
            override fun run() {
                reloadFromBase()
                uiView!!.refreshMultiStateView(1, code)
            }
        }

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

        override fun onSuccess(data: List<ReservationStatusEn>?) {
            if (ArrayUtils.isNotEmpty(data)) {
                // Only the first status is used, and a null enabled counts as false. An empty list
                // makes no call, while failure and error both pass false.
                onRemindStateChanged(showEn, data!![0].enabled == true, remindFlag)
            }
        }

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

        override fun onSuccess(data: List<ReservationStatusEn>?) {
            if (ArrayUtils.isNotEmpty(data)) {
                val en = data!![0]
                val type = en.reservationType
                // Enabled disables the entry and shows a done label. Any type other than "oos" or
                // "reservation" leaves the view untouched.
                if (en.enabled == true) {
                    if (type == "oos") {
                        uiView!!.setReservationStatus(false, getString(R.string.show_had_register))
                    } else if (type == "reservation") {
                        uiView!!.setReservationStatus(false, getString(R.string.show_had_reminded))
                    }
                } else {
                    // Disabled or null enabled re-enables the entry with an empty label.
                    if (type == "oos") {
                        uiView!!.setReservationStatus(true, "")
                    } else if (type == "reservation") {
                        uiView!!.setReservationStatus(true, "")
                    }
                }
            }
        }

        override fun onFailure(code: Int, message: String?) {
            // These two failure codes give the same disabled states as an enabled "reservation"
            // (1106) or "oos" (1107) success. Other codes change nothing.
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
    internal inner class ServiceTipsCallback : ResponseSubscriber<List<ServiceTipsEn.ServiceTipItem>>() {

        override fun onError(e: Throwable) {
        }

        override fun onSuccess(data: List<ServiceTipsEn.ServiceTipItem>?) {
            // Null data is passed through unchanged, and nothing happens once the view is gone.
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
            // The tips are paired with the detail this request was made for, not with whatever the
            // model holds now.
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
            val en = getSaleRemindEn()
            // When getSaleRemindEn returns null, the list is still refreshed and the toast still
            // shows.
            en?.hasRemind = false
            adapter.notifyDataSetChanged()
            ToastUtils.show(getString(R.string.cancel_remind))
        }

        override fun onFailure(code: Int, message: String?) {
            // A null message falls back to the string resource.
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

        override fun onError(e: Throwable) {
            reloadFromBase()
            // Passing null on failure keeps no coupons from an earlier load.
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
    internal inner class CouponObtainCallback(private val couponVO: CouponVO) : ResponseSubscriber<Any>() {

        override fun onSuccess(data: Any?) {
            reloadFromBase()
            ToastUtils.show(BaseApp.getContext(), "领取成功")
            // The coupon is marked obtained in place and the list redrawn, with no refetch of the
            // coupon list.
            couponVO.setObtained()
            adapter.notifyDataSetChanged()
        }

        override fun onFailure(code: Int, message: String?) {
            reloadFromBase()
            ToastUtils.show(BaseApp.getContext(), message)
        }

        override fun onError(e: Throwable) {
            reloadFromBase()
            LogUtils.e("Error", "E:$e")
        }
    }

    override fun createModel(): ShowDetailModel? {
        return ShowDetailModel()
    }

    fun getShowEn(): ShowEn? {
        return model!!.getShowEn()
    }

    fun getLat(): Double? {
        // The model and its lat/lng pair must be set, because `!!` throws otherwise. Index 0 is
        // latitude and index 1 (getLng) is longitude.
        return model!!.getLatLng()!![0].toDouble()
    }

    fun getLng(): Double? {
        return model!!.getLatLng()!![1].toDouble()
    }

}
