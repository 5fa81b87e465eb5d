/*
 * Bridges the RongCloud IM client to the app's SIM message model by sending, inserting, recalling,
 * deleting and acknowledging messages, and by fanning client events out to observer sets. Each
 * public observer set is filled by callers and drained by one dispatcher here: send callbacks feed
 * status and progress observers, the recall listener feeds recall observers, and the shared
 * read-receipt listener feeds both single-chat and team receipt observers. Every send path ends in
 * the same attached, success or fail helpers, which update the wrapped message before notifying
 * SessionHelper and the caller. The current user from SIMUserInfoManager supplies the sender
 * identity and extra data stamped onto outgoing content.
 */
package com.galvenia.sim.rongcloud.im.helper

import android.net.Uri
import com.galvenia.sim.base.bean.SIMAttachmentProgress
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMMsgReceipt
import com.galvenia.sim.base.bean.SIMRecallNotification
import com.galvenia.sim.base.bean.SIMTeamMsgReceipt
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.base.utils.ThreadExecutors
import com.galvenia.sim.rongcloud.im.bean.RCIMMessage
import com.galvenia.sim.rongcloud.im.bean.RCRecallNotification
import com.galvenia.sim.rongcloud.im.callback.RCResultCallback
import com.galvenia.sim.rongcloud.im.db.entity.RCTeamMsgReceiptEntity
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils.toConversationType
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils.toRCMsgSendStatus
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils.toSTLCode
import io.rong.imlib.ChannelClient
import io.rong.imlib.IRongCallback
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import io.rong.message.ReadReceiptMessage
import io.rong.message.RecallNotificationMessage
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A singleton, so all observer sets and the registered client listeners are process-wide shared
 * state.
 */
object MessageHelper {

    /**
     * Fed only by msgStatusChange, which each send-state change reaches through updateMessage, one
     * message per event.
     */
    val messageStatusObserverSet = CopyOnWriteArraySet<SIMObserver<List<SIMMessage>>>()

    /**
     * Receives one SIMAttachmentProgress per progress tick from image and media sends.
     */
    val msgAttachmentProgressObserverSet = CopyOnWriteArraySet<SIMObserver<SIMAttachmentProgress>>()

    /**
     * Notified from sendRecallMessageCallback with a fresh RCRecallNotification for each observer.
     */
    val recallMessageObserverSet= CopyOnWriteArraySet<SIMObserver<SIMRecallNotification>>()

    /**
     * Plain function observers for single-chat read receipts; together with the team set, its size
     * decides whether the shared read-receipt listener is installed.
     */
    val msgReceiptObserverSet = CopyOnWriteArraySet<(List<SIMMsgReceipt>) -> Unit>()

    /**
     * Team receipt observers are invoked on the main thread with one receipt per call.
     */
    val teamMsgReceiptObserverSet = CopyOnWriteArraySet<(List<SIMTeamMsgReceipt>) -> Unit>()

    /**
     * Drained by sendMessageExpansionChangeCallback with the whole batch as one list.
     */
    val messageExpansionObserverSet= CopyOnWriteArraySet<SIMObserver<List<SIMMessage>>>()

    /** 本地删除消息的监听 (RCMsgServiceObserve.observeDeleteMessages) */
    val deleteMessagesObserverSet = CopyOnWriteArraySet<SIMObserver<List<SIMMessage>>>()

    /**
     * Private so registration goes through observeReceiveMessage; the CopyOnWriteArraySet lets
     * observers unregister while an event is being delivered.
     */
    private val incomingMessageObserverSet = CopyOnWriteArraySet<SIMObserver<List<SIMMessage>>>()

    /**
     * Wraps each incoming message in a one-element list for every observer, then always returns
     * false.
     */
    val incomingMessageObserver: suspend (SIMMessage) -> Boolean = { message ->
        incomingMessageObserverSet.forEach {
            it.onEvent(listOf(message))
        }
        false
    }

