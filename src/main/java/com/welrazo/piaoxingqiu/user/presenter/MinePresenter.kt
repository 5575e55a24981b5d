/*
 * Drives the account tab of MineView from UserManager and UserApi. onResumeLoadingView is the
 * entry point the view calls: it reloads the banner and then either clears the user block for a
 * logged-out user, or shows the stored name and avatar and asks for unpaid orders and coupon
 * counts. Each reply is pushed to the view when it arrives. toActivity routes the tab's entries by
 * request code, and toPayment opens one unpaid order by its id.
 */
package com.welrazo.piaoxingqiu.user.presenter

import android.content.Intent
import androidx.fragment.app.Fragment
import com.chenenyu.router.Router
import com.weltavan.android.baseapp.model.IBaseModel
import com.welrazo.piaoxingqiu.app.adapter.homeHolder.HomeOrderPreBinder
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.api.BannerEn
import com.welrazo.piaoxingqiu.app.entity.api.CouponStatusEnum
import com.welrazo.piaoxingqiu.app.entity.api.OrderEn
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.user.UserManager
import com.welrazo.piaoxingqiu.app.util.AgreementUtil
import com.welrazo.piaoxingqiu.other.view.ui.AddressActivity
import com.welrazo.piaoxingqiu.other.view.ui.AudienceListActivity
import com.welrazo.piaoxingqiu.user.contract.MineView
import com.welrazo.piaoxingqiu.user.entity.api.PersonalCountEn
import com.welrazo.piaoxingqiu.user.model.UserApi
import com.welrazo.piaoxingqiu.user.view.ui.LoginPhoneActivity
import com.welrazo.piaoxingqiu.user.view.ui.SettingActivity
import com.welrazo.piaoxingqiu.user.view.ui.UserInfoActivity

/**
 * The mine page: the user's name and avatar, the unpaid orders, the banner and the coupon count,
 * all reloaded on each resume and login change; each entry opens its screen under its request
 * code, the login first for a logged-out user (whose RESULT_OK brings the page back here with the
 * same code).
 */
class MinePresenter(view: MineView) : BasePresenter2<MineView, IBaseModel>(view, null) {

    fun onResumeLoadingView() {
        loadBanner()
        // The banner is requested before this check, so logged-out users get it too. For them the
        // name, avatar and unpaid orders are cleared and no account request is sent.
        if (!UserManager.get().isHasLogined) {
            uiView.setUserInfo(null, null)
            uiView.setUnpaidOrderGone()
            return
        }
        val user = UserManager.get().currentUser()
        uiView.setUserInfo(user.userName, user.faviconUrl)
        UserApi.api.getUnpaidOrders().compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<List<OrderEn>>() {
                override fun onSuccess(data: List<OrderEn>?) {
                    // Orders that AgreementUtil reports closed for the mine page are dropped
                    // before wrapping. A null list shows as empty.
                    val items = data.orEmpty().filter { !AgreementUtil.isMineUnpaidOrderClosed(it.orderId) }
                        .map { HomeOrderPreBinder.HomeOderPreEn(it) }
                    uiView.setupUnpaidOrderStatus(items)
                }

                override fun onFailure(code: Int, message: String?) {
                    // A failed request hides the unpaid block rather than keeping the last list.
                    uiView.setUnpaidOrderGone()
                }
            })
        UserApi.api.getCouponCount().compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<List<PersonalCountEn>>() {
                override fun onSuccess(data: List<PersonalCountEn>?) {
                    // Sums the counts of AVAILABLE entries only: AVAILABLE 2, AVAILABLE 3 and
                    // another status with 4 give 5. No data gives 0.
                    uiView.setupCoupon(data.orEmpty().filter { it.couponStatus == CouponStatusEnum.AVAILABLE }.sumOf { it.count })
                }

                // A failed count leaves the coupon figure as it was.
                override fun onFailure(code: Int, message: String?) {
                }
            })
    }

    private fun loadBanner() {
        UserApi.api.getMineBanner().compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<BannerEn>() {
                override fun onSuccess(data: BannerEn?) {
                    val poster = data?.getPosterUrl()
                    // A missing banner or an empty poster URL hides the banner, as a failed
                    // request does.
                    if (poster.isNullOrEmpty()) uiView.setBannerGone() else uiView.setupBanner(poster)
                }

                override fun onFailure(code: Int, message: String?) {
                    uiView.setBannerGone()
                }
            })
    }

    fun toActivity(fragment: Fragment, requestCode: Int) {
        // Without a context, as on a detached fragment, nothing opens.
        val context = fragment.context ?: return
        // QUESTIONS is the only entry that skips the login check. Any other code starts
        // LoginPhoneActivity under that same code instead of its own screen.
        if (requestCode != QUESTIONS && !UserManager.get().isHasLogined) {
            fragment.startActivityForResult(Intent(context, LoginPhoneActivity::class.java), requestCode)
            return
        }
        when (requestCode) {
            // These four screens open for a result under their own code. The routed ones below
            // start without a request code.
            USER_INFO -> fragment.startActivityForResult(Intent(context, UserInfoActivity::class.java), requestCode)
            AUDIENCES -> fragment.startActivityForResult(Intent(context, AudienceListActivity::class.java), requestCode)
            ADDRESSES -> fragment.startActivityForResult(Intent(context, AddressActivity::class.java), requestCode)
            SETTING -> fragment.startActivityForResult(Intent(context, SettingActivity::class.java), requestCode)
            ORDERS -> Router.build("order_list").go(fragment)
            COUPONS -> Router.build("coupon_list").go(fragment)
            CUSTOMER -> Router.build("online_customer").go(fragment)
            QUESTIONS -> Router.build("other_question").go(fragment)
        }
    }

    /** Opens the payment of an unpaid order. */
    fun toPayment(order: OrderEn) {
        // Starts the route from the presenter's context rather than from a fragment.
        val context = context
        Router.build("order_pay").with("orderId", order.orderId).go(context)
    }

    /**
     * Request codes passed to toActivity. They must stay distinct, since each names both a screen
     * and the login started for it.
     */
    companion object {
        const val AUDIENCES = 257
        const val COUPONS = 259
        const val USER_INFO = 260
        const val QUESTIONS = 261
        const val ORDERS = 266
        const val CUSTOMER = 272
        const val ADDRESSES = 274
        const val SETTING = 281
    }
}
