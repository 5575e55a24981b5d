package com.welrazo.piaoxingqiu.user.presenter

import android.app.Activity
import android.content.Intent
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.entity.api.AgreementEn
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.user.R
import com.welrazo.piaoxingqiu.user.contract.LoginPhoneView
import com.welrazo.piaoxingqiu.user.model.UserApi
import com.welrazo.piaoxingqiu.user.view.ui.LoginImgCodeActivity

/**
 * The login's first step: shows the agreements from the server, checks the phone number and opens
 * the image code page; the login's result (through the SMS code page) comes back here and closes
 * the login with it.
 */
class LoginPhonePresenter(view: LoginPhoneView) : BasePresenter2<LoginPhoneView, IBaseModel>(view, null) {

    fun loadData() {
        UserApi.api.getAgreements().compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<List<AgreementEn>>() {
                override fun onSuccess(data: List<AgreementEn>?) {
                    uiView.setAgreementsEns(data)
                }

                override fun onFailure(code: Int, message: String?) {
                }
            })
    }

    /** A mainland mobile number (11 digits from 1) opens the image code step; anything else is refused. */
    fun getVerifyCode(phone: String?) {
        val cellphone = phone?.replace(" ", "") ?: ""
        if (!isCellphone(cellphone)) {
            ToastUtils.show(getString(R.string.login_phone_error))
            return
        }
        activity?.startActivityForResult(Intent(activity, LoginImgCodeActivity::class.java).putExtra(EXTRA_CELLPHONE, cellphone), REQUEST_LOGIN)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK, data)
            activity?.finish()
        }
    }

    companion object {
        const val EXTRA_CELLPHONE = "cellphone"
        const val EXTRA_CAPTCHA = "captcha"
        const val REQUEST_LOGIN = 0x101

        fun isCellphone(phone: String?): Boolean = phone != null && Regex("1\\d{10}").matches(phone)
    }
}
