/*
 * Sends chat messages, fans message events out to registered observers, and keeps the local
 * message table in step with server data. A send marks the message Sending and inserts it into the
 * user database with a fresh client id. It may then process a file attachment, post the message
 * over HTTP, and on the reply mark it Success or Fail, updating the database, the recent session,
 * status observers and the caller's callback. Queries, recall and search go through
 * MessageRepository, whose resource statuses become callback success or failure. updateOrInsert
 * uses the stored clientMsgId to match server copies of the user's own messages to their local
 * rows, so those rows are updated rather than duplicated.
 */
package com.galvenia.sim.fastbull.core.im.manager

import androidx.lifecycle.asFlow

import com.galvenia.common.ktx.ext.JsonExt.fromJson
import com.galvenia.common.ktx.ext.JsonExt.toJson
import com.galvenia.common.ktx.utils.BLVideoUtils
import com.galvenia.common.utils.BLFileUtils
import com.galvenia.common.utils.BLImageUtils
import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.sim.base.bean.SIMAttachmentProgress
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMMsgIndexRecord
import com.galvenia.sim.base.bean.SIMRecallNotification
import com.galvenia.sim.base.bean.SIMSearchMessageParam
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.attachment.SIMFileAttachment
import com.galvenia.sim.base.bean.attachment.SIMVideoAttachment
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.constant.SIMAttachStatus
import com.galvenia.sim.base.constant.SIMException
import com.galvenia.sim.base.constant.SIMGetMessageDirection
import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMPath
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.manager.userLifecycleScope
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.base.utils.GsonUtil
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.fastbull.core.bean.FIMCmdType
import com.galvenia.sim.fastbull.core.bean.FIMMessage
import com.galvenia.sim.fastbull.core.bean.IMFullMessage
import com.galvenia.sim.fastbull.core.bean.PkgDataBean
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity
import com.galvenia.sim.fastbull.core.im.helper.MessageAttachmentHelper
import com.galvenia.sim.fastbull.core.im.network.FIMHttp
import com.galvenia.sim.fastbull.core.im.network.api.params.SendMessageParam
import com.galvenia.sim.fastbull.core.im.parser.FIMRevokeMessageAttachment
import com.galvenia.sim.fastbull.core.im.repository.MessageRepository
import com.galvenia.sim.fastbull.core.utils.CoverUtils
import com.galvenia.sim.fastbull.core.utils.IoCoroutineScope
import com.galvenia.sim.fastbull.core.utils.ext.FlowExt.asFlowOnce
import com.galvenia.sim.fastbull.core.utils.ext.FlowExt.collectSTLResource

import android.graphics.Bitmap
import android.net.Uri

import java.io.File
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

object FIMMessageManager {
    private const val TAG = "FIMMessageManager"

    /**
     * Key for the client-generated id inside the message's remote inner extra. sendMessage writes
     * it there, and updateOrInsert reads it back from server copies to find the matching local
     * row.
     */
    private const val KEY_CLIENT_MSG_ID = "clientMsgId"

    /**
     * 消息接收监听器
     */
    private val incomingMessageObserverSet = CopyOnWriteArraySet<SIMObserver<List<SIMMessage>>>()

    /**
     * 消息状态监听器
     */
    val messageStatusObserverSet = CopyOnWriteArraySet<SIMObserver<List<SIMMessage>>>()

    /**
     * 消息扩展字段通知监听器
     */
    val messageExpansionObserverSet = CopyOnWriteArraySet<SIMObserver<List<SIMMessage>>>()

    /**
     * 消息撤回通知监听器
     */
    val recallMessageObserverSet = CopyOnWriteArraySet<SIMObserver<SIMRecallNotification>>()

    /**
     * 附件发送进度监听器
     */
    val msgAttachmentProgressObserverSet = CopyOnWriteArraySet<SIMObserver<SIMAttachmentProgress>>()

    /**
     * 删除消息监听器
     */
    val deleteMessagesObserverSet = CopyOnWriteArraySet<SIMObserver<List<SIMMessage>>>()

