/*
 * Contract for presenters driven by a host lifecycle. Once a host adds the presenter with
 * addObserver, the Lifecycle calls the annotated methods on resume, pause and destroy.
 */
package com.weltevel.basemvp

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import org.json.JSONObject

interface IBasePlayerPresenter : LifecycleObserver {
    /**
     * May return null; BasePlayerActivity then uses an empty object.
     */
    fun getTraceProperties(): JSONObject?

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @MainThread
    fun onResume(owner: LifecycleOwner)

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @MainThread
    fun onPause(owner: LifecycleOwner)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @MainThread
    fun onDestroy(owner: LifecycleOwner)
}
