package com.welrazo.piaoxingqiu.app.base

import com.welrazo.piaoxingqiu.app.listener.FragmentLifecycleListener
import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum

abstract class MTLPagerFragment<P : BasePresenter2<*, *>> : NMWFragment<P>(), FragmentLifecycleListener {

    /** Pages may name this [scrollToTopOrReset] instead. */
    override fun showTopContentOrRefresh() = scrollToTopOrReset()

    open fun scrollToTopOrReset() {
    }

    /** Pages may name this [getScreen] instead. */
    override fun getScreenEnum(): MTLScreenEnum? = getScreen()

    open fun getScreen(): MTLScreenEnum? = null

    /**
     * Defaults let pages that are not the home page, or that have no refresh or paging, skip
     * overriding these.
     */
    open fun isHomeFragment(): Boolean = false

    open fun switchToShowHomeFragment(): Boolean = false

    open fun refreshData() {

    }

    open fun loadMoreData() {

    }
}
