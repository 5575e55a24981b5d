package com.weltavan.framework.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * MVVM base: the model comes from onCreateModel on first use, and the subscriptions kept in
 * compositeDisposable end with the view model.
 */
abstract class BaseViewModel<M> : ViewModel(), IBaseViewModel {

    override val compositeDisposable = CompositeDisposable()

    val model: M by lazy { onCreateModel() }

    abstract fun onCreateModel(): M

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
