/*
 * Routes incoming instant messages by their content and turns server-side change events into local
 * database writes and callbacks on the main thread. incomingEventChangeMessageObserver is the
 * entry point: event-change messages are parsed by type, persisted, converted and passed to
 * dispatchEvent; notification attachments lead to team refreshes; chatroom recall commands become
 * recall notifications. Observers are held per event type in eventChangeMsgObserverMap, and a
 * keyed registration path also records them in observeFriendChangedNotifyMap so that a key can
 * later find its observer again.
 */
package com.galvenia.sim.rongcloud.im.helper

import com.galvenia.common.json.BLJsonUtils
import com.galvenia.sim.base.bean.SIMCustomNotification
import com.galvenia.sim.base.bean.SIMFriend
import com.galvenia.sim.base.bean.SIMFriendChangedNotify
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.SIMTeamMember
import com.galvenia.sim.base.bean.attachment.SIMDismissAttachment
import com.galvenia.sim.base.bean.attachment.SIMLeaveTeamAttachment
import com.galvenia.sim.base.bean.attachment.SIMMemberChangeAttachment
import com.galvenia.sim.base.bean.attachment.SIMNotificationAttachment
import com.galvenia.sim.base.constant.SIMNotificationType
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.utils.GsonUtil
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.base.utils.ThreadExecutors
import com.galvenia.sim.rongcloud.im.bean.RCEventMsgType
import com.galvenia.sim.rongcloud.im.bean.RCIMMessage
import com.galvenia.sim.rongcloud.im.db.RCDatabase
import com.galvenia.sim.rongcloud.im.db.entity.RCFriendEntity
import com.galvenia.sim.rongcloud.im.db.entity.RCTeamMemberEntity
import com.galvenia.sim.rongcloud.im.db.entity.RCUserInfoEntity
import com.galvenia.sim.rongcloud.im.msg.RCEventChangeMessage
import com.galvenia.sim.rongcloud.repository.RCMessageRepository
import com.galvenia.sim.rongcloud.repository.RCTeamMemberRepository
import com.galvenia.sim.rongcloud.repository.RCTeamRepository
import com.galvenia.sim.rongcloud.utils.observeOnce
import com.galvenia.sim.rongcloud.utils.observeOnlyOnce
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.RecallCommandMessage
import io.rong.message.RecallNotificationMessage
import org.json.JSONObject

/**
 * Both observer maps are plain mutable collections, and dispatchEvent iterates
 * eventChangeMsgObserverMap inside a task posted to the main thread.
 */
object RCEventChangeMsgHelper {
    /**
     * Each event type maps to a set of observer lambdas, so registering the same lambda instance
     * twice for one type keeps a single entry, and removal needs that same instance.
     */
    private val eventChangeMsgObserverMap =
        mutableMapOf<RCEventMsgType, MutableSet<(type: RCEventMsgType, data: Any?) -> Unit>>()


    /**
     * Maps a caller-chosen key to the first observer registered under it, so a later call with
     * that key reuses the stored lambda instead of its own.
     */
    private val observeFriendChangedNotifyMap by lazy {
        mutableMapOf<String, (type: RCEventMsgType, data: Any?) -> Unit>()
    }

