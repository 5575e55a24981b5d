/*
 * Contract for view models: onResume and onPause are bound to an owner's ON_RESUME and ON_PAUSE
 * lifecycle events, and implementers expose a CompositeDisposable that collects subscriptions.
 */
package com.weltavan.framework.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.weltavan.core.base.IViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable as a_2

interface IBaseViewModel: IViewModel {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume(owner: LifecycleOwner)

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause(owner: LifecycleOwner)

    val compositeDisposable: a_2
}
