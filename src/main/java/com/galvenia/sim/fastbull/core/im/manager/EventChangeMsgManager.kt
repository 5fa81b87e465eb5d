/*
 * Intercepts incoming data-change messages, writes their effects to the local user database and
 * fans results out to observers registered per integer event type.
 * incomingEventChangeMessageObserver is the entry point. Command event messages are parsed and
 * routed by their inner type, notification attachments go through dealNotification, and revoke
 * attachments reach the recall observers. Handlers either return a value that is dispatched under
 * the inner type, or query repositories and dispatch under 1, 1000, 1001 or 1002 themselves. Every
 * callback runs on the main thread via dispatchEvent.
 */
package com.galvenia.sim.fastbull.core.im.manager

import androidx.lifecycle.asFlow
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.json.gson.STLGsonAdapter
import com.galvenia.sim.base.bean.SIMCustomNotification
import com.galvenia.sim.base.bean.SIMFriend
import com.galvenia.sim.base.bean.SIMFriendChangedNotify
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMRecallNotification
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.SIMTeamMember
import com.galvenia.sim.base.bean.attachment.SIMDismissAttachment
import com.galvenia.sim.base.bean.attachment.SIMLeaveTeamAttachment
import com.galvenia.sim.base.bean.attachment.SIMMemberChangeAttachment
import com.galvenia.sim.base.bean.attachment.SIMNotificationAttachment
import com.galvenia.sim.base.bean.attachment.SIMRevokeMessageAttachment
import com.galvenia.sim.base.constant.SIMNotificationType
import com.galvenia.sim.base.constant.SIMTeamMemberType
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.utils.GsonUtil
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.base.utils.ThreadExecutors
import com.galvenia.sim.fastbull.core.bean.FIMCmdType
import com.galvenia.sim.fastbull.core.bean.FIMEventChangeMessage
import com.galvenia.sim.fastbull.core.bean.FIMMessage
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.im.db.entity.FriendEntity
import com.galvenia.sim.fastbull.core.im.db.entity.TeamMemberEntity
import com.galvenia.sim.fastbull.core.im.db.entity.UserInfoEntity
import com.galvenia.sim.fastbull.core.im.db.entity.toSIMTeamMember
import com.galvenia.sim.fastbull.core.im.db.entity.toSimFriend
import com.galvenia.sim.fastbull.core.im.parser.FIMRevokeMessageAttachment
import com.galvenia.sim.fastbull.core.im.repository.TeamMemberRepository
import com.galvenia.sim.fastbull.core.im.repository.TeamRepository
import com.galvenia.sim.fastbull.core.utils.ext.FlowExt.collectSTLResource
import org.json.JSONObject

/**
 *  数据变化类消息处理 (比如 好友变化、群变化、群成员变化、用户信息变化、通知消息等)
 */
object EventChangeMsgManager {

    /**
     * Observer sets keyed by event type. A set per type means registering the same lambda twice
     * for one type keeps a single entry.
     */
    private val eventChangeMsgObserverMap = mutableMapOf<Int, MutableSet<(key: Int, value: Any?) -> Unit?>>()

