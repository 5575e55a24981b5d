package com.welrazo.piaoxingqiu.app.util.countdown.factory

/**
 * Callbacks of a [CountDownTimer], all on the main thread.
 */
interface CountDownListener {
    /** Once, when the timer starts, with the whole span. */
    fun onCountDownStart(millisLeft: Long)

    /** Every interval, with the time still left. */
    fun onCountDownTick(millisLeft: Long)

    /** When [CountDownTimer.cancel] stops a running timer. */
    fun onCountDownCancel()

    /** When the time has run out. */
    fun onCountDownFinish()
}
