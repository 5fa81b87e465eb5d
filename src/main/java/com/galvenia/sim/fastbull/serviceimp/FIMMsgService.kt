/*
 * Adapts the generic SIM message-service interface to the FIM implementation by wrapping
 * IMMessageBuilder output in FIMMessage and forwarding the rest to FIMMessageManager,
 * SessionManager, ReceiveMessageManager and the user database. Message creation is synchronous and
 * returns the message. Fetching, querying, deleting and updating report through SIMCallBack.
 * Methods that read the user database directly launch on a fresh IoCoroutineScope, switch to
 * Dispatchers.Main before calling back, then cancel their own job. History and lookup calls differ
 * mainly in the predicate they pass to FIMMessageManager, which is given the locally found
 * messages.
 */
package com.galvenia.sim.fastbull.serviceimp

import android.util.Size
import com.galvenia.common.ktx.utils.BLVideoUtils
import com.galvenia.sim.base.bean.SIMCustomMessageConfig
import com.galvenia.sim.base.bean.SIMCustomNotification
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.bean.SIMMsgAttachmentParser
import com.galvenia.sim.base.bean.SIMMsgDeleteStatus
import com.galvenia.sim.base.bean.SIMMsgIndexRecord
import com.galvenia.sim.base.bean.SIMRecallNotification
import com.galvenia.sim.base.bean.SIMSearchMessageParam
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMGetMessageDirection
import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.manager.SIMMsgAttachmentManager
import com.galvenia.sim.base.manager.userLifecycleScope
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.fastbull.core.bean.FIMMessage
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.im.manager.FIMMessageManager
import com.galvenia.sim.fastbull.core.im.manager.IMMessageBuilder
import com.galvenia.sim.fastbull.core.im.manager.ReceiveMessageManager
import com.galvenia.sim.fastbull.core.im.manager.SessionManager
import com.galvenia.sim.fastbull.core.utils.IoCoroutineScope
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Stateless facade: it holds no fields of its own, so shared state lives in the managers and the
 * database it calls, such as the message filters stored on ReceiveMessageManager.
 */
class FIMMsgService : SIMMsgService {
    companion object {
        private const val TAG = "FIMMsgService"
    }

    /**
     * The message must be a FIMMessage. Any other SIMMessage implementation throws
     * ClassCastException at the cast before anything is sent.
     */
    override fun sendMessage(message: SIMMessage, callback: SIMCallBack<SIMMessage>?) {
        FIMMessageManager.sendMessage(message as FIMMessage, callback)
    }

