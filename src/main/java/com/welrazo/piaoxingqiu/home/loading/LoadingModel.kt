/*
 * Supplies the loading screen's network calls as RxJava Singles from LoadingApiService, each
 * subscribed on the io scheduler and delivered on the main thread. Three of the four calls replace
 * any error with an empty result object through the ErrorFun classes, so their subscribers receive
 * a value instead of onError. getMerchantId has no such fallback and passes errors through. The
 * companion exposes the name of an agreement JSON file.
 */
package com.welrazo.piaoxingqiu.home.loading

import android.content.Context
import android.util.Log
import api.LoadingApiService
import com.weltavan.framework.base.BaseModel
import com.weltavan.framework.entity.AgreementAssetsEn
import com.weltavan.framework.entity.AgreementDetailEn
import com.welrazo.piaoxingqiu.app.entity.api.AgreementEn
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.app.network.AppConfig as ApiUrls
import com.welrazo.piaoxingqiu.loading.LoadingContract
import java.io.Serializable
import io.reactivex.rxjava3.core.Single as m0_2
import io.reactivex.rxjava3.functions.Function as o_2

class LoadingModel(clazz: Class<LoadingApiService>) : BaseModel<LoadingApiService>(clazz), LoadingContract.Model, Serializable {
    private val TAG = "LoadingModel"

    override fun loadProperties(context: Context): m0_2<AgreementAssetsEn> {
        // The URL is a fixed AppConfig constant, not derived from the context argument.
        val observable = apiService.getProperties(ApiUrls.SETTING_AGREEMENT_JSON_URL)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .onErrorReturn(ErrorFun())

        return observable
    }

    /**
     * 获取协议列表
     */
    override fun getAgreements(lang: String): m0_2<ApiResponse<ArrayList<AgreementEn>>> {
        val observable = apiService.getAgreements(lang)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .onErrorReturn(ErrorFun3())

        return observable
    }

    /**
     * 获取协议详情
     */
    override fun getAgreementDetail(id: String?): m0_2<ApiResponse<AgreementDetailEn>> {
        val observable = apiService.getAgreementDetail(id)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .onErrorReturn(ErrorFun2())

        return observable
    }

    /**
     * 获取商户 ID
     */
    override fun getMerchantId(): m0_2<ApiResponse<Any>> {
        val observable = apiService.getMerchantId()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        // Unlike the other calls, failures here reach the subscriber's error handler.
        return observable
    }

    private class ErrorFun : o_2<Throwable, AgreementAssetsEn> {
        override fun apply(throwable: Throwable): AgreementAssetsEn {
            Log.e("loadProperties Error:", "rowan error:$throwable")
            // An empty AgreementAssetsEn is returned, so callers see an ordinary success and must
            // check its fields to notice the failure.
            return AgreementAssetsEn()
        }
    }

    private class ErrorFun2 : o_2<Throwable, ApiResponse<AgreementDetailEn>> {
        override fun apply(throwable: Throwable): ApiResponse<AgreementDetailEn> {
            Log.e("loadProperties Error:", "error:$throwable")
            // Returns an empty ApiResponse after logging, so the Single still succeeds.
            return ApiResponse()
        }
    }

    private class ErrorFun3 : o_2<Throwable, ApiResponse<ArrayList<AgreementEn>>> {
        override fun apply(throwable: Throwable): ApiResponse<ArrayList<AgreementEn>> {
            Log.e("getAgreements Error:", "error:$throwable")
            // Same pattern for the agreement list: the error is logged and an empty response is
            // emitted as a success.
            return ApiResponse()
        }
    }

    companion object {

        private val agreementJsonFile = "agreement_text.json"

        /**
         * Read-only accessor; the file name is a fixed constant.
         */
        val agreementJson: String
            get() = agreementJsonFile
    }
}
