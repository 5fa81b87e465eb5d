/*
 * Routes team-change subscriptions to EventChangeMsgManager, keyed by a numeric event type and
 * usually by the observer's hash code, and for some calls also to observer sets in FIMTeamManager.
 * Each method both subscribes and unsubscribes, depending on the register flag. Unsubscribing
 * needs the same observer instance, so its hash-code key and set entry match the ones made when it
 * was added. Null change payloads are dropped and never reach the observer.
 */
package com.galvenia.sim.fastbull.serviceimp

import com.galvenia.sim.base.bean.SIMTeam
import com.galvenia.sim.base.bean.SIMTeamMember
import com.galvenia.sim.base.bean.SIMTeamMsgReceipt
import com.galvenia.sim.base.service.SIMTeamServiceObserver
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.fastbull.core.im.manager.EventChangeMsgManager
import com.galvenia.sim.fastbull.core.im.manager.FIMTeamManager

class FIMTeamServiceObserver : SIMTeamServiceObserver {

    override fun observeTeamUpdate(register: Boolean, observer: (List<SIMTeam>) -> Unit) {
        // Subscribes to event type 1000 under the observer's hash code, which is produced again on
        // unregister so the same subscription can be found.
        EventChangeMsgManager.observeEventChangeMsg<List<SIMTeam>?>(observer.hashCode().toString(),
            1000, register) { eventType, change ->
            SIMLog.d(TAG, "EventChangeMsgObserver $eventType  $change")
            change?.let {
                observer(it)
            }
        }

        // The observer is also kept in teamUpdateObserverSet. On register the message observer is
        // switched on before the set is added to; on unregister the set entry is removed before
        // registerMessageObserver(false) runs.
        if (register) {
            FIMTeamManager.registerMessageObserver(true)
            FIMTeamManager.teamUpdateObserverSet.add(observer)
        } else {
            FIMTeamManager.teamUpdateObserverSet.remove(observer)
            FIMTeamManager.registerMessageObserver(false)
        }
    }

    override fun observeTeamRemove(register: Boolean, observer: (SIMTeam) -> Unit) {


        if (register) {
            FIMTeamManager.registerMessageObserver(true)
            FIMTeamManager.incomingTeamMessageObserverSet.add(observer)
        } else {
            FIMTeamManager.incomingTeamMessageObserverSet.remove(observer)
            FIMTeamManager.registerMessageObserver(false)
        }
    }

    override fun observeTeamAdded(register: Boolean, observer: (List<SIMTeam>) -> Unit) {
        EventChangeMsgManager.observeEventChangeMsg<List<SIMTeam>?>(observer.hashCode().toString(),
            1002, register) { eventType, change ->
            SIMLog.d(TAG, "EventChangeMsgObserver $eventType  $change")
            change?.let {
                observer(it)
            }
        }
    }

    override fun observeTeamMessageReceipt(
        observer: (List<SIMTeamMsgReceipt>) -> Unit,
        register: Boolean
    ) {
    }

    override fun observeMemberUpdate(register: Boolean, observer: (List<SIMTeamMember>) -> Unit) {
        // Uses another overload, which takes the integers 1, 5 and 1001 in place of a hash-code
        // key and a single event type.
        EventChangeMsgManager.observeEventChangeMsg<List<SIMTeamMember>?>(
            register, { eventType, change ->
                change?.let {
                    observer(it)
                }
            },
            1,
            5,
            1001
        )
    }

    override fun observeMemberRemove(register: Boolean, observer: (List<SIMTeamMember>) -> Unit) {
        // Subscribes to event type 6 under the observer's hash code.
        EventChangeMsgManager.observeEventChangeMsg<List<SIMTeamMember>?>(observer.hashCode().toString(),
            6, register) { eventType, change ->
            change?.let {
                observer(it)
            }
        }
    }
}