    /**
     * 服务端下发消息拦截处理,返回true表示已处理，不抛到下层处理
     */
    val incomingEventChangeMessageObserver: suspend (eventType: Int, msg: FIMMessage) -> Boolean = { eventType, msg ->
        var isInterceptorHandled = false
        // 1000: 自定义事件变化消息
        if (eventType == FIMCmdType.CMD_EVENT_MESSAGE) {
            // 自定义类消息(用于处理群聊成员变化、好友变化、数据刷新等)
            isInterceptorHandled = true
            // A null msgAttachment on the original message throws at the !! before any routing.
            val fimEventChangeMessage = STLGsonAdapter.buildGson().fromJson<FIMEventChangeMessage>(
                msg.oriMessage.msgAttachment!!, object : TypeToken<FIMEventChangeMessage>() {}.type
            )
            // Each branch yields the value to dispatch: a member list, a friend notify or a custom
            // notification. Branches handled internally yield Unit, and unknown types yield null,
            // which is still dispatched under that type.
            val eventData = when(fimEventChangeMessage.type) {
                1 -> {
                    // 群成员信息通知
                    dealTeamMemberUpdate(fimEventChangeMessage.type,fimEventChangeMessage.data)

                }
                5, 6 -> {
                    // 群成员个人信息变化通知 支持批量 根据 type 判断
                    // type：1表示更新，5表示新增，6表示删除；
                    dealTeamMemberUpdate(fimEventChangeMessage.type,fimEventChangeMessage.data)
                }
                2 -> {
                    // 好友互动
                    dealFriendChange(msg.fromAccount, fimEventChangeMessage.data)
                }
                3 -> {
                    //发送一个自定义的通知，用于实现自定义的通知逻辑和提醒
                    dealCustomNotification(msg as SIMMessage,fimEventChangeMessage.data)
                }
                4 -> {
                    // 群信息同步通知
                    dealTeamUpdate(msg as SIMMessage,true)
                    // Unit marks the event as handled inside dealTeamUpdate, so it is not
                    // dispatched again under key 4.
                    Unit
                }
                7 -> {
                    // 用户信息更新通知
                    dealUserInfoChange(fimEventChangeMessage.data)
                    Unit
                }
                // Type 0 is only logged, and its Unit result keeps it from being dispatched.
                0 -> {
                    SIMLog.e("未知事件类型")
                    Unit
                }
                else -> {
                    null
                }
            }
            // 已在内部处理完的事件不再分发
            if (eventData !is Unit) {
                // Example: type 2 dispatches a SIMFriendChangedNotify under key 2. Type 4
                // dispatches nothing here, because dealTeamUpdate already dispatched 1000.
                dispatchEvent(fimEventChangeMessage.type, eventData)
            }
        } else if (msg.msgAttachment is SIMNotificationAttachment) {
            // 处理群通知类消息
            dealNotification(msg as SIMMessage)
        } else if (msg.msgAttachment is SIMRevokeMessageAttachment) {
            // 消息撤回
            delRevokeMsg(msg as SIMMessage)
        }
        isInterceptorHandled
    }

    // 监听事件分发
    private fun dispatchEvent(eventKey : Int, eventValue :Any?) {
        // Observers are called in a later main-thread task, and the type's set is read when that
        // task runs.
        ThreadExecutors.INSTANCE.mainThread().execute {
            eventChangeMsgObserverMap[eventKey] ?.forEach {
                it.invoke(eventKey, eventValue)
            }
        }
    }

    /**
     * 注册监听IM事件（批量）
     * @param types 事件类型
     */
    fun <T> observeEventChangeMsg(
        register: Boolean,
        observer: ((eventType : Int, change : T) ->Unit),
        vararg types: Int
    ){
        // Registers or removes the same observer for every listed type. With no types given,
        // nothing happens.
        types.forEach {
            observeEventChangeMsg(it,register, observer)
        }
    }

    /**
     * Maps a caller-chosen key to the lambda first registered under it.
     */
    private val observeFriendChangedNotifyMap: MutableMap<String, ((eventType : Int, change : Any?) ->Unit)> by lazy { mutableMapOf() }

    /**
     * 注册监听IM事件通过指定key
     * @param key 指定key 可根据SDK内已有的Key 也可自定义key
     */
    fun <T> observeEventChangeMsg(
        key: String,
        type: Int,
        register: Boolean,
        observer: ((eventType : Int, change : T) ->Unit)
    ){
        // The stored lambda wins over the new one, so removal uses the instance that was added to
        // the type's set even if the caller passes a fresh lambda. Example: registering key "a"
        // with L1 and then with L2 leaves only L1 registered.
        val observerCallback = observeFriendChangedNotifyMap[key] ?: observer
        if (register){
            observeFriendChangedNotifyMap[key] = observerCallback as ((eventType : Int, change : Any?) ->Unit)
        }else{
            observeFriendChangedNotifyMap.remove(key)
        }
        observeEventChangeMsg<T>(type, register, observerCallback)
    }

    /**
     * 注册监听IM事件 单个类型
     * @param type 事件类型
     */
    private fun <T> observeEventChangeMsg(type : Int, register: Boolean, observer: ((eventType : Int, change : T) ->Unit)){
        if (register) {
            val observerSet = eventChangeMsgObserverMap.getOrPut(type) { mutableSetOf() }
            observerSet.add(observer as (Int, Any?) -> Unit)
        } else {
            // Lambdas are matched by identity, so only the exact registered instance is removed.
            eventChangeMsgObserverMap[type]?.remove(observer as (Int, Any?) -> Unit)
        }
    }

