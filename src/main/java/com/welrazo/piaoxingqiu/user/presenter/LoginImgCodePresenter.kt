/*
 * getPhoneCode fetches the image code for the phone number in the intent extra and shows it.
 * getVerifyCode posts the typed code and keeps sending disabled until the server answers. On
 * success it starts the SMS code page with the number and code as extras, then finishes this page.
 * A refused code enables sending again and loads a new image, so each attempt answers a fresh
 * image.
 */
package com.welrazo.piaoxingqiu.user.presenter

import android.content.Intent
import android.graphics.BitmapFactory
import com.google.gson.JsonObject
import com.weltavan.android.baseapp.model.IBaseModel
import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.base.BasePresenter2
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.user.R
import com.welrazo.piaoxingqiu.user.contract.LoginImgCodeView
import com.welrazo.piaoxingqiu.user.model.UserApi
import com.welrazo.piaoxingqiu.user.presenter.LoginPhonePresenter.Companion.EXTRA_CAPTCHA
import com.welrazo.piaoxingqiu.user.presenter.LoginPhonePresenter.Companion.EXTRA_CELLPHONE
import com.welrazo.piaoxingqiu.user.view.ui.LoginCodeActivity
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody

/**
 * The login's second step: shows the server's image code for the phone number; the code typed
 * makes the server send the SMS code, and the SMS code page takes this page's place (the login's
 * result goes on to the phone number page).
 */
class LoginImgCodePresenter(view: LoginImgCodeView) : BasePresenter2<LoginImgCodeView, IBaseModel>(view, null) {

    private val cellphone: String? get() = activity?.intent?.getStringExtra(EXTRA_CELLPHONE)

    fun getPhoneCode() {
        // The response body is decoded to a Bitmap inside map, ahead of the main-thread
        // transformer, and use closes it. BitmapFactory.decodeStream returns null for bytes it
        // can't decode, and in RxJava 3 a null from map ends in onError, which shows the
        // load-failed toast.
        UserApi.api.getCaptcha(cellphone).map { body: ResponseBody -> body.use { BitmapFactory.decodeStream(it.byteStream()) } }
            .compose(RxTransformers.toMainThread())
            .subscribe(object : Observer<android.graphics.Bitmap> {
                override fun onSubscribe(d: Disposable) {
                    // The subscription is kept in compositeDisposable with the presenter's other
                    // requests.
                    compositeDisposable.add(d)
                }

                override fun onNext(bitmap: android.graphics.Bitmap) {
                    uiView.setImgCode(bitmap)
                }

                override fun onError(e: Throwable) {
                    ToastUtils.show(getString(R.string.login_img_code_load_failed))
                }

                override fun onComplete() {
                }
            })
    }

    fun getVerifyCode(imgCode: String) {
        val body = JsonObject()
        body.addProperty("cellphone", cellphone)
        body.addProperty("captcha", imgCode)
        // Sending is enabled again only on failure, because success closes the page.
        uiView.setSendMsgEnabled(false)
        UserApi.api.sendSmsCode(body).compose(RxTransformers.toMainThread())
            .subscribe(object : ResponseSubscriber<Any>() {
                override fun onSuccess(data: Any?) {
                    // If the activity is gone, nothing opens.
                    val activity = activity ?: return
                    // FLAG_ACTIVITY_FORWARD_RESULT passes this page's result target to the SMS
                    // code page, so that page's RESULT_OK reaches the phone number page after this
                    // page finishes.
                    activity.startActivity(Intent(activity, LoginCodeActivity::class.java)
                        .putExtra(EXTRA_CELLPHONE, cellphone)
                        .putExtra(EXTRA_CAPTCHA, imgCode)
                        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
                    activity.finish()
                }

                override fun onFailure(code: Int, message: String?) {
                    ToastUtils.show(message)
                    uiView.setSendMsgEnabled(true)
                    // A fresh image is fetched after every refusal, so the same image is never
                    // answered twice.
                    getPhoneCode()
                }
            })
    }
}