    override fun createTextMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        text: String
    ): SIMMessage {
        return FIMMessage(IMMessageBuilder.createTextMessage(sessionId, sessionType, text))
    }

    /**
     * Interface overload. It always builds a compressed image by passing isSendOriginal as false.
     */
    override fun createImageMessage(sessionId: String, sessionType: SIMSessionType, file: File): SIMMessage =
        createImageMessage(sessionId, sessionType, file, false)

    /**
     * Public overload beyond the interface. It lets callers pass isSendOriginal through to
     * IMMessageBuilder.
     */
    fun createImageMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        file: File,
        isSendOriginal: Boolean
    ): SIMMessage {
        return FIMMessage(
            IMMessageBuilder.createImageMessage(
                sessionId, sessionType, file, isSendOriginal
            )
        )
    }

    override fun createImageMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        url: String,
        thumbUrl: String,
        fileName: String,
        width: Int,
        height: Int,
        fileSize: Long
    ): SIMMessage {
        return FIMMessage(
            IMMessageBuilder.createImageMessage(
                sessionId, sessionType, url = url, thumbUrl = thumbUrl, fileName = fileName,
                width = width, height = height, fileSize = fileSize
            )
        )
    }

    override fun createAudioMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        audioFile: File,
        duration: Long
    ): SIMMessage {
        return FIMMessage(
            IMMessageBuilder.createAudioMessage(sessionId, sessionType, duration, audioFile)
        )
    }

    override fun createAudioMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        url: String,
        fileName: String,
        duration: Long
    ): SIMMessage {
        return FIMMessage(
            IMMessageBuilder.createAudioMessage(
                sessionId, sessionType, duration, url = url, fileName = fileName
            )
        )
    }

    override fun createFileMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        file: File
    ): SIMMessage {
        return FIMMessage(
            IMMessageBuilder.createFileMessage(sessionId, sessionType, file)
        )
    }

    override fun createFileMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        url: String,
        name: String,
        size: Long
    ): SIMMessage {
        return FIMMessage(
            IMMessageBuilder.createFileMessage(sessionId, sessionType, url = url, name = name, size = size)
        )
    }

    override fun createVideoMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        file: File,
        duration: Long,
        width: Int,
        height: Int
    ): SIMMessage {
        // Dimensions are probed from the file only when either passed value is 0, and then both
        // are replaced. For example, width 0 and height 720 with a 1920x1080 file become 1920 and
        // 1080. If getVideoSize returns null, the passed values, zero included, are kept.
        var videoSize: Size? = null
        var w = width
        var h = height
        if (width == 0 || height == 0) {
            videoSize = BLVideoUtils.getVideoSize(file.path)
            videoSize?.let {
                w = it.width
                h = it.height
            }
        }
        return FIMMessage(
            IMMessageBuilder.createVideoMessage(
                sessionId, sessionType,
                duration, w, h, file = file
            )
        )
    }

    override fun createVideoMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        url: String,
        coverUrl: String,
        fileName: String,
        duration: Long,
        width: Int,
        height: Int,
        fileSize: Long
    ): SIMMessage {
        return FIMMessage(
            IMMessageBuilder.createVideoMessage(
                sessionId, sessionType, duration, width, height,
                fileSize = fileSize,
                fileName = fileName,
                url = url, coverUrl = coverUrl
            )
        )
    }

    override fun createCustomMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        msgAttachment: SIMMsgAttachment,
        pushContent: String?,
        customMessageConfig: SIMCustomMessageConfig
    ): SIMMessage {
        return FIMMessage(
            IMMessageBuilder.createCustomMessage(
                sessionId, sessionType, msgAttachment, pushContent, customMessageConfig
            )
        )
    }

    override fun createEmptyMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        time: Long
    ): SIMMessage {
        return FIMMessage(
            IMMessageBuilder.createEmptyMessage(sessionId, sessionType, time)
        )
    }

    override fun createTipMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        text: String
    ): SIMMessage {
        return FIMMessage(
            IMMessageBuilder.createTipMessage(sessionId, sessionType, text)
        )
    }

    override fun createForwardMessage(
        message: SIMMessage,
        sessionId: String,
        sessionType: SIMSessionType
    ): SIMMessage {
        // Builds a new message addressed to the target session. Only type, attachment, content,
        // push content, custom config, mention and remote extension are carried over from the
        // source. Everything else comes from the builder.
        val forwardMessage = IMMessageBuilder.createMessage(
            sessionId,
            sessionType,
            message.msgType,
            message.msgAttachment,
            message.content,
            message.pushContent,
            message.customMessageConfig
        )
        forwardMessage.mention = message.mention
        return FIMMessage(forwardMessage).apply {
            remoteExtension = message.remoteExtension
        }
    }

    override suspend fun getSysHistoryMessages(
        anchorMessage: SIMMessage, //锚点消息id
        msgTypes: Array<SIMMsgType>?, //指定消息类型
        count: Int, //请求条数
        direction: SIMGetMessageDirection //查询方向
    ): List<SIMMessage> {
        // Bridges the callback API to a suspend call. A failure resumes with an empty list, so the
        // caller sees failure and "no messages" the same way.
        return suspendCancellableCoroutine { result ->
            getHistoryMessages(
                anchorMessage,
                msgTypes,
                count,
                direction,
                object : SIMCallBack<List<SIMMessage>> {
                    override fun onSuccess(data: List<SIMMessage>) {
                        result.resume(data)
                    }

                    override fun onFail(code: Int, msg: String?) {
                        result.resume(mutableListOf())
                    }
                }
            )
        }
    }

    override fun getHistoryMessages(
        anchorMessage: SIMMessage, //锚点消息id
        msgTypes: Array<SIMMsgType>?, //指定消息类型
        count: Int,         //请求条数
        direction: SIMGetMessageDirection, //查询方向
        callback: SIMCallBack<List<SIMMessage>>
    ) {
        // The predicate is the constant false here. getRemoteHistoryMessages passes constant true,
        // and getMessages decides from the local result.
        FIMMessageManager.getMessages(anchorMessage, direction, { false }, msgTypes, callback = callback)
    }

    override fun getRemoteHistoryMessages(
        anchorMessage: SIMMessage, //锚点消息id
        count: Int,         //请求条数
        direction: SIMGetMessageDirection, //查询方向
        persist: Boolean,    //是否存储到本地db
        persistClearStatusMsg: Boolean,
        callback: SIMCallBack<List<SIMMessage>>
    ) {
        FIMMessageManager.getMessages(anchorMessage, direction, { true }, callback = callback)
    }

    override fun getMessages(
        anchorMessage: SIMMessage,
        count: Int,
        direction: SIMGetMessageDirection,
        callback: SIMCallBack<List<SIMMessage>>
    ) {
        // The predicate returns true outright when the local list is null or empty. Otherwise it
        // returns the negation of needRemote, computed from the session's stored record time.
        FIMMessageManager.getMessages(anchorMessage, direction, { messages->
            if(messages.isNullOrEmpty()){
                return@getMessages true
            }
            // A missing database, DAO or record yields 0, which makes needRemote false. The predicate runs on the main
            // thread, where Room refuses queries: the record is read on IO.
            val recordTime = runBlocking(Dispatchers.IO) { FIMDatabaseManager.userDatabase?.syncSessionMsgRecordDao()?.queryRecordTime(anchorMessage.sessionId,anchorMessage.sessionType.value) }?:0L
            // minTime is the time of the last message in the list, or 0 when that message or its
            // time is absent.
            val minTime = (messages.lastOrNull()?.message?.time?:0L)
            // needRemote needs all three conditions. With recordTime 1000, anchor time 5000 and
            // minTime 1200, it is true and the predicate returns false. With minTime 900, it is
            // false and the predicate returns true. With recordTime 0, it is always false.
            val needRemote = recordTime!=0L && anchorMessage.time>recordTime && minTime >=  recordTime
            SIMLog.d(TAG,"getMessages: $needRemote, minTime:$minTime,recordTime:$recordTime,anchorTime:${anchorMessage.time}")
            return@getMessages !needRemote
        }, callback = callback)
    }

    override fun queryMessagesByMessageId(
        messagesIds: List<String>,
        callback: SIMCallBack<List<SIMMessage>>
    ) {
        // Each call creates its own IoCoroutineScope, so concurrent queries do not share a job.
        IoCoroutineScope().launch {
            // Ids that do not parse as Long are dropped silently. For example, ["12", "abc", "7"]
            // queries [12, 7]. An all-invalid input queries an empty list.
            val ids = messagesIds.asSequence().mapNotNull {
                try {
                    it.toLong()
                } catch (e: Exception) {
                    null
                }
            }.toList()
            // A null database or DAO yields null here. That turns into an empty list for the
            // callback, so the caller always gets onSuccess, never onFail.
            val messages = FIMDatabaseManager.userDatabase?.messageDao()?.queryMessagesByMsgId(ids)
            withContext(Dispatchers.Main) {
                callback.onSuccess(messages?.map { FIMMessage(it) }
                        ?: emptyList<SIMMessage>())
            }
            // Cancels this launched coroutine's job once the callback has been delivered on the
            // main thread.
            cancel()
        }
    }

    // 根据messageUUid 在本地数据库查询，如果本地没有，再走远程查询
    fun queryMessageByUUid(
        sessionId: String,
        sessionType: SIMSessionType,
        messageUUid: String,
        callback: SIMCallBack<SIMMessage>
    ) {
        // The predicate is true when the local lookup found nothing. It receives the single uuid
        // wrapped in a list.
        FIMMessageManager.queryMessagesByServerId(
            sessionId,
            sessionType,
            listOf(messageUUid),
            { messages ->
                messages.isNullOrEmpty()
            },
            object : SIMCallBack<List<SIMMessage>> {

                override fun onSuccess(data: List<SIMMessage>) {
                    // Only the first match is passed on. An empty result becomes onFail with code
                    // 203, while manager failures keep their own code and message.
                    if (data.isNotEmpty())
                        callback.onSuccess(data.first())
                    else
                        callback.onFail(203, "not query message")
                }

                override fun onFail(code: Int, msg: String?) {
                    callback.onFail(code, msg)
                }
            }
        )
    }

    // 批量根据messageUUid 在本地数据库查询
    override fun queryMessageListByUuid(
        messagesIds: List<String>,
        callback: SIMCallBack<List<SIMMessage>>
    ) {
        // Same pattern as queryMessagesByMessageId, but the uuids are passed as strings with no
        // parsing or filtering.
        IoCoroutineScope().launch {
            val messages = FIMDatabaseManager.userDatabase?.messageDao()
                ?.queryMessagesByServerId(messagesIds)

            withContext(Dispatchers.Main) {
                callback.onSuccess(messages?.map { FIMMessage(it) }
                        ?: emptyList<SIMMessage>())
            }
            cancel()
        }
    }

    override fun getBatchLocalMessages(
        sessionId: String,
        sessionType: SIMSessionType,
        messageUIDs: List<String>,
        callback: SIMCallBack<List<SIMMessage>>
    ) {
        // Passes the constant-true predicate, the same shape queryMessageByUUid produces for an
        // empty local result.
        FIMMessageManager.queryMessagesByServerId(sessionId, sessionType, messageUIDs, { true }, callback)
    }

    override fun recallMessage(
        message: SIMMessage,
        pushContent: String,
        extra: Map<String, Any>?,
        callback: SIMCallBack<SIMRecallNotification>
    ) {
        // Only the message and callback reach the manager. pushContent and extra are not
        // forwarded.
        FIMMessageManager.recallMessage(message, callback)
    }

    override fun forwardMessage(message: SIMMessage, callback: SIMCallBack<SIMMessage>?) {
        // A forward is sent exactly like a normal message, so the message should come from
        // createForwardMessage and must be a FIMMessage.
        sendMessage(message, callback)
    }

    /**
     * Convenience overload that packs the keyword and session into a SIMSearchMessageParam.
     */
    override fun searchSession(
        sessionId: String,
        sessionType: SIMSessionType,
        keyword: String,
        callback: SIMCallBack<List<SIMMsgIndexRecord>>
    ) = searchSession(SIMSearchMessageParam(keyword, sessionId, sessionType), callback)

    fun searchSession(
        searchParam: SIMSearchMessageParam,
        callback: SIMCallBack<List<SIMMsgIndexRecord>>
    ) {
        FIMMessageManager.searchMessage(searchParam, callback)
    }

    override fun searchAllSession(
        keyword: String,
        limit: Int,
        callback: SIMCallBack<List<SIMMsgIndexRecord>>
    ) {
        // Searches across all sessions by keyword alone. limit is not passed to the manager.
        FIMMessageManager.searchMessage(keyword, callback)
    }

    override fun insertLocalMessage(
        message: SIMMessage,
        fromAccount: String,
        msgStatus: SIMMsgStatus,
        callback: SIMCallBack<SIMMessage>?
    ) {
        // Only FIMMessage instances are handled. Any other SIMMessage is ignored, and the callback
        // is not invoked.
        if (message is FIMMessage) {
            // The underlying message is mutated in place before notification, so listeners see the
            // new sender, status and time.
            message.oriMessage.fromAccount = fromAccount
            message.oriMessage.msgStatus = msgStatus.value
            // The time is always overwritten with the current clock, whatever time the message was
            // created with.
            message.oriMessage.time = System.currentTimeMillis()

            // Local insertion goes through the receive-notification path, so registered listeners
            // see it as an arriving message.
            FIMMessageManager.notifyMessageReceive(message)

            // The callback is posted to the main thread after notifyMessageReceive has returned.
            userLifecycleScope.launch(Dispatchers.Main) {
                callback?.onSuccess(message)
            }
        }
    }

    override fun deleteMessages(
        messages: List<SIMMessage>,
        deleteStatus: SIMMsgDeleteStatus,
        callback: SIMCallBack<Boolean>?
    ) {
        // Delete listeners are notified only after SessionManager reports success. On failure,
        // code and message are passed through unchanged.
        SessionManager.deleteMessages(messages, object : SIMCallBack<Boolean> {
            override fun onSuccess(data: Boolean) {
                FIMMessageManager.notifyDeleteMessages(messages)
                callback?.onSuccess(data)
            }

            override fun onFail(code: Int, msg: String?) {
                callback?.onFail(code,msg)
            }
        })
    }

    override fun deleteRemoteMessages(messages: List<SIMMessage>, callback: SIMCallBack<Unit>?) {
        // Follows the same path as deleteMessages. The Boolean result is discarded, and Unit is
        // reported instead.
        SessionManager.deleteMessages(messages, object : SIMCallBack<Boolean> {
            override fun onSuccess(data: Boolean) {
                FIMMessageManager.notifyDeleteMessages(messages)
                callback?.onSuccess(Unit)
            }

            override fun onFail(code: Int, msg: String?) {
                callback?.onFail(code,msg)
            }
        })
    }

    override fun clearSessionMessages(
        sessionId: String,
        sessionType: SIMSessionType,
        callback: SIMCallBack<Boolean>?
    ) {
        // The caller's callback is handed straight to SessionManager, which alone decides when and
        // how it is invoked.
        SessionManager.clearSessionMessages(sessionId, sessionType, callback)
    }

    override fun downloadAttachment(message: SIMMessage, callback: SIMCallBack<SIMMessage>?) {
        // Same precondition as sendMessage: a non-FIMMessage throws ClassCastException at the
        // cast.
        FIMMessageManager.downloadAttachment(message as FIMMessage, callback)
    }

    override fun registerCustomAttachmentParser(attachmentParser: SIMMsgAttachmentParser) {
        // Parsers are registered on the shared SIMMsgAttachmentManager instance, so they apply to
        // every message service that uses it.
        SIMMsgAttachmentManager.INSTANCE.registerCustomAttachmentParser(attachmentParser)
    }

    override fun registerIMMessageFilter(filter: ((message: SIMMessage) -> Boolean)?) {
        // A single field holds the filter. A new registration replaces the previous one, and null
        // clears it. The synchronous and asynchronous filters are stored separately.
        ReceiveMessageManager.userMessageFilter = filter
    }

    override fun registerIMMessageFilterAsync(filter: ((message: SIMMessage, callback: (drop:Boolean) -> Unit) -> Unit)?) {
        // The async filter gets a drop callback to answer through. As with the synchronous filter,
        // null clears it and a later call replaces it.
        ReceiveMessageManager.userMessageFilterAsync = filter
    }

    override fun sendCustomNotification(
        notification: SIMCustomNotification,
        callback: SIMCallBack<Unit>?
    ) {
    }

    override fun sendMessageReceipt(message: SIMMessage, callback: SIMCallBack<Unit>?) {}

    override fun setMessageContentUserExtra(extra: String) {}

    override fun updateIMMessageStatus(message: SIMMessage, callback: SIMCallBack<Boolean>?) {}


    override fun updateIMMessage(message: SIMMessage, callback: SIMCallBack<Boolean>?) {
        // Only FIMMessage instances are updated. Other message types return without invoking the
        // callback.
        if (message is FIMMessage) {
            // Exceptions are printed. If a step throws, including a messageId that is not
            // numeric at toLong(), the callback receives onFail on the main thread.
            IoCoroutineScope(object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {
                // The exception handler applies only to this scope. Failures are reported with
                // code -1 and the exception's message, which may be null.
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    exception.printStackTrace()
                    userLifecycleScope.launch(Dispatchers.Main) {
                        callback?.onFail(-1, exception.message)
                    }
                }
            }).launch {
                // The local-info entity is written first, and only when present. A failure there
                // throws before the attachment update runs.
                message.fullMessage.msgLocalInfoEntity?.also { msgLocalInfoEntity ->
                    FIMDatabaseManager.userDatabase?.messageDao()?.insertMsgLocalInfoEntity(msgLocalInfoEntity)
                }
                // The attachment string is written by numeric message id. A null database or DAO
                // skips the write silently, and onSuccess(true) still follows.
                FIMDatabaseManager.userDatabase?.messageDao()?.updateAttachment(message.messageId.toLong(), message.msgAttachStr)
                withContext(Dispatchers.Main) {
                    callback?.onSuccess(true)
                }

                // Ends this coroutine's job after success has been reported.
                cancel()
            }
        }
    }
}