    /**
     * 处理群成员信息变化
     */
    private fun dealTeamMemberUpdate(type : Int, data : String?): List<SIMTeamMember>?{
        // A null or empty payload returns null without touching the database. Otherwise the parsed
        // entities are written and returned as SIMTeamMember objects.
        var _updateTeamMemberList = data?.let {
            if (it.isNotEmpty()) {
                val teamMemberList = BLJsonUtils.fromJsonToList(it, TeamMemberEntity::class.java)
                if (teamMemberList != null) {
                    // Type 1 updates rows, 5 inserts and 6 deletes. Any other type returns the
                    // parsed list without a write.
                    when(type) {
                        1 -> {
                            // 更新
                            FIMDatabaseManager.userDatabase?.teamMemberDao()?.update(teamMemberList)
                        }
                        5 -> {
                            // 新增
                            FIMDatabaseManager.userDatabase?.teamMemberDao()?.insert(teamMemberList)
                        }
                        6 -> {
                            // 删除 按群分组后批量删除
                            val map = mutableMapOf<String, MutableList<String>>()
                            teamMemberList.forEach {
                                map.getOrPut(it.teamId) {
                                    mutableListOf()
                                }.add(it.userId)
                            }
                            for (entry in map) {
                                FIMDatabaseManager.userDatabase?.teamMemberDao()?.deleteTeamMember(entry.key, entry.value)
                            }
                        }
                    }
                }
                // A null parse result throws here instead of returning null.
                teamMemberList!!
            } else {
                null
            }
        }
        return _updateTeamMemberList?.map { it.toSIMTeamMember() }
    }

    /**
     * 好友各类关系变化通知
     */
    private fun dealFriendChange(account: String, data : String?): SIMFriendChangedNotify?{
        // The caller still dispatches this null under type 2.
        if (data.isNullOrEmpty()){
            return null
        }
        // This JSONObject shadows the string parameter of the same name.
        val data = JSONObject(data)
        val updateFriendsJsonList = data.optJSONArray("updatedFriends")
        val friendObjList = mutableListOf<SIMFriend>()
        val friendEntityList = mutableListOf<FriendEntity>()
        updateFriendsJsonList?.run {
            for (i in 0 until length()) {
                val jsonString  = getString(i)
                val tempObj = GsonUtil.instance.fromJson(jsonString, FriendEntity::class.java)
                // The stored row keeps only friendId and noteName and sets both flags to true. The
                // returned SIMFriend is built from the full parsed entity.
                friendEntityList.add(FriendEntity(tempObj.friendId, tempObj.noteName, true, true))
                friendObjList.add(tempObj.toSimFriend())
            }
        }
        val delFriendsJsonList = data.optJSONArray("deletedFriends")
        val deletedHisFriend = mutableListOf<String>()
        val deleteMyFriend = mutableListOf<String>()
        delFriendsJsonList?.run {
            for (i in 0 until length()) {
                val jsonString  = getString(i)
                // A listed id equal to the sender goes to deleteMyFriend. Otherwise the sender
                // account, not the listed id, is added to deletedHisFriend. Example: sender A with
                // deletedFriends [A, B] gives deleteMyFriend [A] and deletedHisFriend [A].
                if (account == jsonString){
                    // 我被删除 消息体中的 A 是好友ID B 是我
                    deleteMyFriend.add(jsonString)
                }else{

                    // 他删除了我 他是我的好友
                    deletedHisFriend.add(account)
                }
            }
        }
        // 消息转换 插入对应数据库表
        if (friendEntityList.isNotEmpty()){
            FIMDatabaseManager.userDatabase?.friendDao()?.insert(friendEntityList)
        }
        if (deletedHisFriend.isNotEmpty()){
            FIMDatabaseManager.userDatabase?.friendDao()?.deleteHisFriends(deletedHisFriend)
        }
        if (deleteMyFriend.isNotEmpty()){
            FIMDatabaseManager.userDatabase?.friendDao()?.deleteFriends(deleteMyFriend)
        }
        // deletedHisFriend is written to the database but is not part of the returned notify.
        return SIMFriendChangedNotify(friendObjList,deleteMyFriend)
    }

