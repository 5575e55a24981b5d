package com.welrazo.piaoxingqiu.home.show

import com.welrazo.piaoxingqiu.app.track.MTLScreenEnum

/**
 * The older show list page ([ShowListFragment]): the paged list of [com.welrazo.piaoxingqiu.show.view.show.ShowView]
 * under the names this page gives its members.
 */
interface ShowView : com.welrazo.piaoxingqiu.show.view.show.ShowView {
    /** Back to the top, or a refresh when already there. */
    fun scrollToTopOrReset()

    fun getScreen(): MTLScreenEnum?

    /** The page stays visible whatever its pager does. */
    fun onPageShown()

    override fun visibleAlway() = onPageShown()
}
