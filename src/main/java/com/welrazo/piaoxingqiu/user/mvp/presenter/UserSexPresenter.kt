package com.welrazo.piaoxingqiu.user.mvp.presenter

import android.content.Context
import com.google.gson.JsonObject
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import com.welrazo.piaoxingqiu.user.entity.api.UserDetailEn
import com.welrazo.piaoxingqiu.user.model.UserApi
import com.welrazo.piaoxingqiu.user.presenter.UserInfoPresenter
import io.reactivex.rxjava3.core.Observable

/** Saves the user's sex (1 man, 2 woman) on the server for UserSexDialog. */
class UserSexPresenter(context: Context) {

    /** The user's details as the user info page last had them, or null. */
    fun getUserDetailInfo(): UserDetailEn? = UserInfoPresenter.userDetail

    /** Emits true once saved; a refusal or a network failure ends in an error. */
    fun updateSex(sex: Int): Observable<Boolean> =
        UserApi.api.updateUserInfo(JsonObject().apply { addProperty("sex", sex) })
            .compose(RxTransformers.getData())
            .map { detail ->
                UserInfoPresenter.userDetail = detail
                true
            }
            .compose(RxTransformers.toMainThread())
}
