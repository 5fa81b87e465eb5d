/*
 * Maps each team event interface method onto helpers. Team removal goes only through
 * TeamServiceHelper's incoming team message set. Member removal, member changes and team additions
 * subscribe through RCEventChangeMsgHelper. Receipts are delegated to MessageHelper. Team update
 * is wired to both the event-change helper and TeamServiceHelper's update set. For the
 * TeamServiceHelper paths, register enables the message observer and then adds the callback, while
 * unregister removes the callback first and then passes false.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMTeam
import com.galvenia.sim.base.bean.SIMTeamMember
import com.galvenia.sim.base.bean.SIMTeamMsgReceipt
import com.galvenia.sim.base.service.SIMTeamServiceObserver
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.rongcloud.im.bean.RCEventMsgType
import com.galvenia.sim.rongcloud.im.helper.MessageHelper
import com.galvenia.sim.rongcloud.im.helper.RCEventChangeMsgHelper
import com.galvenia.sim.rongcloud.im.helper.TeamServiceHelper

private const val TAG = "RCTeamServiceObserver"

class RCTeamServiceObserver : SIMTeamServiceObserver {

    override fun observeTeamRemove(register: Boolean, observer: (SIMTeam) -> Unit) {
        // 监听群组移除的消息，直接走消息监听
        if (register) {
            TeamServiceHelper.registerMessageObserver(true)
            TeamServiceHelper.incomingTeamMessageObserverSet.add(observer)
        } else {
            TeamServiceHelper.incomingTeamMessageObserverSet.remove(observer)
            TeamServiceHelper.registerMessageObserver(false)
        }
    }

    override fun observeMemberRemove(
        register: Boolean,
        observer: (List<SIMTeamMember>) -> Unit
    ) {
        // The subscription key is the observer's hashCode as text. To unregister, pass the same
        // observer instance so the key matches. A null event list is dropped without calling the
        // observer.
        RCEventChangeMsgHelper.observeEventChangeMsg(
            observer.hashCode().toString(),
            RCEventMsgType.TeamMemberRemove,
            register
        ) { _, list: List<SIMTeamMember>? ->
            list?.let { observer(it) }
        }
    }

    override fun observeMemberUpdate(
        register: Boolean,
        observer: (List<SIMTeamMember>) -> Unit
    ) {
        // This overload takes no key and subscribes one wrapper to three event types. An update,
        // an add or a change of members all reach the same observer.
        RCEventChangeMsgHelper.observeEventChangeMsg(register, { _, list: List<SIMTeamMember>? ->
            list?.let { observer(it) }
        }, RCEventMsgType.TeamMemberUpdate, RCEventMsgType.TeamMemberAdd, RCEventMsgType.TeamMemberChange)
    }

    override fun observeTeamMessageReceipt(
        observer: (List<SIMTeamMsgReceipt>) -> Unit,
        register: Boolean
    ) {
        MessageHelper.observeTeamMessageReceipt(observer, register)
    }

    /**
     * The observer is registered on two paths, event-change messages and
     * TeamServiceHelper.teamUpdateObserverSet. Either path can therefore deliver team updates to
     * it.
     */
    override fun observeTeamUpdate(register: Boolean, observer: (List<SIMTeam>) -> Unit) {
        // 监听群消息更新
        RCEventChangeMsgHelper.observeEventChangeMsg(
            observer.hashCode().toString(),
            RCEventMsgType.TeamUpdate,
            register
        ) { type, list: List<SIMTeam>? ->
            SIMLog.d(TAG, "EventChangeMsgObserver $type  $list")
            list?.let { observer(it) }
        }

        if (register) {
            TeamServiceHelper.registerMessageObserver(true)
            TeamServiceHelper.teamUpdateObserverSet.add(observer)
        } else {
            TeamServiceHelper.teamUpdateObserverSet.remove(observer)
            TeamServiceHelper.registerMessageObserver(false)
        }
    }

    /**
     * This uses the same hashCode key scheme as observeMemberRemove, so unregistering needs the
     * same observer instance.
     */
    override fun observeTeamAdded(register: Boolean, observer: (List<SIMTeam>) -> Unit) {
        // 监听被动进群
        RCEventChangeMsgHelper.observeEventChangeMsg(
            observer.hashCode().toString(),
            RCEventMsgType.TeamAdded,
            register
        ) { type, list: List<SIMTeam>? ->
            SIMLog.d(TAG, "EventChangeMsgObserver $type  $list")
            list?.let { observer(it) }
        }
    }
}
