package com.welrazo.piaoxingqiu.app.base

import androidx.viewbinding.ViewBinding

/**
 * A screen that hands out the view binding of its layout.
 */
interface DataBindingHost<B : ViewBinding> {
    fun getDataBinding(): B
}
