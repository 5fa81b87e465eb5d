/*
 * Global registry of SIMObserver callbacks that receive changed account lists through onEvent on
 * the UI thread.
 */
package com.evretra.bls.uilib.chat.observable

import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.sim.base.callback.SIMObserver

object UserInfoObservable {

    /**
     * This is a list, so a duplicate registration receives each event twice.
     */
    private val observers: MutableList<SIMObserver<List<String>>> = mutableListOf()

    fun registerObserver(observer: SIMObserver<List<String>>, register: Boolean) {
        if (register) {
            observers.add(observer)
        } else {
            observers.remove(observer)
        }
    }

    fun notifyUserInfoChanged(accounts: List<String>) {
        BLThreadUtils.runOnUiThread {
            for (observer in observers) {
                observer.onEvent(accounts)
            }
        }
    }
}
