package com.welrazo.piaoxingqiu.app.network.transformer

import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.app.network.NetworkException
import com.welrazo.piaoxingqiu.app.network.rx.RxTransformers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/** The Retrofit calls' transformers by the names the callers use (see [RxTransformers]). */
object MainThreadTransformer {
    /** Subscribes on the io scheduler and delivers on the main thread. */
    @JvmStatic
    fun <T : Any> toMainThread(): RxTransformers.MainThreadTransformer<T> = RxTransformers.toMainThread()

    /** The envelope's data; a failed envelope (or one without data) ends in a [NetworkException]. */
    @JvmStatic
    fun <T : Any> getData(): RxTransformers.DataTransformer<T> = RxTransformers.getData()

    /** [getData], subscribed on the io scheduler and delivered on the main thread. */
    @JvmStatic
    fun <T : Any> getDataInMainThread(): DataInMainThread<T> = DataInMainThread()

    class DataInMainThread<T : Any> : SingleTransformer<ApiResponse<T>, T>, ObservableTransformer<ApiResponse<T>, T> {
        override fun apply(upstream: Single<ApiResponse<T>>): SingleSource<T> =
            upstream.map { unwrap(it) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        override fun apply(upstream: Observable<ApiResponse<T>>): ObservableSource<T> =
            upstream.map { unwrap(it) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        private fun unwrap(response: ApiResponse<T>): T {
            val data = response.data
            if (response.isSuccess && data != null) return data
            throw NetworkException(response.statusCode, response.comments, response.mode, response.actText, response.subComments)
        }
    }
}