    /**
     * 事件消息处理
     */
    var incomingEventChangeMessageObserver: suspend (message: SIMMessage) -> Boolean = { message ->
        val isNotifyMsg: Boolean
        (message as RCIMMessage).let {
            // Returns true for event-change and recall-command messages and false for notification
            // attachments and everything else; the first matching branch wins.
            when {
                it.originalMessage.content is RCEventChangeMessage -> {
                    isNotifyMsg = true
                    val rcEventChange = (it.originalMessage.content as RCEventChangeMessage)
                    // Each handler's result becomes the dispatched payload; branches that end in
                    // Unit do their own work and suppress the dispatch.
                    val data = when (rcEventChange.type) {
                        RCEventMsgType.FriendChange -> dealFriendChange(
                            message.fromAccount,
                            rcEventChange.data
                        )
                        RCEventMsgType.TeamMemberAdd, RCEventMsgType.TeamMemberRemove, RCEventMsgType.TeamMemberUpdate -> dealTeamMemberUpdate(
                            rcEventChange.type,
                            rcEventChange.data
                        )
                        RCEventMsgType.CustomNotification -> dealCustomNotification(
                            message, rcEventChange.data
                        )
                        RCEventMsgType.Undefined -> {
                            SIMLog.e("未知事件类型")
                            Unit
                        }
                        RCEventMsgType.UserInfoChange -> {
                            dealUserInfoChange(rcEventChange.data)
                            Unit
                        }
                        RCEventMsgType.TeamUpdateExtension -> {
                            dealTeamUpdate(message, true)
                            Unit
                        }
                        else -> null
                    }
                    // A null result is still dispatched, because null is not Unit. That covers
                    // empty data and the types matched by the else branch.
                    if (data !is Unit) {
                        dispatchEvent(rcEventChange.type, data)
                    }
                }
                message.msgAttachment is SIMNotificationAttachment -> {
                    isNotifyMsg = false
                    // 通知通知消息
                    dealNotification(message)
                }
                it.originalMessage.content is RecallCommandMessage -> {
                    isNotifyMsg = true
                    dealRecallCommandMessage(it.originalMessage)
                }
                else -> {
                    isNotifyMsg = false
                }
            }
        }
        isNotifyMsg
    }

    /**
     * 事件分发
     */
    private fun dispatchEvent(eventType: RCEventMsgType, data: Any?) {
        // Observers always run on the main thread, whatever thread the message arrived on.
        ThreadExecutors.INSTANCE.mainThread().execute {
            eventChangeMsgObserverMap[eventType]?.forEach {
                it.invoke(eventType, data)
            }
        }
    }


