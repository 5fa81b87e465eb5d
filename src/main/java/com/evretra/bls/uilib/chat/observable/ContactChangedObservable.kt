/*
 * Global registry of contact-change observers. Each notify call posts to the UI thread and passes
 * the account list to every registered observer in registration order.
 */
package com.evretra.bls.uilib.chat.observable

import com.galvenia.common.utils.BLThreadUtils

object ContactChangedObservable {

    /**
     * This is a list, so registering the same observer twice delivers each event twice, and one
     * remove drops a single entry.
     */
    private val observers: MutableList<ContactChangedObserver> = mutableListOf()

    fun registerObserver(observer: ContactChangedObserver, register: Boolean) {
        if (register) {
            observers.add(observer)
        } else {
            observers.remove(observer)
        }
    }

    fun notifyAddedOrUpdated(accounts: List<String>) {
        BLThreadUtils.runOnUiThread {
            for (observer in observers) {
                observer.onAddedOrUpdatedFriends(accounts)
            }
        }
    }

    fun notifyDelete(accounts: List<String>) {
        BLThreadUtils.runOnUiThread {
            for (observer in observers) {
                observer.onDeletedFriends(accounts)
            }
        }
    }
}
