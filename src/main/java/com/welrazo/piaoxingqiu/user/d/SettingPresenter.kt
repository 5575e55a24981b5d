/*
 * Fills the settings page and opens its entries. loadingData sets the login state and the logout
 * button, then asks the server whether a newer version exists. toActivity maps one of the
 * companion's request codes to the page it opens. logout disables the button, calls the server,
 * clears the local login whatever the answer, and ends with loadingData so the page shows the new
 * state.
 */
package com.welrazo.piaoxingqiu.user.d

import android.app.Activity
import android.content.Intent
import com.chenenyu.router.Router
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.user.UserManager
import com.welrazo.piaoxingqiu.app.util.AppUtils
import com.welrazo.piaoxingqiu.app.widgets.AgreementClickSpan
import com.welrazo.piaoxingqiu.other.view.ui.AboutActivity
import com.welrazo.piaoxingqiu.user.R
import com.welrazo.piaoxingqiu.user.e.SettingView
import com.welrazo.piaoxingqiu.user.entity.api.VersionEn
import com.welrazo.piaoxingqiu.user.model.UserApi
import com.welrazo.piaoxingqiu.user.view.ui.AccountSecurityActivity
import com.welrazo.piaoxingqiu.user.view.ui.LoginPhoneActivity

/**
 * The settings page: login state and logout (on the server, then locally), the version check, and
 * the agreement, privacy, about and account security entries (the last one after a login).
 */
class SettingPresenter(view: SettingView) : BasePresenter2<SettingView, IBaseModel>(view, null) {

    fun loadingData() {
        val login = UserManager.get().isHasLogined
        uiView.setLoginStatus(login)
        // Only a logged-in user gets the logout text and an enabled button from this call.
        if (login) uiView.setLogoutBtn(getString(R.string.logout), true)
        UserApi.api.checkVersion(AppUtils.versionCode).compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<VersionEn>() {
                override fun onSuccess(data: VersionEn?) {
                    // An update is offered only when canUpdate is true; a null answer or a failure
                    // reports no update, with no url and no text.
                    uiView.setUpdateStatus(data?.canUpdate == true, data?.apkUrl, data?.description)
                }

                override fun onFailure(code: Int, message: String?) {
                    uiView.setUpdateStatus(false, null, null)
                }
            })
    }

    fun toActivity(activity: Activity, requestCode: Int) {
        when (requestCode) {
            // Both agreement codes share one route: USER_AGREEMENT sends agreementId "1", and
            // PRIVACY sends "2".
            USER_AGREEMENT, PRIVACY -> Router.build(AgreementClickSpan.AGREEMENT_ROUTE)
                .with("agreementId", if (requestCode == USER_AGREEMENT) "1" else "2").go(activity)
            ABOUT -> activity.startActivity(Intent(activity, AboutActivity::class.java))
            // A logged-out user gets the phone login instead of account security; either page is
            // started for a result with the same request code.
            ACCOUNT_SECURITY -> activity.startActivityForResult(Intent(activity,
                if (UserManager.get().isHasLogined) AccountSecurityActivity::class.java else LoginPhoneActivity::class.java), requestCode)
        }
    }

    /** Logs out on the server, then here whatever the server answered. */
    fun logout() {
        // The button stays disabled while the request runs, so logout can't be sent twice.
        uiView.setLogoutBtn(getString(R.string.logout_loading), false)
        UserApi.api.logout().compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<Any>() {
                override fun onSuccess(data: Any?) = done()

                override fun onFailure(code: Int, message: String?) = done()

                override fun onError(e: Throwable) = done()

                // Success, failure and error all end here, so the local session is always cleared
                // once the server call ends.
                private fun done() {
                    UserManager.get().logout()
                    ToastUtils.show(getString(R.string.logout_success))
                    // RESULT_OK tells the page that opened settings that the user logged out.
                    activity?.setResult(Activity.RESULT_OK)
                    loadingData()
                }
            })
    }

    /**
     * These are the request codes that toActivity accepts; any other value opens nothing.
     */
    companion object {
        const val ABOUT = 257
        const val USER_AGREEMENT = 260
        const val PRIVACY = 261
        const val ACCOUNT_SECURITY = 262
    }
}