    /**
     * 观察事件消息
     */
    fun <T> observeEventChangeMsg(
        register: Boolean, observer: (eventType: RCEventMsgType, data: T?) -> Unit,
        vararg types: RCEventMsgType
    ) {
        // Registers or unregisters one observer for every listed type, so unregistering must pass
        // the same lambda instance and the same types.
        types.forEach {
            observeEventChangeMsg(it, register, observer)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> observeEventChangeMsg(
        key: String, type: RCEventMsgType, register: Boolean,
        observer: (eventType: RCEventMsgType, data: T?) -> Unit,
    ) {
        // A second register with an existing key keeps the originally stored lambda, and
        // unregister removes the key and then detaches whichever lambda was stored. For example,
        // register(k, A) followed by register(k, B) leaves A stored, and unregister(k, B) removes
        // A.
        val out = observer as (RCEventMsgType, Any?) -> Unit
        val target = observeFriendChangedNotifyMap[key] ?: out
        if (register) {
            observeFriendChangedNotifyMap[key] = target
        } else {
            observeFriendChangedNotifyMap.remove(key)
        }
        observeEventChangeMsg(type, register, target)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> observeEventChangeMsg(
        eventType: RCEventMsgType,
        register: Boolean,
        observer: (eventType: RCEventMsgType, data: T?) -> Unit,
    ) {
        // The cast only erases the payload type; the real payload type is whatever the matching
        // handler returned, so T must match it.
        val out = observer as (RCEventMsgType, Any?) -> Unit
        if (register) {
            val observers =
                eventChangeMsgObserverMap.getOrPut(eventType) { mutableSetOf() }
            observers.add(out)
        } else {
            eventChangeMsgObserverMap[eventType]?.remove(out)
        }
    }


    /**
     * 处理群成员变化
     */
    private fun dealTeamMemberUpdate(
        eventType: RCEventMsgType, data: String?
    ): List<SIMTeamMember>? {
        // A null or empty payload returns null without touching the database, and dispatchEvent
        // then receives null.
        if (data.isNullOrEmpty()) {
            return null
        }
        //1、入库
        val teamList = BLJsonUtils.fromJsonToList(data, RCTeamMemberEntity::class.java)
        teamList?.let {
            // The payload is a JSON list of member entities; update and add write it directly,
            // while remove deletes by team and user id.
            when (eventType) {
                RCEventMsgType.TeamMemberUpdate -> RCDatabase.userDatabase?.teamMemberDao()
                    ?.update(it)
                RCEventMsgType.TeamMemberAdd -> RCDatabase.userDatabase?.teamMemberDao()
                    ?.insert(it)
                RCEventMsgType.TeamMemberRemove -> {
                    // Groups user ids by team so that each team needs one delete call. For
                    // example, (t1,a), (t1,b), (t2,c) becomes t1 to [a,b] and t2 to [c], giving
                    // two deleteTeamMember calls.
                    val map = mutableMapOf<String, MutableList<String>>()
                    it.forEach { item ->
                        val teamId = item.teamId
                        val accountList = map.getOrPut(teamId) { mutableListOf() }
                        accountList.add(item.userId)
                    }
                    for ((teamId, accountIdList) in map) {
                        RCDatabase.userDatabase?.teamMemberDao()
                            ?.deleteTeamMember(teamId, accountIdList)
                    }
                }
                else -> {}
            }
        }
        //2、返回转换类型
        return teamList.map {
            // The returned list holds every parsed entry converted to SIMTeamMember, whichever
            // operation ran.
            TypeCovertUtils.to(it)
        }
    }

    /**
     * 处理好友变化
     */
    private fun dealFriendChange(
        fromAccount: String,
        data: String?
    ): SIMFriendChangedNotify? {
        if (data.isNullOrEmpty()) {
            return null
        }
        // Expects an object with optional updatedFriends and deletedFriends arrays; a missing
        // array is skipped.
        val json = JSONObject(data)
        //1、需要添加的好友
        val updatedFriends =
            json.optJSONArray("updatedFriends")
        val friendAddedList = arrayListOf<SIMFriend>()
        val friendUpdateList = arrayListOf<RCFriendEntity>()
        updatedFriends?.let {
            for (i in 0 until updatedFriends.length()) {
                // Each array element is read as a string and parsed again as a JSON friend entity.
                val friendInfoJson = updatedFriends.getString(i)
                val fromJson = GsonUtil.instance.fromJson(friendInfoJson, RCFriendEntity::class.java)
                // Stores a fresh entity that keeps only friendId and noteName from the parsed one
                // and sets both boolean fields to true.
                friendUpdateList.add(RCFriendEntity(fromJson.friendId, fromJson.noteName, true, true))
                friendAddedList.add(TypeCovertUtils.to(fromJson))
            }
        }

        //2、需要删除的好友
        val deletedFriends =
            json.optJSONArray("deletedFriends")

        val deleteFriends = mutableListOf<String>() //自己主动删除的好友
        val deleteHisFriends = mutableListOf<String>() //被对方删除的好友
        deletedFriends?.let {
            for (i in 0 until deletedFriends.length()) {
                val account = deletedFriends.getString(i)
                // An entry equal to the sender goes to deleteFriends; for any other entry the
                // sender's account is appended to deleteHisFriends, once per such entry.
                if (fromAccount == account)
                    deleteFriends.add(account)
                else
                    deleteHisFriends.add(fromAccount)
            }
        }
        //3、批量入库

        //3.1 新增和更新
        if (friendUpdateList.isNotEmpty()) {
            // Each of the three database writes runs only when its list is non-empty, in the order
            // insert, deleteHisFriends, deleteFriends.
            RCDatabase.userDatabase?.friendDao()?.insert(friendUpdateList)
        }
        //3.2 被对方删除的好友
        if (deleteHisFriends.isNotEmpty()) {
            RCDatabase.userDatabase?.friendDao()?.deleteHisFriends(deleteHisFriends)
        }
        //3.3 删除彼此的好友
        if (deleteFriends.isNotEmpty()) {
            RCDatabase.userDatabase?.friendDao()?.deleteFriends(deleteFriends)
        }
        //4.发送通知
        return SIMFriendChangedNotify(
            friendAddedList, deleteFriends
        )
    }

    /**
     * 自定义通单通知转换
     */
    private fun dealCustomNotification(
        msg: SIMMessage,
        data: String?
    ): SIMCustomNotification {
        // No parsing happens here: the raw data string is wrapped together with the message's
        // sender, session, session type and time.
        return SIMCustomNotification(
            msg.fromAccount,
            msg.sessionId,
            msg.sessionType,
            data,
            msg.time
        )
    }

    /**
     * 通知消息处理
     */
    private fun dealNotification(msg: SIMMessage) {
        val type = (msg.msgAttachment as SIMNotificationAttachment).type
        // Team membership changes go to dealTeamUpdate as non-events; manager grants and
        // revocations go to dealTeamManagerChange; every other type is ignored.
        when (type) {
            // 群成员变化
            SIMNotificationType.InviteMember,
            SIMNotificationType.KickMember,
            SIMNotificationType.AcceptInvite,
            SIMNotificationType.PassTeamApply,
            SIMNotificationType.DismissTeam,
            SIMNotificationType.TransferOwner -> {
                dealTeamUpdate(msg, false)
            }
            // 群成员管理员权限变更
            SIMNotificationType.AddTeamManager, SIMNotificationType.RemoveTeamManager -> dealTeamManagerChange(
                msg
            )

            else -> {
                // do nothing
            }
        }
    }

    /**
     * 群成员变化
     */
    private fun dealTeamUpdate(msg: SIMMessage, isEvent: Boolean) {


        //1、过滤
        if (!isEvent) {
            // This filtering applies only to notification messages; event-change calls with
            // isEvent true skip straight to the dismiss and leave check.
            val attachment = msg.msgAttachment as SIMNotificationAttachment
            val type = attachment.type
            when {
                type == SIMNotificationType.KickMember || type == SIMNotificationType.InviteMember
                        || type == SIMNotificationType.TransferOwner -> {
                    // Marks the team's cached members dirty for kick, invite and owner-transfer
                    // notifications before any early return below.
                    RCTeamMemberRepository.markDirty(msg.sessionId)
                }
                else -> {
                    // do nothing
                }
            }
            if (type == SIMNotificationType.KickMember && attachment is SIMMemberChangeAttachment) {
                //如果包含我
                val targets = (attachment).targets
                // When the current user is among the kicked targets, no team update is dispatched.
                if (targets?.contains(SIMUserInfoManager.INSTANCE.curUserInfo.accountId) == true) {
                    return
                }
            }
            when (type) {
                SIMNotificationType.AddTeamManager, SIMNotificationType.RemoveTeamManager,
                SIMNotificationType.LeaveTeam,
                SIMNotificationType.MuteTeamMember,
                SIMNotificationType.UpdateTeam -> { // 过滤一些管理操作的通知
                    return
                }

                else -> {
                    // do nothing
                }
            }
        }
        //2、事件发送（解散和离开群聊）
        if (msg.msgAttachment is SIMDismissAttachment || msg.msgAttachment is SIMLeaveTeamAttachment) {
            // Dismiss and leave attachments end here without dispatching a team event.
            return
        }
        // Because && evaluates left to right, the attachment is only cast when isEvent is false.
        // AcceptInvite, InviteMember and PassTeamApply notifications produce TeamAdded; everything
        // else produces TeamUpdate.
        val isAddTeam =
            !isEvent && ((msg.msgAttachment as SIMNotificationAttachment).type == SIMNotificationType.AcceptInvite
                    || (msg.msgAttachment as SIMNotificationAttachment).type == SIMNotificationType.InviteMember
                    || (msg.msgAttachment as SIMNotificationAttachment).type == SIMNotificationType.PassTeamApply)
        dispatchTeamUpdateEvent(msg.sessionId, isAddTeam)
    }


    /**
     * 调度群更新事件
     * @param teamId: 群ID
     * @param isAddTeam: 是否是新增群，默认否
     * @param onDispatchTeamUpdateEventFinished: 在群更新事件分发完成后需要执行的回调
     */
    fun dispatchTeamUpdateEvent(
        teamId: String,
        isAddTeam: Boolean = false,
        onDispatchTeamUpdateEventFinished: (() -> Unit)? = null,
    ) {
        // The team query is started and observed from the main thread. Its result is dispatched as
        // a one-element list.
        ThreadExecutors.INSTANCE.mainThread().execute {
            // 事件分发
            RCTeamRepository.queryTeam(teamId) { true }.observeOnce { result ->
                if (result.status == SIMStatus.SUCCESS) {
                    // On a non-success result nothing is dispatched and the completion callback is
                    // not called.
                    dispatchEvent(
                        if (isAddTeam) RCEventMsgType.TeamAdded else RCEventMsgType.TeamUpdate,
                        listOf(result.data)
                    )
                    // 在群更新事件分发完成后需要执行的回调
                    onDispatchTeamUpdateEventFinished?.invoke()
                }
            }
        }
    }

    /**
     * 群成员均被管理变更
     */
    private fun dealTeamManagerChange(msg: SIMMessage) {
        // Returns early when the attachment has no targets or an empty target list.
        val targets = (msg.msgAttachment as SIMMemberChangeAttachment?)?.targets
        if (!targets.isNullOrEmpty()) {
            ThreadExecutors.INSTANCE.mainThread().execute {
                // Reloads the team's member list with the flag set to true and keeps only members
                // whose accountId is among the targets, so observers receive just the changed
                // members.
                RCTeamMemberRepository.queryTeamMemberList(msg.sessionId, true)
                    .observeOnce { result ->
                        if (result.status == SIMStatus.SUCCESS) {
                            val teamMemberList = result.data?.filter {
                                targets.contains(it.accountId)
                            }
                            dispatchEvent(RCEventMsgType.TeamMemberChange, teamMemberList)
                        }
                    }
            }

        }
    }

    private fun dealRecallCommandMessage(message: Message) {
        // Only chatroom recall commands are handled here; for other conversation types nothing
        // happens, although the caller still returns true.
        if (message.conversationType != Conversation.ConversationType.CHATROOM) {
            return
        }
        val content = message.content as RecallCommandMessage
        val msgId = content.messageUId
        // Looks up the stored message by the recalled message's UId; when no data is found, no
        // callback is sent.
        RCMessageRepository.queryMsgInfo(msgId).observeOnlyOnce { result ->
            result.data
                ?.let {
                    TypeCovertUtils.toRCOriginMessage(it, Conversation.ConversationType.CHATROOM)
                }?.let { recalledMessage ->
                    val customRecallMsg =
                        RecallNotificationMessage(
                            message.senderUserId, content.sentTime, recalledMessage.objectName,
                            content.isAdmin, content.isDelete
                        )
                    MessageHelper.sendRecallMessageCallback(message, customRecallMsg)
                }
        }
    }

    /**
     * 用户信息变化
     */
    private fun dealUserInfoChange(data: String?) {
        // Empty data is ignored; otherwise the updatedUserInfo field is read as a JSON string and
        // parsed into a user entity.
        if (data.isNullOrEmpty()) {
            return
        }
        val json = JSONObject(data)
        val updatedUserInfo =
            json.optString("updatedUserInfo")
        val rcLoginUser = BLJsonUtils.fromJson(updatedUserInfo, RCUserInfoEntity::class.java)
        // Unlike the other handlers, nothing goes through dispatchEvent here; the caller receives
        // Unit, so no event is dispatched.
        UserServiceHelper.userInfoChange(rcLoginUser)
    }

}