    /**
     * Fills team receipt counts on the current user's own team messages that need an ack, as seen
     * arriving from another client, before handing them on; the result is always false.
     */
    val multiClientReceiveObserver:suspend (SIMMessage)->Boolean= multiClientReceive@{
        // Suspends until the receipt merge calls back, so the counts are set before the caller
        // continues.
        return@multiClientReceive suspendCancellableCoroutine {coroutine->
            if(it.needMsgAck==true && it.fromAccount== SIMUserInfoManager.INSTANCE.curUserInfo.accountId && it.sessionType==SIMSessionType.Team){
                // Merges a receipt record for this server id with any stored one and reports the
                // merged entity, or null.
                MessageReceiptHelper.insertTeamReceiptMergeOldRecord(it.sessionId,it.serverId){receiptEntity->
                    it.teamMsgUnAckCount=receiptEntity?.unAckAccountList?.size?:0
                    it.teamMsgAckCount=receiptEntity?.ackAccountList?.size?:0
                    coroutine.resume(false)
                }
            }else{
                // Messages that are not own team ack messages resume at once with no changes.
                coroutine.resume(false)
            }
        }
    }

    /**
     * Installed by setOnRecallMessageListener; returning true after dispatch reports the recall as
     * handled to the client.
     */
    private val recallMessageObserver = RongIMClient.OnRecallMessageListener { message, recallNotificationMessage ->
        sendRecallMessageCallback(message, recallNotificationMessage)
        return@OnRecallMessageListener true
    }

    /**
     * Refreshes the session list for the recalled message first, then hands each recall observer a
     * notification built from the client's recall content and the wrapped message.
     */
    fun sendRecallMessageCallback(message: Message, recallNotificationMessage: RecallNotificationMessage) {
        val messageObj = recallNotificationMessage.run {
            RCIMMessage(message).apply {
                notifyRevokeMessage(this) // 通知修改会话列表
            }
        }

        recallMessageObserverSet.forEach { it.onEvent(messageObj.run { RCRecallNotification(recallNotificationMessage, this) }) }
    }