    /**
     * No database write happens here. The raw data string is passed through with the message's
     * sender, session and time.
     */
    private fun dealCustomNotification(msg: SIMMessage, data : String?): SIMCustomNotification{
        // 转换消息体
        return SIMCustomNotification(msg.fromAccount,msg.sessionId,msg.sessionType,data,msg.time)
    }

    /**
     * 处理群通知消息
     */
    private fun dealNotification(msg: SIMMessage) {
        // Types not listed fall to the empty else and are ignored.
        when ((msg.msgAttachment as SIMNotificationAttachment).type) {
            SIMNotificationType.TransferOwner -> {
                // 转让群主
                dealTransferOwner(msg)
                // Runs after the role updates, so the later team query follows the ownership
                // change.
                dealTeamUpdate(msg,false)
            }
            SIMNotificationType.AddTeamManager,
            SIMNotificationType.RemoveTeamManager -> {
                // 群管理员变化
                dealTeamManagerChange(msg)
            }
            // dealTeamUpdate decides per type whether to mark members dirty and which key to
            // dispatch. For example, DismissTeam returns early when its attachment is a
            // SIMDismissAttachment.
            SIMNotificationType.AcceptInvite -> dealTeamUpdate(msg,false)
            SIMNotificationType.InviteMember -> dealTeamUpdate(msg,false)
            SIMNotificationType.KickMember -> dealTeamUpdate(msg,false)
            SIMNotificationType.PassTeamApply -> dealTeamUpdate(msg,false)
            SIMNotificationType.DismissTeam -> dealTeamUpdate(msg,false)
            else -> {

            }
        }
    }

    /**
     * 转让群主处理
     */
    private fun dealTransferOwner(msg: SIMMessage) {
        val attachment = msg.msgAttachment
        if (attachment is SIMMemberChangeAttachment) {
            // Holds the old owner first, then every target, so exactly these members are reloaded
            // after the role change.
            val accountList = mutableListOf<String>(msg.fromAccount)
            attachment.targets?.run {
                accountList.addAll(this)
            }
            val teamId = msg.sessionId
            // The sender is demoted to Normal, and only the first target becomes Owner.
            TeamMemberRepository.updateTeamMemberRole(teamId, msg.fromAccount, SIMTeamMemberType.Normal)
            attachment.targets?.run {
                firstOrNull()?.run {
                    TeamMemberRepository.updateTeamMemberRole(teamId, this, SIMTeamMemberType.Owner)
                }
            }
            // The reloaded members are dispatched under key 1, the same key as member-update
            // events, so member observers see both role changes.
            ThreadExecutors.INSTANCE.mainThread().execute {
                TeamMemberRepository.queryTeamMember(msg.sessionId, accountList).asFlow()
                    .collectSTLResource {
                        // 转让群主后 主动触发成员变动
                        it.data?.run {
                            dispatchEvent(1, this)
                        }
                    }
            }
        }
    }