    /**
     * Ignores the Int argument and passes the list to every observer registered through
     * observeReceiveMessage. Observers run on whatever context the caller uses, and the backing
     * set is private, so this lambda is the only way to reach them.
     */
    val incomingMessageObserver: suspend (Int, List<FIMMessage>) -> Unit = { _, messages ->
        incomingMessageObserverSet.forEach {
            it.onEvent(messages)
        }
    }

    /**
     * 注册/注销消息接收监听器
     * [register]true-注册 false-注销
     */
    fun observeReceiveMessage(register: Boolean, observer: SIMObserver<List<SIMMessage>>) {
        // Because these are sets, registering the same observer twice keeps one entry.
        // Copy-on-write also lets dispatch loops iterate while observers are added or removed.
        if (register) {
            incomingMessageObserverSet.add(observer)
        } else {
            incomingMessageObserverSet.remove(observer)
        }
    }

    /**
     * 根据传入消息正常发送
     */
    fun sendMessage(message: FIMMessage, callback: SIMCallBack<SIMMessage>?) {
        SIMLog.d(TAG, "sendMessage: ${message.toJson()}")
        val msg = message.oriMessage
        // Any exception thrown in the send coroutine lands here. Failure is reported from a new
        // main scope, which then cancels itself. An error raised inside sendMessageFail is only
        // printed, so the callback may never hear of it.
        IoCoroutineScope().launch(CoroutineExceptionHandler { _, throwable ->
            MainScope().launch {
                try {
                    sendMessageFail(message, callback, throwable)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                cancel()
            }
        }) {
            val attachment = message.msgAttachment
            when (attachment) {
                // 生成视频缩略图
                is SIMVideoAttachment -> {
                    // A thumbnail is made only when the local video file exists. It is named after
                    // the current millisecond, saved as PNG under the video thumbnail directory,
                    // and its file Uri is set on the attachment before the message is stored.
                    if (BLFileUtils.isFileExists(attachment.path)) {
                        val bitmap = BLVideoUtils.createVideoThumbnail(attachment.path!!)
                        val thumbPath = File(SIMPath.getVideoThumbnailDir().path, "${BLTimeUtils.getNowMills()}.png").path
                        BLImageUtils.save(bitmap, thumbPath, Bitmap.CompressFormat.PNG)
                        attachment.thumbUri = Uri.fromFile(File(thumbPath))
                    }
                }
            }

            // 发送中状态
            msg.updateMessage(
                msgStatus = SIMMsgStatus.Sending.value,
                time = BLTimeUtils.getNowMills()
            )

            // 插入数据库，之后全部请求数据库
            val clientMsgId = UUID.randomUUID().toString().replace("-", "")
            // The id goes into the remote extra, which travels to the server, and into the
            // entity's clientMsgId column. A server copy can then be matched back to this row. The
            // UUID with its dashes removed is 32 hex characters.
            message.putRemoteInnerExtra(KEY_CLIENT_MSG_ID, clientMsgId)
            msg.clientMsgId = clientMsgId
            // The row id returned by the insert becomes messageId. With no user database open,
            // msgId is null and no row exists.
            val msgId = FIMDatabaseManager.getUserDatabase()?.messageDao()?.insertMessage(msg)
            msg.updateMessage(messageId = msgId)

            // The database is not written here because the row was just inserted with Sending
            // status, so only status observers are told.
            changeMsgStatus(message, SIMMsgStatus.Sending, isUpdateDB = false)
            // A file attachment that has no url yet is passed to
            // MessageAttachmentHelper.dealAttachment before the HTTP send, and the coroutine waits
            // for it to return.
            if (attachment is SIMFileAttachment && attachment.url.isNullOrBlank()) {
                MessageAttachmentHelper.dealAttachment(message)
            }

            // The API's LiveData is collected as a Flow. The first emission decides the outcome,
            // and cancel() then ends the coroutine so later emissions are ignored. Cancellation
            // does not reach the exception handler.
            sendMessage(msg)
                .collect {
                    if (it.isSuccess) {
                        // The server id, time and sender nick from the response overwrite the
                        // local values, and Success is set on the entity before sendMessageSuccess
                        // writes it to the database.
                        msg.updateMessage(
                            serverId = it.bodyMessage?.serverId,
                            msgStatus = SIMMsgStatus.Success.value,
                            time = it.bodyMessage?.time,
                            fromNick = it.bodyMessage?.fromNick
                        )
                        sendMessageSuccess(message, callback)
                    } else {
                        // The response subCode is mapped to a SIM error code. The SIMException
                        // then passes that code through sendMessageFail to the callback.
                        val exception = SIMException(CoverUtils.toSIMErrorCode(it.subCode), it.message)
                        sendMessageFail(message, callback, exception)
                    }
                    cancel()
                }
        }
    }

    /**
     * Wraps the stored entity, with its clientMsgId and remote extra, into the request parameter.
     */
    private fun sendMessage(message: IMMessageEntity): Flow<ReturnModel<IMMessageEntity>> {
        val sendMessageParam = SendMessageParam(message)
        return FIMHttp.messageApi.sendMessage(sendMessageParam).asFlow()
    }

    /**
     * 发送成功
     */
    private suspend fun sendMessageSuccess(message: FIMMessage, callback: SIMCallBack<SIMMessage>?) {
        // The order is: database write and status observers, then the recent-session update, then
        // the caller's callback on Main.
        changeMsgStatus(message, SIMMsgStatus.Success)

        SessionManager.updateRecentSession(message)

        withContext(Dispatchers.Main) {
            callback?.onSuccess(message)
        }
    }

    /**
     * 发送失败
     */
    private suspend fun sendMessageFail(
        message: FIMMessage,
        callback: SIMCallBack<SIMMessage>?,
        throwable: Throwable
    ) {
        // The attachment is marked Fail only if it was still Transferring. Attachments in any
        // other state keep their status.
        changeMsgStatus(message, SIMMsgStatus.Fail)

        // 处理附件发送失败
        if (message.attachStatus == SIMAttachStatus.Transferring) {
            MessageAttachmentHelper.changeAttachmentStatus(message, SIMAttachStatus.Fail)
        }

        SessionManager.updateRecentSession(message)

        withContext(Dispatchers.Main) {
            // A SIMException keeps its own code and message. Any other throwable is reported with
            // code -1 and its message.
            if (throwable is SIMException) {
                callback?.onFail(throwable.code, throwable.errorMsg)
            } else {
                callback?.onFail(-1, throwable.message)
            }
        }
    }

    /**
     * 修改消息状态
     */
    private suspend fun changeMsgStatus(message: FIMMessage, msgStatus: SIMMsgStatus, isUpdateDB: Boolean = true) {
        // The database write runs on IO, and its errors are printed and swallowed. Status
        // observers on Main are therefore still notified even when the write fails.
        message.msgStatus = msgStatus
        if (isUpdateDB) {
            withContext(Dispatchers.IO) {
                try {
                    FIMDatabaseManager.getUserDatabase()?.messageDao()?.updateMessage(message.oriMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        withContext(Dispatchers.Main) {
            messageStatusObserverSet.forEach {
                it.onEvent(listOf(message))
            }
        }
    }

    /**
     * 向后或向前分页查询消息
     */
    fun getMessages(
        anchorMessage: SIMMessage,
        direction: SIMGetMessageDirection,
        shouldFetch: ((List<IMFullMessage>) -> Boolean),
        msgTypes: Array<SIMMsgType>? = null,
        count: Int = 20,
        callback: SIMCallBack<List<SIMMessage>>
    ) {
        // When msgTypes is null, a null type list is passed to the repository.
        val values = msgTypes?.map { it.value }
        MessageRepository.getMessages(anchorMessage, values, shouldFetch, direction, count)
            .collectSTLResource({
                // Statuses other than SUCCESS and ERROR are ignored here, and null data on success
                // becomes an empty list.
                if (it.status == SIMStatus.SUCCESS) {
                    callback.onSuccess(it.data ?: emptyList())
                } else if (it.status == SIMStatus.ERROR) {
                    callback.onFail(-1, it.message)
                }
            })
    }

    /**
     * 根据serverId获取msg
     */
    fun queryMessagesByServerId(
        sessionId: String,
        sessionType: SIMSessionType,
        serverIds: List<String>,
        shouldFetch: (List<IMFullMessage>) -> Boolean,
        callback: SIMCallBack<List<SIMMessage>>
    ) {
        MessageRepository.queryMessagesByServerId(sessionId, sessionType, serverIds, shouldFetch)
            .collectSTLResource({
                if (it.status == SIMStatus.SUCCESS) {
                    callback.onSuccess(it.data ?: emptyList())
                } else if (it.status == SIMStatus.ERROR) {
                    callback.onFail(-1, it.message)
                }
            })
    }

    /**
     * 消息扩展字段数据变化，直接更新本地数据库后通知对应会话，更新ui
     */
    fun messageExpansionChange(pkgDataBean: PkgDataBean) {
        // Only CMD_MSG_EXPANSION_CHANGE packages are handled, and any other cmd does nothing. The
        // database calls below run synchronously on the calling thread.
        when (pkgDataBean.cmd) {
            FIMCmdType.CMD_MSG_EXPANSION_CHANGE -> {
                // 消息扩展字段变动
                val messageExpansionChange: IMMessageEntity? = pkgDataBean.data?.fromJson()
                if (messageExpansionChange != null) {
                    updateOrInsert(listOf(messageExpansionChange))
                    // The row is read back by serverId after the write, so observers get the full
                    // stored message rather than the partial payload.
                    val message: IMFullMessage? = FIMDatabaseManager.getUserDatabase()?.messageDao()?.queryMessagesByServerId(
                        serverIds = listOf(messageExpansionChange.serverId)
                    )?.firstOrNull()
                    message?.let {
                        val fimMessage = FIMMessage(it)
                        val messages = listOf(fimMessage)
                        messageExpansionObserverSet.forEach { observer ->
                            observer.onEvent(messages)
                        }
                    }
                }
            }
        }
    }

    /**
     * 撤回消息
     */
    fun recallMessage(msg: SIMMessage, callback: SIMCallBack<SIMRecallNotification>) {
        // On success, the returned entity is first passed to ReceiveMessageManager with code 600.
        // The callback runs in collectSTLResource afterwards.
        MessageRepository
            .recallMessage(msg)
            .asFlowOnce()
            .onEach {
                if (it.status == SIMStatus.SUCCESS) {
                    val data = it.data
                    if (data != null) {
                        // 通知ui刷新
                        ReceiveMessageManager.dispatchMessage(600, data)
                    }
                }
            }
            .collectSTLResource({
                if (it.status == SIMStatus.SUCCESS) {
                    // 撤回成功
                    val recallMsg = FIMMessage(it.data!!)
                    // The callback gets the recall result's attachment cast to
                    // FIMRevokeMessageAttachment. Every status other than SUCCESS, not only ERROR,
                    // goes to onFail.
                    callback.onSuccess(recallMsg.msgAttachment as FIMRevokeMessageAttachment)
                } else {
                    callback.onFail(-1, it.message)
                }
            })
    }

    /**
     * 根据关键字搜索
     */
    fun searchMessage(keyword: String, callback: SIMCallBack<List<SIMMsgIndexRecord>>?) {
        // Every status other than SUCCESS is reported as onFail with code -1, and null data on
        // success becomes an empty list.
        MessageRepository.searchMessage(keyword).collectSTLResource({
            if (it.status == SIMStatus.SUCCESS) {
                callback?.onSuccess(it.data ?: emptyList())
            } else {
                callback?.onFail(-1, it.message)
            }
        })
    }

    /**
     * 根据 SIMSearchMessageParam 急速搜索
     */
    fun searchMessage(searchParam: SIMSearchMessageParam, callback: SIMCallBack<List<SIMMsgIndexRecord>>) {
        MessageRepository.searchMessage(searchParam).collectSTLResource({
            if (it.status == SIMStatus.SUCCESS) {
                // The cast lets null data reach onSuccess directly, without the empty-list default
                // used by the keyword search.
                @Suppress("UNCHECKED_CAST")
                (callback as SIMCallBack<List<SIMMsgIndexRecord>?>).onSuccess(it.data)
            } else {
                callback.onFail(-1, it.message)
            }
        })
    }

    /**
     * 通知附件发送进度
     */
    fun onSendMsgProgress(message: SIMMessage, progress: Int) {
        // Observers are notified in a coroutine on userLifecycleScope, so the calls happen after
        // this method returns rather than inside it.
        userLifecycleScope.launch {
            msgAttachmentProgressObserverSet.forEach {
                it.onEvent(SIMAttachmentProgress(message, progress))
            }
        }
    }

    /**
     * 下载附件
     */
    fun downloadAttachment(message: FIMMessage, callback: SIMCallBack<SIMMessage>?) {
        when (message.msgAttachment) {
            is SIMFileAttachment -> {
            }
        }
    }

    /**
     * 每次接收到一条通知，都传递到这里，再分发到各个页面
     */
    fun notifyMessageReceive(message: SIMMessage) {
        if (message is FIMMessage) {
            // Only FIMMessage instances are handled. The entity is re-serialised into a
            // CMD_MESSAGE package stamped with the current time and dispatched, so it takes the
            // same path as a pushed package.
            userLifecycleScope.launch(Dispatchers.IO) {
                val pkg = PkgDataBean(FIMCmdType.CMD_MESSAGE, GsonUtil.instance.toJson(message.oriMessage), null, System.currentTimeMillis())
                ReceiveMessageManager.dispatchMessage(pkg)
            }
        }
    }

    /**
     * 传过来的有可能是发送的，也有可能是接收到的，先查询数据库给主键赋值
     */
    fun updateOrInsert(data: List<IMMessageEntity>) {
        // An empty list is ignored and no database call is made.
        if (data.isNotEmpty()) {
            val clientMsgIdList = mutableListOf<String>()
            data.forEach {
                val message = FIMMessage(it)
                // 自己发送的消息，取出clientMsgId
                if (message.fromAccount == FIMManager.curAccount) {
                    val clientMsgId = message.msgRemoteInnerExtra[KEY_CLIENT_MSG_ID]?.toString()
                    if (clientMsgId != null) {
                        clientMsgIdList.add(clientMsgId)
                        it.clientMsgId = clientMsgId
                    }
                }
            }

            if (clientMsgIdList.isNotEmpty()) {
                // clientMsgId不为空，就查询数据库，尝试给主键赋值
                val queryList = FIMDatabaseManager.getUserDatabase()?.messageDao()?.queryMessagesByClientMsgId(clientMsgIdList)
                // Example: a server copy carries clientMsgId "abc", and the local row with
                // clientMsgId "abc" has messageId 42. The copy is given messageId 42, so the write
                // below overwrites that row instead of adding a second one.
                if (queryList?.isNotEmpty() == true) {
                    data.forEach {
                        val queryMessage = queryList.firstOrNull { msg ->
                            msg.clientMsgId == it.clientMsgId
                        }
                        if (queryMessage?.messageId != null) {
                            it.messageId = queryMessage.messageId
                        }
                    }
                }
            }
            // Every entry is written, whether or not a local match was found.
            FIMDatabaseManager.getUserDatabase()?.messageDao()?.updateOrInsert(data)
        }
    }

    /**
     * 删除消息后通知各会话的接收信息更改
     */
    fun notifyDeleteMessages(messages: List<SIMMessage>) {
        // Deletion observers are called synchronously on the caller's thread, with the list
        // exactly as given.
        deleteMessagesObserverSet.forEach {
            it.onEvent(messages)
        }
    }

    /**
     * 将数据库中的消息状态重置为失败
     */
    fun resetMessageStatusToFail() {
        // Runs the DAO's reset on a new IO scope and cancels that scope when the call returns, so
        // the caller gets no result or error.
        IoCoroutineScope().launch {
            FIMDatabaseManager.getUserDatabase()?.messageDao()?.resetMessageStatusToFail()

            cancel()
        }
    }

}
