package com.welrazo.piaoxingqiu.app.network.rx

import com.welrazo.piaoxingqiu.app.network.ApiResponse
import com.welrazo.piaoxingqiu.app.network.NetworkException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Transformers for the Retrofit calls, for Single and Observable alike.
 */
object RxTransformers {

    /**
     * The data of a successful envelope; a failed one (statusCode other than 200) ends in a
     * [NetworkException] with the server's code, message, mode, action text and sub-comments.
     */
    @JvmStatic
    fun <T : Any> getData(): DataTransformer<T> = DataTransformer()

    /** Subscribes on the io scheduler and delivers on the main thread. */
    @JvmStatic
    fun <T : Any> toMainThread(): MainThreadTransformer<T> = MainThreadTransformer()

    class DataTransformer<T : Any> : SingleTransformer<ApiResponse<T>, T>, ObservableTransformer<ApiResponse<T>, T> {
        override fun apply(upstream: Single<ApiResponse<T>>): SingleSource<T> = upstream.map { unwrap(it) }

        override fun apply(upstream: Observable<ApiResponse<T>>): ObservableSource<T> = upstream.map { unwrap(it) }

        private fun unwrap(response: ApiResponse<T>): T {
            val data = response.data
            if (response.isSuccess && data != null) return data
            throw NetworkException(response.statusCode, response.comments, response.mode, response.actText, response.subComments)
        }
    }

    class MainThreadTransformer<T : Any> : SingleTransformer<T, T>, ObservableTransformer<T, T> {
        override fun apply(upstream: Single<T>): SingleSource<T> =
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        override fun apply(upstream: Observable<T>): ObservableSource<T> =
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
