/*
 * Abstract pager fragment base whose home-fragment checks default to false and whose refresh and
 * load-more hooks do nothing until a subclass overrides them.
 */
package com.welrazo.piaoxingqiu.app.base

import com.welrazo.piaoxingqiu.app.listener.FragmentLifecycleListener

abstract class MTLPagerFragment<P : BasePresenter2<*, *>> : NMWFragment<P>(), FragmentLifecycleListener {

    abstract override fun showTopContentOrRefresh()

    open fun isHomeFragment(): Boolean = false

    open fun switchToShowHomeFragment(): Boolean = false

    open fun refreshData() {

    }

    open fun loadMoreData() {

    }
}
