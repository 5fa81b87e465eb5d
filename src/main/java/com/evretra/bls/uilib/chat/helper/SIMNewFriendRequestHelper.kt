/*
 * Keeps the latest system message received from the SDK and republishes it through a state flow.
 * init registers the observer and onDestroy unregisters the same observer. Between those calls,
 * each incoming event is stored and then copied into the flow.
 */
package com.evretra.bls.uilib.chat.helper

import com.galvenia.sim.base.bean.SIMSystemMessage
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.service.SIMSystemMessageObserver
import com.galvenia.sim.sdk.SIMClient
import kotlinx.coroutines.flow.MutableStateFlow

object SIMNewFriendRequestHelper {


    private var simSystemMessage: SIMSystemMessage? = null

    /**
     * The flow starts as null. Because it is a StateFlow, a message equal to the current value
     * does not notify collectors again.
     */
    private val stateFlow = MutableStateFlow(simSystemMessage)

    fun init() {
        register(true)
    }

    fun onDestroy() {
        register(false)
    }

    val flow: MutableStateFlow<SIMSystemMessage?>
        get() = stateFlow


    private fun register(register: Boolean) {
        SIMClient.getService(SIMSystemMessageObserver::class.java)
            .observeReceiveSystemMsg(systemNotificationObserver, register)
    }

    private val systemNotificationObserver = object : SIMObserver<SIMSystemMessage?> {
        override fun onEvent(message: SIMSystemMessage?) {
            simSystemMessage = message
            refresh()
        }
    }

    private fun refresh() {
        stateFlow.value = simSystemMessage
    }
}
