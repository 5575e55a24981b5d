/*
 * The phone number and image code arrive as intent extras from the image code page, which already
 * had the first SMS sent. initData shows the number and starts the count-down. getVerifyCode
 * resends the SMS with the same image code, and login posts the typed code; on success it stores
 * the user, sets RESULT_OK and closes the page.
 */
package com.welrazo.piaoxingqiu.user.presenter

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonObject
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.api.UserEn
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.app.user.UserManager
import com.welrazo.piaoxingqiu.user.R
import com.welrazo.piaoxingqiu.user.contract.LoginCodeView
import com.welrazo.piaoxingqiu.user.model.UserApi
import com.welrazo.piaoxingqiu.user.presenter.LoginPhonePresenter.Companion.EXTRA_CAPTCHA
import com.welrazo.piaoxingqiu.user.presenter.LoginPhonePresenter.Companion.EXTRA_CELLPHONE

/**
 * The login's last step: the SMS code the server sent logs in; UserManager keeps the user and
 * posts the LoginEvent, and the login closes with RESULT_OK. Resending waits for the count-down.
 */
class LoginCodePresenter(view: LoginCodeView) : BasePresenter2<LoginCodeView, IBaseModel>(view, null) {

    /**
     * This is a getter, not a stored value, so it is read from the intent at each use; it is null
     * when the activity or the extra is missing.
     */
    private val cellphone: String? get() = activity?.intent?.getStringExtra(EXTRA_CELLPHONE)

    fun initData() {
        uiView.setSubtitle(cellphone)
        uiView.startCountDown()
    }

    /** Sends the SMS code again (with the image code already accepted). */
    fun getVerifyCode() {
        val body = JsonObject()
        body.addProperty("cellphone", cellphone)
        // The resend reuses the image code that the previous page had accepted.
        body.addProperty("captcha", activity?.intent?.getStringExtra(EXTRA_CAPTCHA))
        UserApi.api.sendSmsCode(body).compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<Any>() {
                override fun onSuccess(data: Any?) {
                    ToastUtils.show(getString(R.string.login_code_sent))
                    // The count-down restarts only after the server accepts the resend; a failure
                    // only shows the server's message.
                    uiView.startCountDown()
                }

                override fun onFailure(code: Int, message: String?) {
                    ToastUtils.show(message)
                }
            })
    }

    fun login(code: String) {
        val body = JsonObject()
        body.addProperty("cellphone", cellphone)
        body.addProperty("code", code)
        // The loading dialog is hidden first in both callbacks.
        showLoadingDialog()
        UserApi.api.login(body).compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<UserEn>() {
                override fun onSuccess(data: UserEn?) {
                    hideLoadingDialog()
                    // A null user leaves the page open with no message.
                    if (data == null) return
                    UserManager.get().login(data)
                    ToastUtils.show(getString(R.string.login_success))
                    // The image code page starts this page with FLAG_ACTIVITY_FORWARD_RESULT, so
                    // this result reaches the page that started the login.
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }

                override fun onFailure(code: Int, message: String?) {
                    hideLoadingDialog()
                    // The typed code is not cleared, so the user can correct it and try again.
                    ToastUtils.show(message)
                }
            })
    }

    /** This page starts nothing for a result. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
