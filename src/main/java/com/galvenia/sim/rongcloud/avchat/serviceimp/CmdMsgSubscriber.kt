/*
 * Routes each message seen by the RongCloud module router through the subscribed interceptors,
 * stopping at the first one that returns true. initToMessageRouter must run before subscriptions
 * have any effect, and each further call registers another router.
 */
package com.galvenia.sim.rongcloud.avchat.serviceimp

import io.rong.imlib.ModuleManager
import io.rong.imlib.model.Message
import java.util.concurrent.CopyOnWriteArraySet

object CmdMsgSubscriber {

    /**
     * Copy-on-write set, so subscribing or unsubscribing during dispatch leaves an iteration in
     * progress undisturbed, and a duplicate subscribe keeps one entry.
     */
    val observers: MutableSet<Interceptor<Message, Boolean>> = CopyOnWriteArraySet()

    fun initToMessageRouter() {
        ModuleManager.addMessageRouter { message, _, _, _ ->
            for (observer in observers) {
                if (observer.onEvent(message)) {
                    return@addMessageRouter true
                }
            }
            return@addMessageRouter false
        }
    }

    fun subscribeCmdMsgInterceptor(observer: Interceptor<Message, Boolean>) {
        observers.add(observer)
    }

    fun unsubscribeCmdMsgInterceptor(observer: Interceptor<Message, Boolean>) {
        observers.remove(observer)
    }
}