    /**
     * One listener serves both receipt kinds, which is why both observe functions install and
     * remove the same instance.
     */
    val msgReceiptListener: RongIMClient.ReadReceiptListener = object : RongIMClient.ReadReceiptListener {
        override fun onReadReceiptReceived(message: Message) {
            // Posted to the main thread so single-chat receipt observers always run there.
            ThreadExecutors.INSTANCE.mainThread().execute {
                (message.content as? ReadReceiptMessage)?.let {
                    // The receipt carries the peer's target id and the send time up to which
                    // messages were read.
                    val data = SIMMsgReceipt(message.targetId, it.lastMessageSendTime)
                    msgReceiptObserverSet.forEach { observer ->
                        observer(listOf(data))
                    }
                }
            }
        }

        // Receipt requests are ignored here; only responses update team receipt state.
        override fun onMessageReceiptRequest(type: Conversation.ConversationType?, targetId: String?, messageUId: String?) {
        }

        override fun onMessageReceiptResponse(type: Conversation.ConversationType?, targetId: String?, messageUId: String?, respondUserIdList: HashMap<String, Long>?) {
            // Null target or message ids are passed on as empty strings; the helper stores the
            // responders as acknowledged and reports the updated record, or null.
            MessageReceiptHelper.updateTeamReceiptOrInsertAckList(targetId?:"",messageUId?:"",respondUserIdList) {
                // With a null record nothing is built, so no observer is called.
                it?.let {receipt->
                    SIMTeamMsgReceipt(receipt.sessionId,receipt.msgUId,receipt.ackAccountList.size,receipt.unAckAccountList.size)
                }?.apply {
                    // Counts are computed on the helper's thread, but observers always run on the
                    // main thread.
                    ThreadExecutors.INSTANCE.mainThread().execute {
                        teamMsgReceiptObserverSet.forEach { observer ->
                            observer(listOf(this))
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds or removes by observer identity; the set keeps duplicates out, so registering twice
     * still delivers once.
     */
    fun observeReceiveMessage(register: Boolean, observer: SIMObserver<List<SIMMessage>>) {
        if (register) {
            incomingMessageObserverSet.add(observer)
        } else {
            incomingMessageObserverSet.remove(observer)
        }
    }

    fun observeTeamMessageReceipt(observer: (List<SIMTeamMsgReceipt>) -> Unit, register: Boolean) {
        if (register) {
            // The listener is set only when the team set is empty; if single-chat observers
            // already exist, this just sets the same shared listener again.
            if (teamMsgReceiptObserverSet.isEmpty()) {
                // 第一个注册，开启回执消息接收监听
                RongIMClient.setReadReceiptListener(msgReceiptListener)
            }
            teamMsgReceiptObserverSet.add(observer)
        } else {
            teamMsgReceiptObserverSet.remove(observer)
            // 回执监听与单聊回执共用，两类观察者都注销后才移除
            if (teamMsgReceiptObserverSet.isEmpty() && msgReceiptObserverSet.isEmpty()) {
                // 最后一个注销，移除回执消息接收监听
                RongIMClient.setReadReceiptListener(null)
            }
        }
    }

    fun observeMessageReceipt(observer: (List<SIMMsgReceipt>) -> Unit, register: Boolean) {
        if (register) {
            // Mirrors observeTeamMessageReceipt: the first single-chat observer installs the
            // shared listener.
            if (msgReceiptObserverSet.isEmpty()) {
                // 第一个注册，开启回执消息接收监听
                RongIMClient.setReadReceiptListener(msgReceiptListener)
            }
            msgReceiptObserverSet.add(observer)
        } else {
            msgReceiptObserverSet.remove(observer)
            // 回执监听与群回执共用，两类观察者都注销后才移除
            if (msgReceiptObserverSet.isEmpty() && teamMsgReceiptObserverSet.isEmpty()) {
                // 最后一个注销，移除回执消息接收监听
                RongIMClient.setReadReceiptListener(null)
            }
        }
    }

    // 发送消息
    fun sendMessage(message: RCIMMessage, callback: SIMCallBack<SIMMessage>?) {
        // Passes the wrapped client message and its push text; every callback routes into the
        // shared helpers so status, session list and caller see the same sequence.
        RongIMClient.getInstance().sendMessage(
            message.originalMessage,
            message.pushContent,
            null,
            object : IRongCallback.ISendMessageCallback {
                // Attached fires when the client has stored the message locally, before delivery,
                // and reports the sending state.
                override fun onAttached(msg: Message) {
                    onSendMsgAttached(message,msg)
                }

                override fun onSuccess(msg: Message) {
                    onSendMsgSuccess(message,msg,callback)
                }

                override fun onError(msg: Message, errorCode: RongIMClient.ErrorCode?) {
                    // Errors are logged before the failure path updates status and informs the
                    // caller.
                    SIMLog.d("send message error,code:${errorCode?.value} msg:${errorCode?.message}")
                    onSendMsgFail(message,msg,callback,errorCode)
                }

            })
    }

    // 发送图片消息
    fun sendImageMessage(message: RCIMMessage, callback: SIMCallBack<SIMMessage>?) {
        // Same flow as sendMessage, plus upload progress forwarded to attachment observers.
        RongIMClient.getInstance().sendImageMessage(
            message.originalMessage,
            null,
            null,
            object : RongIMClient.SendImageMessageCallback() {
                override fun onAttached(msg: Message) {
                    onSendMsgAttached(message,msg)
                }

                override fun onSuccess(msg: Message) {
                    onSendMsgSuccess(message,msg,callback)
                }

                override fun onError(msg: Message, errorCode: RongIMClient.ErrorCode?) {
                    SIMLog.d("send message error,code:${errorCode?.value} msg:${errorCode?.message}")
                    onSendMsgFail(message,msg,callback,errorCode)
                }

                // The client's message argument is ignored; progress is reported against the
                // wrapper the caller passed in.
                override fun onProgress(p0: Message?, progress: Int) {
                    onSendMsgProgress(message,progress)
                }
            }

        )
    }

    /**
     * Used for media content; cancellation is accepted but triggers no status update or callback.
     */
    fun sendMediaMessage(message: RCIMMessage, callback: SIMCallBack<SIMMessage>?) {
        RongIMClient.getInstance().sendMediaMessage(
            message.originalMessage,
            null,
            null,
            object : IRongCallback.ISendMediaMessageCallback {
                override fun onSuccess(msg: Message) {
                    onSendMsgSuccess(message,msg,callback)
                }

                override fun onError(msg: Message, errorCode: RongIMClient.ErrorCode?) {
                    onSendMsgFail(message,msg,callback,errorCode)
                }

                override fun onAttached(msg: Message) {
                    onSendMsgAttached(message,msg)
                }

                override fun onCanceled(msg: Message) {
                }

                override fun onProgress(msg: Message, progress: Int) {
                    onSendMsgProgress(message,progress)
                }

            })
    }

    /**
     * A null client message ends here, so neither observers nor the caller hear of the success.
     */
    private fun onSendMsgSuccess(message: RCIMMessage, msg: Message?,callback: SIMCallBack<SIMMessage>?){
        msg?.run {
            // Only team messages needing an ack build a receipt record first, so teamMsgUnAckCount
            // is set before anyone is notified.
            if(message.needMsgAck==true && message.sessionType==SIMSessionType.Team){
                // Seeds the receipt with the group's unread members, keyed by the new server uId
                // and the current time.
                MessageReceiptHelper.buildTeamMsgReceiptWithGroupMemberUnread(message.sessionId,uId,System.currentTimeMillis(),object :
                    SIMObserver<RCTeamMsgReceiptEntity?> {
                    override fun onEvent(data: RCTeamMsgReceiptEntity?) {
                        // With no receipt built, the count stays unchanged but notification still
                        // goes ahead.
                        data?.run {
                            MessageReceiptHelper.insertTeamMsgReceipt(this)
                            message.teamMsgUnAckCount=unAckAccountList.size
                        }
                        notifyAfterSendSuccess(message,msg,callback)
                    }

                })
            }else{
                notifyAfterSendSuccess(message,msg,callback)
            }
        }
    }

    /**
     * Order matters: the wrapper is updated from the client message first, so status observers,
     * the session list and the caller all see the final server state.
     */
    private fun notifyAfterSendSuccess(message: RCIMMessage, msg: Message, callback: SIMCallBack<SIMMessage>?){
        updateMessage(message,msg) // 消息发送成功，更新消息状态
        SessionHelper.receivedMessageObserver.invoke(message) // 通知会话列表消息有更新
        callback?.onSuccess(message) //回调消息
    }

    /**
     * Status is updated even on failure so the message shows as failed; a null error code is still
     * converted for the caller.
     */
    private fun onSendMsgFail(message: RCIMMessage, msg: Message?,callback: SIMCallBack<SIMMessage>?,errorCode: RongIMClient.ErrorCode?){
        updateMessage(message,msg)  // 消息状态发送失败 更新消息状态
        SessionHelper.receivedMessageObserver.invoke(message) // 通知会话列表消息有更新
        callback?.onFail(errorCode.toSTLCode(), errorCode?.message) // 回调错误信息
    }

    /**
     * No caller callback here; the caller is only told at final success or failure.
     */
    private fun onSendMsgAttached(message: RCIMMessage,msg:Message?){
        updateMessage(message,msg)  // 消息开始发送时，更新消息状态
        SessionHelper.receivedMessageObserver.invoke(message) // 通知会话列表消息有更新
    }

    /**
     * Public, so progress from other send paths can reuse the same attachment observers.
     */
    fun onSendMsgProgress(message: SIMMessage,progress:Int){
        msgAttachmentProgressObserverSet.forEach { it.onEvent(SIMAttachmentProgress(message, progress)) } // 附件状态发送更新 回调到消息体观察列表

    }

    /**
     * Skips observers entirely when the client gave no message, so no stale status is broadcast.
     */
    private fun updateMessage(message: RCIMMessage, msg: Message?) {
        if(msg==null){
            return
        }

        message.updateMessage(msg)  // 更新发送消息的信息
        msgStatusChange(message as SIMMessage)  //通知消息发送状态改变
    }

    /**
     * Registering also enables SuperTeamHelper's recall handling; unregistering clears only the
     * client listener set here.
     */
    fun setOnRecallMessageListener(register: Boolean) {
        if (register) {
            RongIMClient.setOnRecallMessageListener(recallMessageObserver)
            SuperTeamHelper.setOnRecallMessageListener(true)
        } else {
            RongIMClient.setOnRecallMessageListener(null)
        }
    }

    /**
     * Delegates to SuperTeamHelper.setOnRecallMessageListener(true).
     */
    fun setOnMessageExpansionChangeListener(){
        SuperTeamHelper.setOnRecallMessageListener(true)
    }

    /**
     * Wraps each changed client message once and delivers the same list to every expansion
     * observer.
     */
    fun sendMessageExpansionChangeCallback(messages: List<Message>) {
        val list = messages.map { RCIMMessage(it) }
        messageExpansionObserverSet.forEach {
            it.onEvent(list)
        }
    }

    fun msgStatusChange(message: SIMMessage) {
        messageStatusObserverSet.forEach {
            it.onEvent(listOf(message))
        }
    }

    // 插入消息。
    fun insertLocalMessage(message: RCIMMessage, fromAccount: String, msgStatus: SIMMsgStatus = SIMMsgStatus.Success, callback: SIMCallBack<SIMMessage>? = null) {
        insertLocalMessage(message, fromAccount, msgStatus, System.currentTimeMillis(), callback)
    }

    /**
     * Because time has no default, callers that skip msgStatus must name time and callback.
     */
    fun insertLocalMessage(message: RCIMMessage, fromAccount: String, msgStatus: SIMMsgStatus = SIMMsgStatus.Success, time:Long,callback: SIMCallBack<SIMMessage>? = null) {
        // The sender decides direction: the current user's account inserts an outgoing message
        // with the given status, anyone else an incoming one from that account.
        if(fromAccount==SIMUserInfoManager.INSTANCE.curUserInfo.accountId){
            val status = msgStatus.toRCMsgSendStatus()
            RongCoreClient.getInstance().insertOutgoingMessage(message.sessionType.toConversationType(), message.sessionId, status, message.originalMessage.content, time,buildInsertMessageCallback(message,callback))
        }else{
            // Incoming inserts start with ReceivedStatus(0); msgStatus is not used on this branch.
            RongCoreClient.getInstance().insertIncomingMessage(
                message.sessionType.toConversationType(),
                message.sessionId,
                fromAccount,
                Message.ReceivedStatus(0),
                message.originalMessage.content,
                time,
                buildInsertMessageCallback(message,callback)
            )
        }
    }

    /**
     * Shared by both insert branches, so inserted messages are announced the same way as received
     * ones.
     */
    private fun buildInsertMessageCallback(message: RCIMMessage,callback: SIMCallBack<SIMMessage>? ):IRongCoreCallback.ResultCallback<Message>{
        return object : IRongCoreCallback.ResultCallback<Message>() {
            override fun onSuccess(it: Message?) {
                // Falls back to the unsaved wrapper's message when the client returns null, so
                // receivers are still notified.
                ReceiveMessageHelper.notifyMessageReceive(it?:message.originalMessage,0,false,false)
                if(it==null){
                    callback?.onSuccess(message)
                }else{
                    // On a returned message, the caller gets a new wrapper around the stored copy
                    // rather than the one passed in.
                    callback?.onSuccess(RCIMMessage(it))
                }
            }

            override fun onError(error: IRongCoreEnum.CoreErrorCode?) {
                // A null error is reported as code -1 with an empty message.
                callback?.onFail(error?.code?:-1,error?.msg?:"")
            }
        }
    }

    /**
     * 更新消息扩展信息，仅更新本地数据库。
     */
    fun updateIMMessage(message: SIMMessage, callback: SIMCallBack<Boolean>?) {
        // The cast throws ClassCastException for any SIMMessage that is not an RCIMMessage.
        val imMessage = message as RCIMMessage
        RongIMClient.getInstance()
            .setMessageExtra(imMessage.originalMessage.messageId, imMessage.originalMessage.extra, object : RCResultCallback<Boolean, Boolean>(callback) {
                override fun onSuccess(result: Boolean, resultCallback: SIMCallBack<Boolean>?) {
                    resultCallback?.onSuccess(result)
                }
            })
    }

    /**
     * The message's time is sent as the read-up-to timestamp for that session.
     */
    fun sendReadReceiptMessage(message: SIMMessage, callback: SIMCallBack<Unit>?) {
        RongIMClient.getInstance().sendReadReceiptMessage(
            message.sessionType.toConversationType(),
            message.sessionId,
            message.time,
            object : IRongCallback.ISendMessageCallback {
                override fun onSuccess(message: Message?) {
                    callback?.onSuccess(Unit)
                }

                override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                    callback?.onFail(errorCode.toSTLCode(), errorCode?.msg)
                }

                override fun onAttached(message: Message?) {

                }
            }
        )
    }

    /**
     * Not read by any code in this object; withUserInfo takes the extra from the current user's
     * extension.
     */
    var messageContentUserExtra = ""

    /**
     * 设置消息中携带的用户扩展信息：存入当前用户信息的 extension，withUserInfo 会把它写进每条新消息的用户信息
     */
    @JvmName("putMessageContentUserExtra") // the var above owns the plain JVM setter name
    fun setMessageContentUserExtra(extra: String) {
        // Stored on the shared current-user info, so it applies to all content built after this
        // call.
        SIMUserInfoManager.INSTANCE.curUserInfo.extension = extra
    }

    /**
     * Mutates and returns the same content object, stamping the current user's id, nickname,
     * avatar and extra.
     */
    fun withUserInfo(messageContent: MessageContent):MessageContent{
        messageContent.userInfo = UserInfo(
            SIMUserInfoManager.INSTANCE.curUserInfo.accountId,
            SIMUserInfoManager.INSTANCE.curUserInfo.nickname,
            SIMUserInfoManager.INSTANCE.curUserInfo.avatarUrl?.let { Uri.parse(it) }
        )
        // Set after the UserInfo is built, so an empty or null extension overwrites any extra the
        // content already had.
        messageContent.userInfo.extra = SIMUserInfoManager.INSTANCE.curUserInfo.extension
        return messageContent
    }

    /**
     * Every message built here carries the current user's info and allows expansion data.
     */
    fun buildMessage(sessionId: String, sessionType: SIMSessionType, messageContent: MessageContent): RCIMMessage {
        // 完成补充数据
        val message= Message.obtain(
            sessionId,
            sessionType.toConversationType(),
            withUserInfo(messageContent)
        )
        message.canIncludeExpansion=true // 允许消息扩展
        if(sessionType==SIMSessionType.SuperTeam){
            // Super team messages go to the RCDefault channel; notifyRevokeMessage uses the same
            // rule for local lookups.
            message.channelId= "RCDefault"
        }
        return RCIMMessage(message)
    }

    /**
     * An empty list returns without calling the callback at all.
     */
    fun deleteRemoteMessages(messages:List<SIMMessage>,callback: SIMCallBack<List<SIMMessage>>){
        if(messages.isEmpty()){
            return
        }

        // Conversation type and session come from the first message, so every message in the list
        // must belong to that same session.
        val conversationType=messages.first().sessionType.toConversationType()
        val sessionId=messages.first().sessionId
        // Each item is cast to RCIMMessage, so other SIMMessage types throw here.
        val msgList=messages.map {
            (it as RCIMMessage).originalMessage
        }

        RongIMClient.getInstance().deleteRemoteMessages(conversationType,sessionId,msgList.toTypedArray(),object :RongIMClient.OperationCallback(){
            override fun onSuccess() {
                // On success the caller gets back the same list it passed in.
                callback.onSuccess(messages)
            }

            override fun onError(error: RongIMClient.ErrorCode?) {
                callback.onFail(error.toSTLCode(),error?.msg)
            }
        })
    }

    /**
     * 通知会话更新前后的缓存数据
     */
    fun notifyRevokeMessage(message: SIMMessage) {
        // Chooses the channel the message was stored under: RCDefault for super teams, otherwise
        // an empty channel id.
        val channelId = message.run { if (sessionType == SIMSessionType.SuperTeam) "RCDefault" else "" }
        // Looks up the local copy by server id so the session list is refreshed from stored data,
        // not from the recall event.
        ChannelClient.getInstance().getBatchLocalMessages(
            message.sessionType.toConversationType(),
            message.sessionId,
            channelId,
            listOf(message.serverId),
            object : IRongCoreCallback.IGetMessagesByUIDsCallback {
                override fun onSuccess(list: MutableList<Message>?, mismatchList: MutableList<String>?) {
                    if (!list.isNullOrEmpty()) {
                        // Only the first match is re-announced; ids the client could not match are
                        // ignored.
                        ReceiveMessageHelper.notifyMessageReceive(list.first(), 0, false, false)
                    }
                }

                override fun onError(error: IRongCoreEnum.CoreErrorCode?) {
                    // Lookup failures are only logged, so recall observers are still notified by
                    // the caller.
                    SIMLog.e("notifyRevokeMessage error $error")
                }

            }
        )

    }

}
