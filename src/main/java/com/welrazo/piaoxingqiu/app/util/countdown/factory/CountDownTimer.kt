package com.welrazo.piaoxingqiu.app.util.countdown.factory

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Counts [millisInFuture] down on the main thread, ticking every [countDownInterval] ms.
 * [INFINITE] (-1) never finishes: it ticks until cancelled (a repeating timer). Any other span
 * of 0 or less starts and finishes at once.
 * Ticks follow the clock, so a late tick reports the true time left and skipped ticks are not
 * made up.
 */
class CountDownTimer(private val millisInFuture: Long, private val countDownInterval: Long) {

    private val handler = Handler(Looper.getMainLooper())
    private var listener: CountDownListener? = null
    private var stopTime = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            if (millisInFuture == INFINITE) {
                listener?.onCountDownTick(INFINITE)
                handler.postDelayed(this, countDownInterval)
                return
            }
            val left = stopTime - SystemClock.elapsedRealtime()
            if (left <= 0) {
                running = false
                listener?.onCountDownFinish()
                return
            }
            listener?.onCountDownTick(left)
            handler.postDelayed(this, minOf(left, countDownInterval))
        }
    }

    fun setCountDownListener(listener: CountDownListener?): CountDownTimer {
        this.listener = listener
        return this
    }

    /** Starts (or restarts) the countdown from the whole span. */
    fun start(): CountDownTimer {
        handler.removeCallbacks(tick)
        if (millisInFuture <= 0 && millisInFuture != INFINITE) {
            running = false
            listener?.onCountDownStart(millisInFuture)
            listener?.onCountDownFinish()
            return this
        }
        running = true
        stopTime = SystemClock.elapsedRealtime() + millisInFuture
        listener?.onCountDownStart(millisInFuture)
        handler.postDelayed(tick, if (millisInFuture == INFINITE) countDownInterval else minOf(millisInFuture, countDownInterval))
        return this
    }

    /** Stops a running countdown and tells the listener; does nothing when not running. */
    fun cancel() {
        handler.removeCallbacks(tick)
        if (running) {
            running = false
            listener?.onCountDownCancel()
        }
    }

    fun isRunning(): Boolean = running

    companion object {
        /** Span of a timer that ticks until cancelled. */
        const val INFINITE = -1L
    }
}
