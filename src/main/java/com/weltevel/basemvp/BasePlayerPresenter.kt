/*
 * Base presenter holding its view and model. It logs the lifecycle callbacks it receives as an
 * observer. Subscriptions made through ApiResponseObserver add themselves to compositeDisposable,
 * and onDestroy clears it so pending requests stop with the host.
 */
package com.weltevel.basemvp

import androidx.lifecycle.LifecycleOwner
import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.weltavan.android.baseapp.model.IBaseModel as BaseModel
import mvp.BaseView
import com.weltavan.android.utility.utils.app.LogUtils as Logger
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject

@Suppress("Unchecked")
open class BasePlayerPresenter<V : BaseView, M : BaseModel>(val uiView: V, val model: M) : IBasePlayerPresenter {
    /**
     * Shared by every ApiResponseObserver of this presenter; clear() disposes the current
     * subscriptions but leaves the container usable for new ones.
     */
    protected val compositeDisposable = CompositeDisposable()


    override fun onResume(owner: LifecycleOwner) {
        Logger.e("BasePlayerPresenter", "onResume owner:$owner")
    }

    override fun onPause(owner: LifecycleOwner) {
        Logger.e("BasePlayerPresenter", "onPause owner:$owner")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger.e("BasePlayerPresenter", "onDestroy owner:$owner")
        // Disposes every subscription added in onSubscribe, so responses arriving after
        // destruction never reach the callbacks.
        compositeDisposable.clear()
    }

    /**
     * Returning null makes BasePlayerActivity start from an empty JSONObject; subclasses override
     * this to attach their own properties.
     */
    override fun getTraceProperties(): JSONObject? {
        return null
    }

    // Routes successful responses to onResultSuccess and failed ones to onResultFailed
    abstract inner class ApiResponseObserver<T> : Observer<ApiResponse<T>> {
        override fun onSubscribe(d: Disposable) {
            compositeDisposable.add(d)
        }

        override fun onNext(apiResponse: ApiResponse<T>) {
            if (apiResponse.isSuccess) {
                // data is forwarded even when null, which is why onResultSuccess takes T?.
                onResultSuccess(apiResponse.data)
            } else {
                onResultFailed(apiResponse.statusCode, apiResponse.comments)
            }
        }

        /**
         * No completion handling is needed because results arrive only through onNext.
         */
        override fun onComplete() {

        }

        /**
         * Errors signalled by the stream do not go through onResultFailed, so each subclass
         * handles them separately here.
         */
        abstract override fun onError(e: Throwable)
        abstract fun onResultSuccess(data: T?)
        abstract fun onResultFailed(code: Int, comments: String?)


    }
}
