package com.welrazo.piaoxingqiu.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.weltavan.core.base.IViewModel

/**
 * Base of the MVVM screens: the view model comes from onCreateViewModel before the screen is
 * built and follows the screen's lifecycle.
 */
abstract class BaseMvvmLanguageActivity<VM : IViewModel> : AppCompatActivity() {

    lateinit var viewModel: VM

    abstract fun onCreateViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = onCreateViewModel()
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
    }
}
