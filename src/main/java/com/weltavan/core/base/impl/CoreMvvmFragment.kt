/*
 * Base fragment that creates its view model in onAttach and adds it as an observer of the
 * fragment's own lifecycle.
 */
package com.weltavan.core.base.impl

import android.content.Context
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import com.weltavan.core.base.IViewModel

abstract class CoreMvvmFragment<VM: IViewModel> : CoreFragment() {

    lateinit var viewModel: VM

    /**
     * 创建viewModel
     * 在onAttach()中调用
     */
    abstract fun createViewModel(): VM


    @MainThread
    fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(viewModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must come before observeLifecycle, which reads the lateinit viewModel.
        viewModel = createViewModel()
        observeLifecycle(lifecycle)
    }

}
