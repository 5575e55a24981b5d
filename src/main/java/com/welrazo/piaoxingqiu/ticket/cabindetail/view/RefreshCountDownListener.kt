/*
 * Reloads the ticket dialog's detail on each count-down tick. Every other CountDownListener method
 * is delegated to a reflection proxy whose handler does nothing and returns Unit.
 */
package com.welrazo.piaoxingqiu.ticket.cabindetail.view

import com.welrazo.piaoxingqiu.app.util.countdown.factory.CountDownListener

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/* 只处理 tick 回调，其余回调交给空实现的代理 */
internal class RefreshCountDownListener(val dialog: TicketCabinDialog) : CountDownListener by Proxy.newProxyInstance(
    CountDownListener::class.java.classLoader,
    arrayOf(CountDownListener::class.java),
    object : InvocationHandler {
        /**
         * Called for every delegated method, whatever its name or arguments.
         */
        override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any {
            return Unit
        }
    }
) as CountDownListener {
    override fun onCountDownTick(timeMillisLeft: Long) {
        dialog.loadTicketDetail()
    }
}
