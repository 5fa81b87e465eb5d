package com.galvenia.sim.base.service

import com.galvenia.sim.base.bean.SIMCustomMessageConfig
import com.galvenia.sim.base.bean.SIMCustomNotification
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.bean.SIMMsgAttachmentParser
import com.galvenia.sim.base.bean.SIMMsgDeleteStatus
import com.galvenia.sim.base.bean.SIMMsgIndexRecord
import com.galvenia.sim.base.bean.SIMRecallNotification
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMGetMessageDirection
import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMSessionType
import java.io.File

/**
 * Message operations. Methods with a callback report asynchronously, while the create* methods
 * return a SIMMessage directly; sending or storing it is a separate call.
 */
interface SIMMsgService {

    /**
     * msgStatus defaults to Success, so omitting it stores the message with that status. callback
     * may be null when the result is not needed.
     */
    fun insertLocalMessage(
        message: SIMMessage,
        fromAccount: String,
        msgStatus: SIMMsgStatus = SIMMsgStatus.Success,
        callback: SIMCallBack<SIMMessage>? = null
    )

    /**
     * Defaults are every SIMMsgType, 20 messages and direction FRONT. getMessages and
     * getRemoteHistoryMessages default to BEHIND instead, so pass the direction explicitly when
     * switching between them.
     */
    fun getHistoryMessages(
        anchorMessage: SIMMessage,
        msgTypes: Array<SIMMsgType>? = SIMMsgType.values(),
        count: Int = 20,
        direction: SIMGetMessageDirection = SIMGetMessageDirection.FRONT,
        callback: SIMCallBack<List<SIMMessage>>
    )

    /**
     * Suspending form of getHistoryMessages with the same defaults. It must be called from a
     * coroutine and returns the list instead of using a callback.
     */
    suspend fun getSysHistoryMessages(
        anchorMessage: SIMMessage,
        msgTypes: Array<SIMMsgType>? = SIMMsgType.values(),
        count: Int = 20,
        direction: SIMGetMessageDirection = SIMGetMessageDirection.FRONT,
    ): List<SIMMessage>

    fun sendMessage(
        message: SIMMessage,
        callback: SIMCallBack<SIMMessage>? = null
    )

    /**
     * deleteStatus defaults to Clear. Deleting from the cloud is the separate
     * deleteRemoteMessages.
     */
    fun deleteMessages(
        messages: List<SIMMessage>,
        deleteStatus: SIMMsgDeleteStatus = SIMMsgDeleteStatus.Clear,
        callback: SIMCallBack<Boolean>?
    )

    /**
     * This overload takes a local File. The overload with url and fileName builds the message from
     * an address instead.
     */
    fun createAudioMessage(
        sessionId: String, sessionType: SIMSessionType, audioFile: File, duration: Long
    ): SIMMessage

