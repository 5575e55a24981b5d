/*
 * Error callback for RxJava streams that shows the throwable's message as a toast, using the
 * application instance as context.
 */
package com.welrazo.piaoxingqiu.app.widgets

import com.weltavan.android.utility.utils.app.ToastUtils
import com.welrazo.piaoxingqiu.app.BaseApp

import io.reactivex.rxjava3.functions.Consumer

internal object ErrorToastHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        ToastUtils.show(BaseApp.instance, throwable.message)
    }
}