    /**
     * 群信息变更
     */
    private fun dealTeamUpdate(msg: SIMMessage, isEvent: Boolean) {
        // When isEvent is true, all notification-type checks are skipped, so a type-4 event
        // dispatches 1000 unless the attachment is a dismiss or leave attachment.
        var isAddTeam = false
        if (!isEvent) {
            val attachment = msg.msgAttachment as SIMNotificationAttachment
            val notificationType = attachment.type
            // invite kick 之后标记群成员数据需要刷新
            if (notificationType == SIMNotificationType.KickMember ||
                notificationType == SIMNotificationType.InviteMember) {
                // This runs before the self-kick check, so the team is marked dirty even when the
                // current user was the one removed.
                TeamMemberRepository.markDirty(msg.sessionId)
            }
            // 自己被踢出群时 不执行任何操作
            if (notificationType == SIMNotificationType.KickMember && attachment is SIMMemberChangeAttachment) {
                attachment.targets?.run {
                    // If the current account is among the kicked targets, no update is dispatched.
                    if (this.contains(SIMUserInfoManager.INSTANCE.curUserInfo.accountId)) {
                        return
                    }
                }
            }
            // 以下通知类型不触发群信息更新
            if (notificationType == SIMNotificationType.AddTeamManager ||
                notificationType == SIMNotificationType.RemoveTeamManager ||
                notificationType == SIMNotificationType.LeaveTeam ||
                notificationType == SIMNotificationType.MuteTeamMember ||
                notificationType == SIMNotificationType.UpdateTeam) {
                // Manager changes arriving from dealNotification stop here. Their event comes from
                // dealTeamManagerChange instead.
                return
            }
            // 有新用户加入群
            if (notificationType == SIMNotificationType.AcceptInvite ||
                notificationType == SIMNotificationType.InviteMember ||
                notificationType == SIMNotificationType.PassTeamApply) {
                // isAddTeam selects key 1002 instead of 1000 in dispatchTeamUpdateEvent.
                isAddTeam = true
            }
        }
        // 群解散与自己退出时 不需要实时更新
        val ignoreToTeamAndTeamMemberModel = msg.msgAttachment is SIMDismissAttachment || msg.msgAttachment is SIMLeaveTeamAttachment
        // The check is on the attachment class, not on the notification type.
        if ( ignoreToTeamAndTeamMemberModel) {
            return
        }
        dispatchTeamUpdateEvent(msg.sessionId, isAddTeam)
    }

    /**
     * 发起群信息更新事件
     */
    fun dispatchTeamUpdateEvent(teamId: String, isAddTeam: Boolean = false, onDispatchTeamUpdateEventFinished: (() -> Unit)? = null) {
        // The team is queried from a main-thread task. Only a SUCCESS result dispatches, and the
        // finished callback runs only in that case.
        ThreadExecutors.INSTANCE.mainThread().execute {
            TeamRepository.queryTeam(teamId) { true }.asFlow().collectSTLResource {
                if (it.status == SIMStatus.SUCCESS) {
                    // The team is wrapped in a one-element list. Example: InviteMember dispatches
                    // 1002, while TransferOwner dispatches 1000.
                    dispatchEvent( if (isAddTeam) 1002 else 1000, listOf(it.data))
                    onDispatchTeamUpdateEventFinished?.invoke()
                }
            }
        }
    }

    /**
     * 处理群管理员信息变更
     */
    private fun dealTeamManagerChange(msg: SIMMessage) {
        // A null attachment gives null targets and does nothing. An attachment of another type
        // makes this cast throw.
        val targets = (msg.msgAttachment as SIMMemberChangeAttachment?)?.targets
        if (!targets.isNullOrEmpty()) {
            ThreadExecutors.INSTANCE.mainThread().execute {
                // Loads the team's full member list and keeps only the target accounts, which are
                // dispatched under 1001.
                TeamMemberRepository.queryTeamMemberList(msg.sessionId, true).asFlow()
                    .collectSTLResource { result ->
                    if (result.status == SIMStatus.SUCCESS) {// 通知管理员变化
                        dispatchEvent(1001, result.data?.filter { targets.contains(it.accountId)})
                    }
                }
            }
        }
    }

    /**
     * 处理用户信息变化
     */
    private fun dealUserInfoChange(data : String?){
        // Null or empty data is ignored. Otherwise updatedUserInfo is parsed and passed to
        // FIMUserManager, and a failed parse throws at the !!.
        data?.let {
            if (it.isNotEmpty()) {
                val jsonObj= JSONObject(it)
                val userInfoJson = jsonObj.optString("updatedUserInfo")
                val userInfoEntity = BLJsonUtils.fromJson(userInfoJson, UserInfoEntity::class.java);
                FIMUserManager.userInfoChange(userInfoEntity!!)
            }
        }
    }

    /**
     * 处理消息撤回
     */
    private fun delRevokeMsg(msg: SIMMessage){
        // Only the FIMRevokeMessageAttachment subtype notifies. Its attachment is cast to
        // SIMRecallNotification and given to each recall observer on the main thread.
        if (msg.msgAttachment is FIMRevokeMessageAttachment){
            // 通知撤回监听
            ThreadExecutors.INSTANCE.mainThread().execute {
                FIMMessageManager.recallMessageObserverSet.forEach {
                    it.onEvent(msg.msgAttachment as SIMRecallNotification)
                }
            }
        }
    }

}