    /**
     * Unlike the other create* methods, this one takes an explicit time.
     */
    fun createEmptyMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        time: Long
    ): SIMMessage

    fun createTextMessage(
        sessionId: String, sessionType: SIMSessionType, text: String
    ): SIMMessage

    fun createImageMessage(
        sessionId: String, sessionType: SIMSessionType, file: File
    ): SIMMessage

    fun createFileMessage(
        sessionId: String, sessionType: SIMSessionType, file: File
    ): SIMMessage

    fun createVideoMessage(
        sessionId: String, sessionType: SIMSessionType, file: File, duration: Long, width: Int, height: Int
    ): SIMMessage

    /**
     * This method and queryMessagesByMessageId both take List<String>, so passing the wrong kind
     * of id still compiles. Pick the method that matches the ids held.
     */
    fun queryMessageListByUuid(
        messagesIds: List<String>,
        callback: SIMCallBack<List<SIMMessage>>
    )

    fun queryMessagesByMessageId(
        messagesIds: List<String>,
        callback: SIMCallBack<List<SIMMessage>>
    )

    /**
     * 注册统一的消息自定义解析器
     *
     * @param attachmentParser [SIMMsgAttachmentParser]
     */
    fun registerCustomAttachmentParser(attachmentParser: SIMMsgAttachmentParser)

    /**
     * 创建自定义消息
     *
     * @param msgAttachment 消息附件
     * @param pushContent 推送文本
     * @return
     */
    fun createCustomMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        msgAttachment: SIMMsgAttachment,
        pushContent: String?,
        customMessageConfig: SIMCustomMessageConfig,
    ): SIMMessage

    /**
     * Clear session messages
     *
     * @param sessionId
     * @param sessionType
     * @param callback Clear results callback
     */
    fun clearSessionMessages(sessionId: String, sessionType: SIMSessionType, callback: SIMCallBack<Boolean>?)

    /**
     * Forward message
     *
     * @param message
     */
    fun forwardMessage(message: SIMMessage, callback: SIMCallBack<SIMMessage>?)

    /**
     * 消息转发
     *
     * @param message 消息
     * @param sessionId 会话id
     * @param sessionType 会话类型
     * @return
     */
    fun createForwardMessage(message: SIMMessage, sessionId: String, sessionType: SIMSessionType): SIMMessage

    /**
     * Get the local message corresponding to the messageUID and the returned message chain
     *
     * @param sessionId
     * @param sessionType
     * @param messageUIDs
     * @param callback
     */
    fun getBatchLocalMessages(
        sessionId: String,
        sessionType: SIMSessionType,
        messageUIDs: List<String>,
        callback: SIMCallBack<List<SIMMessage>>
    )

    /**
     * Download attachment
     *
     * @param message
     */
    fun downloadAttachment(message: SIMMessage, callback: SIMCallBack<SIMMessage>? = null)

    /**
     * 注册过滤器
     *
     * @param filter
     */
    fun registerIMMessageFilterAsync(filter: ((message: SIMMessage, callback: (isBlock: Boolean) -> Unit) -> Unit)?)

    /**
     * 注册过滤器
     *
     * @param filter
     */
    fun registerIMMessageFilter(filter: ((message: SIMMessage) -> Boolean)?)

    /**
     * Custom Notification on SIM
     *
     * @param notification
     */
    fun sendCustomNotification(notification: SIMCustomNotification, callback: SIMCallBack<Unit>?)

    fun createTipMessage(
        sessionId: String, sessionType: SIMSessionType, text: String
    ): SIMMessage

    /**
     * send read receipt
     */
    fun sendMessageReceipt(message: SIMMessage, callback: SIMCallBack<Unit>?)

    /**
     * save message and saved attachment
     * @param message
     * @param callback
     */
    fun updateIMMessage(message: SIMMessage, callback: SIMCallBack<Boolean>?)

    /**
     * save message status
     * @param message
     * @param callback
     */
    fun updateIMMessageStatus(message: SIMMessage, callback: SIMCallBack<Boolean>?)

    fun setMessageContentUserExtra(extra: String)

    fun createAudioMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        url: String,
        fileName: String,
        duration: Long
    ): SIMMessage

    /**
     * fileSize defaults to 0L, so omitting it leaves the size as zero. Width and height are
     * required here, but the File overload takes neither.
     */
    fun createImageMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        url: String,
        thumbUrl: String,
        fileName: String,
        width:Int,
        height:Int,
        fileSize: Long = 0L
    ): SIMMessage

    /**
     * Here size is required, with no default, unlike fileSize on the url-based image and video
     * builders.
     */
    fun createFileMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        url: String,
        name: String,
        size: Long
    ): SIMMessage

    /**
     * fileSize defaults to 0L when omitted. The File overload has no fileSize parameter.
     */
    fun createVideoMessage(
        sessionId: String,
        sessionType: SIMSessionType,
        url: String,
        coverUrl: String,
        fileName: String,
        duration: Long,
        width: Int,
        height: Int,
        fileSize: Long = 0L
    ): SIMMessage

    /**
     *
     * 根据msgID异步获取本地消息
     *
     * @param anchorMessage
     * @param count
     * @param direction
     * @param callback
     */
    fun getMessages(
        anchorMessage: SIMMessage,
        count: Int = 20,
        direction: SIMGetMessageDirection = SIMGetMessageDirection.BEHIND,
        callback: SIMCallBack<List<SIMMessage>>
    )

    /**
     * Delete the message from the cloud
     *
     * @param messages
     * @param callback
     */
    fun deleteRemoteMessages(
        messages: List<SIMMessage>,
        callback: SIMCallBack<Unit>?
    )

    /**
     * Recall message
     *
     * @param message
     * @param pushContent
     * @param callback
     */
    fun recallMessage(
        message: SIMMessage,
        pushContent: String,
        extra: Map<String, Any>? = null,
        callback: SIMCallBack<SIMRecallNotification>
    )

    /**
     * Retrieve from the cloud that the message is located
     *
     * @param anchorMessage
     * @param count
     * @param direction
     * @param callback
     */
    fun getRemoteHistoryMessages(
        anchorMessage: SIMMessage,
        count: Int = 20,
        direction: SIMGetMessageDirection = SIMGetMessageDirection.BEHIND,
        persist: Boolean = true,
        persistClearStatusMsg: Boolean = false,
        callback: SIMCallBack<List<SIMMessage>>
    )

    /**
     * Search for all sessions with specified keywords
     *
     * @param keyword
     * @param limit
     * @param callback
     */
    fun searchAllSession(
        keyword: String,
        limit: Int,
        callback: SIMCallBack<List<SIMMsgIndexRecord>>
    )

    /**
     * Lookup keywords
     *
     * @param sessionId
     * @param sessionType
     * @param keyword
     * @param callback
     */
    fun searchSession(
        sessionId: String,
        sessionType: SIMSessionType,
        keyword: String,
        callback: SIMCallBack<List<SIMMsgIndexRecord>>
    )
}
