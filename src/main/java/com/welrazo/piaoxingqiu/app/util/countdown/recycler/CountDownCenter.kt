package com.welrazo.piaoxingqiu.app.util.countdown.recycler

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import java.util.Observable
import java.util.Observer

/**
 * One shared clock for the count-downs shown in list items. Every [interval] ms on the main
 * thread it tells its observers (usually view holders) a [TickEvent], or, with [byRange], the
 * [CountDownRange] of adapter positions its view-holder observers occupy, so each holder can
 * refresh its own text.
 */
class CountDownCenter(private val interval: Long, private val byRange: Boolean) : Observable() {

    class TickEvent(val time: Long)

    /** Inclusive range of adapter positions. */
    class CountDownRange(val frist: Int, val last: Int)

    private val handler = Handler(Looper.getMainLooper())
    private val holders = LinkedHashSet<Observer>()
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            setChanged()
            notifyObservers(if (byRange) currentRange() else TickEvent(System.currentTimeMillis()))
            handler.postDelayed(this, interval)
        }
    }

    private fun currentRange(): CountDownRange {
        val positions = holders.mapNotNull { (it as? RecyclerView.ViewHolder)?.bindingAdapterPosition }
            .filter { it != RecyclerView.NO_POSITION }
        return if (positions.isEmpty()) CountDownRange(0, -1) else CountDownRange(positions.min(), positions.max())
    }

    @Synchronized
    override fun addObserver(o: Observer) {
        super.addObserver(o)
        holders.add(o)
    }

    @Synchronized
    override fun deleteObserver(o: Observer?) {
        super.deleteObserver(o)
        holders.remove(o)
    }

    /** Removes every observer and stops the clock. */
    @Synchronized
    override fun deleteObservers() {
        super.deleteObservers()
        holders.clear()
        running = false
        handler.removeCallbacks(tick)
    }

    fun register(observer: Observer) = addObserver(observer)

    fun isRegistered(observer: Observer): Boolean = containHolder(observer)

    fun containHolder(observer: Observer): Boolean = holders.contains(observer)

    /** Starts the clock; calling it while running changes nothing. */
    fun start() {
        if (running) return
        running = true
        handler.postDelayed(tick, interval)
    }

    fun startCountdown() = start()
}
