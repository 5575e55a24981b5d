package com.welrazo.piaoxingqiu.app.base.multi

/** The paged list presenter under the name the list pages use. */
typealias MultiRefreshPresenter<V, M> = MultiPresenter<V, M>
