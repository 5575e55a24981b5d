/*
 * Fragment counterpart of the base activity: onAttach stores the context, creates the presenter
 * once through onCreateViewModel, and registers it as an observer of the fragment lifecycle.
 */
package com.weltevel.basemvp

import android.content.Context
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import mvp.BaseView

abstract class BasePlayerFragment<P : IBasePlayerPresenter> : Fragment(), BaseView {
    protected abstract fun onCreateViewModel(): P
    /**
     * Set only in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var mContext: Context
    var presenter: P? = null

    @MainThread
    fun initLifecycleObserver(lifecycle: Lifecycle) {
        presenter?.apply {
            lifecycle.addObserver(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        if (presenter == null)
            presenter = onCreateViewModel()
        initLifecycleObserver(this.lifecycle)
    }
}
