package com.welrazo.piaoxingqiu.show.view.seat

/** What the seat page asks of the app, on the main thread. */
interface ChooseSeatJsCallback {
    fun goBack()

    /** data: the seats chosen, as the page's JSON (ChoseSeatHybridEn). */
    fun confirmTickets(data: String?)
}
