/*
 * Runs the close-account notice. start shows the masked phone number and enables the apply button.
 * closeAccount disables the button while the request runs, enables it again on any answer, and
 * then moves to the success page or the fail page. Only an answer with closed set to true logs the
 * user out through UserManager first.
 */
package com.welrazo.piaoxingqiu.user.presenter

import com.weltavan.android.baseapp.model.IBaseModel
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.user.UserManager
import com.welrazo.piaoxingqiu.app.util.StringUtil
import com.welrazo.piaoxingqiu.user.R
import com.welrazo.piaoxingqiu.user.entity.api.CloseAccountEn
import com.welrazo.piaoxingqiu.user.iview.CloseAccountView
import com.welrazo.piaoxingqiu.user.model.UserApi

/**
 * Closing the account: the server closes it (then the app logs out and shows the success page) or
 * answers why it can't (the fail page shows the reason).
 */
class CloseAccountPresenter(view: CloseAccountView) : BasePresenter2<CloseAccountView, IBaseModel>(view, null) {

    fun start() {
        // The cellphone passes through StringUtil.reduceSensitive before it is shown.
        uiView.showMessage(StringUtil.reduceSensitive(UserManager.get().cellphone))
        uiView.setNextBtn(getString(R.string.close_account_apply), true)
    }

    fun closeAccount() {
        // The button shows the loading text and is disabled, so the request can't be sent twice.
        uiView.setNextBtn(getString(R.string.close_account_loading), false)
        UserApi.api.closeAccount().compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<CloseAccountEn>() {
                override fun onSuccess(data: CloseAccountEn?) {
                    uiView.setNextBtn(getString(R.string.close_account_apply), true)
                    // A null answer counts as not closed and goes to the fail page with a null
                    // reason.
                    if (data?.closed == true) {
                        // The local logout comes before the success page, so the success page and
                        // later screens see the logged-out state.
                        UserManager.get().logout()
                        uiView.navigateToCloseSuccess()
                    } else {
                        uiView.navigateToCloseFail(data?.reason)
                    }
                }

                override fun onFailure(code: Int, message: String?) {
                    uiView.setNextBtn(getString(R.string.close_account_apply), true)
                    // A failed request shows the fail page with the server's message in place of a
                    // reason.
                    uiView.navigateToCloseFail(message)
                }
            })
    }
}
